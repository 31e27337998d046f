/*
 * ButterKnife injector: inject finds the required R.id.doctors view, casts it to LinearLayout and
 * stores it in target.doctors; reset nulls that field.
 */
package com.quatenex.doctor.clinic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.quatenex.doctor.R;

public class ClinicChatActivity$$ViewInjector<T extends ClinicChatActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doctors, "field 'doctors'");
    target.doctors = (LinearLayout) finder.castView(view, R.id.doctors, "field 'doctors'");
  }

  @Override public void reset(T target) {
    target.doctors = null;
  }
}
