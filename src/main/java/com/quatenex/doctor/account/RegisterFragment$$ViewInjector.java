/*
 * Wires RegisterFragment to its inflated layout. inject looks up the phone, verify-code and
 * send-verify views by id and casts them into the fragment's fields. It also attaches debounced
 * click listeners that call sendVerify and next. reset nulls the three view fields.
 */
package com.quatenex.doctor.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andreabaccega.widget.FormEditText;
import com.quatenex.doctor.R;

public class RegisterFragment$$ViewInjector<T extends RegisterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneText'");
    target.phoneText = (FormEditText) finder.castView(view, R.id.phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCodeText'");
    target.verifyCodeText = (FormEditText) finder.castView(view, R.id.verify_code, "field 'verifyCodeText'");
    // The send-verify view is both a field and a click target, so the one looked-up view is cast
    // first and then given its listener.
    view = finder.findRequiredView(source, R.id.send_verify, "field 'sendVerifyText' and method 'sendVerify'");
    target.sendVerifyText = (TextView) finder.castView(view, R.id.send_verify, "field 'sendVerifyText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendVerify();
      }
    });
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views they were set on.
   */
  @Override public void reset(T target) {
    target.phoneText = null;
    target.verifyCodeText = null;
    target.sendVerifyText = null;
  }
}
