/*
 * Binds the three settings rows of a SettingsFragment's view to its click methods. inject looks up
 * each row by id in the source, requires it to exist, and attaches a DebouncingOnClickListener
 * that calls the matching target method. reset is empty, so the listeners stay on the views.
 */
package com.quatenex.doctor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SettingsFragment$$ViewInjector<T extends SettingsFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted method name is the description findRequiredView reports if the row is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.settings_password_modify, "method 'modifyPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.modifyPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_about_us, "method 'aboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.aboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.logout();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
