/*
 * Binds LoginFragment to its layout. The phone and password fields are looked up and cast to
 * TextView, and the register, find-password and login views get click listeners that call
 * goToRegister, goToFindPassword and login. reset clears only the two text fields; the listeners
 * stay attached to their views.
 */
package com.quatenex.doctor.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quatenex.doctor.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout lacking
    // one of these views fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneText'");
    target.phoneText = (TextView) finder.castView(view, R.id.phone, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordText'");
    target.passwordText = (TextView) finder.castView(view, R.id.password, "field 'passwordText'");
    view = finder.findRequiredView(source, R.id.login_register, "method 'goToRegister'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not push a screen twice or send two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.find_password, "method 'goToFindPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToFindPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override public void reset(T target) {
    target.phoneText = null;
    target.passwordText = null;
  }
}
