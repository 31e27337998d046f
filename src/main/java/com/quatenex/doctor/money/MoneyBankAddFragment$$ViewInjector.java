/*
 * Binds the four FormEditText fields of MoneyBankAddFragment and its commit click handler from a
 * source view. Each lookup is required, so a missing view throws with the quoted field or method
 * description. castView converts each found view to the field's type. reset nulls the four fields
 * and leaves the click listener in place.
 */
package com.quatenex.doctor.money;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andreabaccega.widget.FormEditText;
import com.quatenex.doctor.R;

public class MoneyBankAddFragment$$ViewInjector<T extends MoneyBankAddFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bankText'");
    target.bankText = finder.castView(view, R.id.bank, "field 'bankText'");
    view = finder.findRequiredView(source, R.id.card_id, "field 'cardIDText'");
    target.cardIDText = finder.castView(view, R.id.card_id, "field 'cardIDText'");
    view = finder.findRequiredView(source, R.id.address, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address, "field 'addressText'");
    // The debouncing listener drops rapid repeat taps before calling commit.
    view = finder.findRequiredView(source, R.id.commit, "method 'commit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commit();
        }
      });
  }

  @Override public void reset(T target) {
    target.nameText = null;
    target.bankText = null;
    target.cardIDText = null;
    target.addressText = null;
  }
}
