/*
 * ButterKnife binder for ApplyReflectActivity. The constructor looks up each EditText by id,
 * stores it in the activity's package-visible fields, and wires the submit button to onClick.
 * unbind reverses all of this and may be called only once.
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

public class ApplyReflectActivity_ViewBinding<T extends ApplyReflectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View enterApplyView;

  @UiThread
  public ApplyReflectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not an
    // EditText, so the layout must contain all six.
    target.mTvCardholder = Utils.findRequiredViewAsType(source, R.id.tv_cardholder, "field 'mTvCardholder'", EditText.class);
    target.mBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'mBank'", EditText.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", EditText.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'mBankAccount'", EditText.class);
    target.mApplyMoney = Utils.findRequiredViewAsType(source, R.id.apply_money, "field 'mApplyMoney'", EditText.class);
    target.mApplyPassword = Utils.findRequiredViewAsType(source, R.id.apply_password, "field 'mApplyPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enter_apply, "method 'onClick'");
    enterApplyView = view;
    // DebouncingOnClickListener ignores further clicks while one is being handled in the same
    // frame, which limits duplicate submissions from a double tap.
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
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCardholder = null;
    target.mBank = null;
    target.mCardNumber = null;
    target.mBankAccount = null;
    target.mApplyMoney = null;
    target.mApplyPassword = null;

    enterApplyView.setOnClickListener(null);
    enterApplyView = null;

    this.target = null;
  }
}
