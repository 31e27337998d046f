/*
 * Binds and clears MyTdcActivity's view fields. The constructor finds each required view in source
 * by id, checks its type and stores it on the target. unbind sets every one of those fields, and
 * the target reference, back to null.
 */
package com.quatenex.doctor.ui.selfcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class MyTdcActivity_ViewBinding<T extends MyTdcActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyTdcActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvTdcHead = Utils.findRequiredViewAsType(source, R.id.iv_tdc_head, "field 'mIvTdcHead'", ImageView.class);
    target.mTvTdcName = Utils.findRequiredViewAsType(source, R.id.tv_tdc_name, "field 'mTvTdcName'", TextView.class);
    target.mTvTdcNum = Utils.findRequiredViewAsType(source, R.id.tv_tdc_num, "field 'mTvTdcNum'", TextView.class);
    target.mIvTdc = Utils.findRequiredViewAsType(source, R.id.iv_tdc, "field 'mIvTdc'", ImageView.class);
    target.mTvTdcZc = Utils.findRequiredViewAsType(source, R.id.tv_tdc_zc, "field 'mTvTdcZc'", TextView.class);
    target.mTvTdcHospital = Utils.findRequiredViewAsType(source, R.id.tv_tdc_hospital, "field 'mTvTdcHospital'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTdcHead = null;
    target.mTvTdcName = null;
    target.mTvTdcNum = null;
    target.mIvTdc = null;
    target.mTvTdcZc = null;
    target.mTvTdcHospital = null;

    this.target = null;
  }
}
