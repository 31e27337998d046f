/*
 * Binds PasswordFragment to its layout: the two FormEditText password fields, plus the register
 * view. That view is stored as completeButton, and its click calls register. reset nulls all three
 * fields, but the click listener stays on the view.
 */
package com.quatenex.doctor.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andreabaccega.widget.FormEditText;
import com.quatenex.doctor.R;

public class PasswordFragment$$ViewInjector<T extends PasswordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password, "field 'passwordText'");
    target.passwordText = (FormEditText) finder.castView(view, R.id.password, "field 'passwordText'");
    view = finder.findRequiredView(source, R.id.password2, "field 'passwordText2'");
    target.passwordText2 = (FormEditText) finder.castView(view, R.id.password2, "field 'passwordText2'");
    // One lookup serves both the field and the click handler, so the same view is cast into
    // completeButton and then given the listener.
    view = finder.findRequiredView(source, R.id.register, "field 'completeButton' and method 'register'");
    target.completeButton = (TextView) finder.castView(view, R.id.register, "field 'completeButton'");
    // The debounced listener ignores rapid repeat taps, which keeps one tap from starting two
    // register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override public void reset(T target) {
    target.passwordText = null;
    target.passwordText2 = null;
    target.completeButton = null;
  }
}
