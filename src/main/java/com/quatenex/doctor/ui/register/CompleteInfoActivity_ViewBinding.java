/*
 * Wires the views of a CompleteInfoActivity layout into the activity's fields and routes clicks on
 * nine views to its single onClick(View) method. The constructor looks up every view by id in the
 * given source view, casting where the field type needs it, and keeps each clickable view in its
 * own field so unbind can later detach its listener. unbind clears the activity's twenty view
 * fields, removes all nine listeners and drops target; it may run only once, since a second call
 * finds target null and throws.
 */
package com.quatenex.doctor.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zy.framework.widget.CircleImageView;
import cn.zy.framework.widget.EmptyAutoHideTextView;

import com.quatenex.doctor.R;

/**
 * The type parameter lets the binding serve CompleteInfoActivity or any subclass, whose fields and
 * onClick are reached through target.
 */
public class CompleteInfoActivity_ViewBinding<T extends CompleteInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null here marks the binding as
   * already released.
   */
  protected T target;

  /**
   * This and the eight View fields below hold click targets only so unbind can remove their
   * listeners; nothing else here reads them.
   */
  private View viewSelectDeparement;

  private View viewSelectTitle;

  private View viewZz;

  private View viewSelectMoney;

  private View viewGoodAt;

  private View viewSelfProfile;

  private View viewAdd;

  private View viewHead;

  private View viewSelectHospital;

  /**
   * Must run on the UI thread after the layout is inflated into source; a missing id or wrong view
   * class makes the Utils lookup fail at once, and the quoted text names the field or method
   * involved.
   */
  @UiThread
  public CompleteInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRegiterInfoName = Utils.findRequiredViewAsType(source, R.id.regiter_info_name, "field 'mRegiterInfoName'", EditText.class);
    target.mRegiterInfoPhone = Utils.findRequiredViewAsType(source, R.id.regiter_info_phone, "field 'mRegiterInfoPhone'", EditText.class);
    target.mRegiterInfoHeadIco = Utils.findRequiredViewAsType(source, R.id.regiter_info_head_ico, "field 'mRegiterInfoHeadIco'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", EmptyAutoHideTextView.class);
    // For views that are both a field and a click target, the raw View is found first and then
    // cast for the field, while the uncast reference is kept and given the listener.
    View view = Utils.findRequiredView(source, R.id.regiter_info_select_deparement, "field 'mRegiterInfoSelectDeparement' and method 'onClick'");
    target.mRegiterInfoSelectDeparement = Utils.castView(view, R.id.regiter_info_select_deparement, "field 'mRegiterInfoSelectDeparement'", RelativeLayout.class);
    viewSelectDeparement = view;
    // Every listener here calls the same target.onClick, so the activity must tell clicks apart by
    // the view's id; the debouncing base class filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiter_info_select_title, "field 'mRegiterInfoSelectTitle' and method 'onClick'");
    target.mRegiterInfoSelectTitle = Utils.castView(view, R.id.regiter_info_select_title, "field 'mRegiterInfoSelectTitle'", RelativeLayout.class);
    viewSelectTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field, with no click handling.
    target.mPerfectInfoZzArrow = Utils.findRequiredViewAsType(source, R.id.perfect_info_zz_arrow, "field 'mPerfectInfoZzArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.regiter_info_zz, "field 'mRegiterInfoZz' and method 'onClick'");
    target.mRegiterInfoZz = Utils.castView(view, R.id.regiter_info_zz, "field 'mRegiterInfoZz'", RelativeLayout.class);
    viewZz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiter_info_select_money, "field 'mRegiterInfoSelectMoney' and method 'onClick'");
    target.mRegiterInfoSelectMoney = Utils.castView(view, R.id.regiter_info_select_money, "field 'mRegiterInfoSelectMoney'", RelativeLayout.class);
    viewSelectMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiter_info_good_at, "field 'mRegiterInfoGoodAt' and method 'onClick'");
    target.mRegiterInfoGoodAt = Utils.castView(view, R.id.regiter_info_good_at, "field 'mRegiterInfoGoodAt'", RelativeLayout.class);
    viewGoodAt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiter_info_self_profile, "field 'mRegiterInfoSelfProfile' and method 'onClick'");
    target.mRegiterInfoSelfProfile = Utils.castView(view, R.id.regiter_info_self_profile, "field 'mRegiterInfoSelfProfile'", RelativeLayout.class);
    viewSelfProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiter_info_add, "field 'mRegiterInfoAdd' and method 'onClick'");
    // Unlike the other click targets, this one is cast to Button rather than RelativeLayout.
    target.mRegiterInfoAdd = Utils.castView(view, R.id.regiter_info_add, "field 'mRegiterInfoAdd'", Button.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining display fields are plain lookups with no listeners; three of them use the
    // framework's EmptyAutoHideTextView, as mTvHospital does above.
    target.mTvDeparement = Utils.findRequiredViewAsType(source, R.id.tv_deparement, "field 'mTvDeparement'", EmptyAutoHideTextView.class);
    target.mTvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'mTvZc'", EmptyAutoHideTextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", EmptyAutoHideTextView.class);
    target.mTvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'mTvGoodAt'", TextView.class);
    target.mTvSelfIntro = Utils.findRequiredViewAsType(source, R.id.tv_self_Intro, "field 'mTvSelfIntro'", TextView.class);
    target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.avatarImg, "field 'mAvatarImg'", CircleImageView.class);
    target.mTvZz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'mTvZz'", TextView.class);
    target.mPerfectInfoZz = Utils.findRequiredViewAsType(source, R.id.perfect_info_zz, "field 'mPerfectInfoZz'", ImageView.class);
    // rl_head and the hospital row are click targets without a matching activity field, so the
    // view is not cast and only the reference for unbind is kept.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regiter_info_select_hospital, "method 'onClick'");
    viewSelectHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any override to call this so the bindings are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the null check and the field writes below use a single read of target.
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so calling again throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the view tree be released while the activity object
    // lives on; any later use of these fields in the activity sees null.
    target.mRegiterInfoName = null;
    target.mRegiterInfoPhone = null;
    target.mRegiterInfoHeadIco = null;
    target.mTvHospital = null;
    target.mRegiterInfoSelectDeparement = null;
    target.mRegiterInfoSelectTitle = null;
    target.mPerfectInfoZzArrow = null;
    target.mRegiterInfoZz = null;
    target.mRegiterInfoSelectMoney = null;
    target.mRegiterInfoGoodAt = null;
    target.mRegiterInfoSelfProfile = null;
    target.mRegiterInfoAdd = null;
    target.mTvDeparement = null;
    target.mTvZc = null;
    target.mTvMoney = null;
    target.mTvGoodAt = null;
    target.mTvSelfIntro = null;
    target.mAvatarImg = null;
    target.mTvZz = null;
    target.mPerfectInfoZz = null;

    // Removing each listener breaks the link from the view back to target, which every anonymous
    // listener captured.
    viewSelectDeparement.setOnClickListener(null);
    viewSelectDeparement = null;
    viewSelectTitle.setOnClickListener(null);
    viewSelectTitle = null;
    viewZz.setOnClickListener(null);
    viewZz = null;
    viewSelectMoney.setOnClickListener(null);
    viewSelectMoney = null;
    viewGoodAt.setOnClickListener(null);
    viewGoodAt = null;
    viewSelfProfile.setOnClickListener(null);
    viewSelfProfile = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewSelectHospital.setOnClickListener(null);
    viewSelectHospital = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
