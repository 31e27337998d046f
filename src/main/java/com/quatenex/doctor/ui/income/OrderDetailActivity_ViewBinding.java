/*
 * ButterKnife binder for OrderDetailActivity. The constructor finds the picture ImageView and
 * seven TextViews by id and stores them in the activity's fields, and unbind clears all eight. No
 * click handler is wired, so no view reference is kept beyond the target.
 */
package com.quatenex.doctor.ui.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the inflated layout or the
    // view has another type.
    target.mIvOrderDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_pic, "field 'mIvOrderDetailPic'", ImageView.class);
    target.mTvOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'mTvOrderDetailName'", TextView.class);
    target.mTvOrderDetailAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_allmoney, "field 'mTvOrderDetailAllmoney'", TextView.class);
    target.mTvOrderDetailFc = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_fc, "field 'mTvOrderDetailFc'", TextView.class);
    target.mTvOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_num, "field 'mTvOrderDetailNum'", TextView.class);
    target.mTvOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'mTvOrderDetailTime'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderdetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_price, "field 'mTvOrderdetailPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvOrderDetailPic = null;
    target.mTvOrderDetailName = null;
    target.mTvOrderDetailAllmoney = null;
    target.mTvOrderDetailFc = null;
    target.mTvOrderDetailNum = null;
    target.mTvOrderDetailTime = null;
    target.mTvOrderStatus = null;
    target.mTvOrderdetailPrice = null;

    // Clearing target last lets the check above detect any later call.
    this.target = null;
  }
}
