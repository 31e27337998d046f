/*
 * Points the activity's list and fee label fields at views looked up in the source view, and sets
 * them back to null when unbind is called.
 */
package com.quatenex.doctor.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.doctor.R;

public class SelectListActivity_ViewBinding<T extends SelectListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and names the field in
    // the error message.
    target.mLvProvinceOrCityOrHospital = Utils.findRequiredViewAsType(source, R.id.lv_ProvinceOrCityOrHospital, "field 'mLvProvinceOrCityOrHospital'", ListView.class);
    target.mTvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'mTvZj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvProvinceOrCityOrHospital = null;
    target.mTvZj = null;

    this.target = null;
  }
}
