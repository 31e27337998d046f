/*
 * Connects the add-bank-account and commit views in the source to the fragment's addBankAccount
 * and commit methods. Both lookups are optional, so a missing view is skipped without error. The
 * debouncing listener drops rapid repeat clicks.
 */
package com.quatenex.doctor.money;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quatenex.doctor.R;

public class MoneyAccountsListFragment$$ViewInjector<T extends MoneyAccountsListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.add_bank_account, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.addBankAccount();
          }
        });
    }
    view = finder.findOptionalView(source, R.id.commit, null);
    if (view != null) {
      view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.commit();
          }
        });
    }
  }

  /**
   * There is nothing to clear, because only click listeners are set and no fields are bound.
   */
  @Override public void reset(T target) {
  }
}
