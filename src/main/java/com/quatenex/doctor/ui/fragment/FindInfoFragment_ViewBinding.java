/*
 * Binds the fragment's three view fields by id from the inflated root, requiring each view to
 * exist with the stated type, and clears them again in unbind.
 */
package com.quatenex.doctor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zy.framework.widget.MaxHeightGridView;
import cn.zy.framework.widget.MaxHeightListView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quatenex.doctor.R;

public class FindInfoFragment_ViewBinding<T extends FindInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.mGridBq = Utils.findRequiredViewAsType(source, R.id.grid_bq, "field 'mGridBq'", MaxHeightGridView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", MaxHeightListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridBq = null;
    target.mListview = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
