/*
 * Connects PresentMsgActivity's four input fields and its add button to views in the given layout,
 * and undoes those links on unbind. Lookups throw if a view is missing or has the wrong type, so
 * the layout must contain every listed id.
 */
package com.quatenex.doctor.ui.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class PresentMsgActivity_ViewBinding<T extends PresentMsgActivity> implements Unbinder {
  protected T target;

  private View addView;

  @UiThread
  public PresentMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCardholder = Utils.findRequiredViewAsType(source, R.id.tv_cardholder, "field 'mCardholder'", EditText.class);
    target.mBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'mBank'", EditText.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", EditText.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'mBankAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addView = view;
    // The debouncing listener drops rapid repeat taps, which helps keep a double tap from sending
    // the add request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCardholder = null;
    target.mBank = null;
    target.mCardNumber = null;
    target.mBankAccount = null;

    // Removing the listener releases the button's hold on the anonymous class, which references
    // the activity.
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
