/*
 * Links AlertPwdActivity's two password fields and its confirm button to views in the given
 * layout, routing taps to onClick, and releases them on unbind. A missing or wrongly typed view
 * makes the constructor throw.
 */
package com.quatenex.doctor.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class AlertPwdActivity_ViewBinding<T extends AlertPwdActivity> implements Unbinder {
  protected T target;

  private View okButtonView;

  @UiThread
  public AlertPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdTwo = Utils.findRequiredViewAsType(source, R.id.et_pwd_two, "field 'mEtPwdTwo'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_alert_ok, "method 'onClick'");
    okButtonView = view;
    // Fast repeated taps are filtered, so one press normally triggers a single alertPwd request.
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
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPwd = null;
    target.mEtPwdTwo = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;

    // Clearing the target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
