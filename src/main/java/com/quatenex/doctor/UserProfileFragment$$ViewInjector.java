/*
 * Connects the four rows of a UserProfileFragment's view to its navigation methods. inject finds
 * each row by id in the source, requiring it to exist, and attaches a DebouncingOnClickListener
 * that forwards the click to the target. reset is empty, so nothing is unbound.
 */
package com.quatenex.doctor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class UserProfileFragment$$ViewInjector<T extends UserProfileFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All lookups reuse one local view variable. If a row is missing, findRequiredView fails
    // before any later row is wired and reports the quoted method name.
    view = finder.findRequiredView(source, R.id.user_profile_settings_item, "method 'goToSettingsActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToSettingsActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_money_item, "method 'goToOrderActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToOrderActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_info_item, "method 'goToUserInfoActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToUserInfoActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.user_profile_message_item, "method 'goToMessageActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goToMessageActivity();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
