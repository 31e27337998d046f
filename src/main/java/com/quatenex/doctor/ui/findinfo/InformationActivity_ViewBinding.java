/*
 * Binds InformationActivity's thirteen view fields, from the web content and comment list to the
 * scroll view, and routes taps on four views to its single onClick(View): the message area, the
 * comment box, and the collect and share layouts. Each handler passes the tapped view, so the
 * activity can tell the four apart. Lookups throw when an id is missing or the view has another
 * class. unbind may run only once: it nulls every field, detaches all four listeners and clears
 * target, and a second call throws.
 */
package com.quatenex.doctor.ui.findinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zy.framework.widget.MaxHeightListView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quatenex.doctor.ui.widget.ScrollViewMod;

import com.quatenex.doctor.R;

public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
    protected T target;

    private View viewEtComment;
    private View viewRlMsg;
    private View viewLayoutCollect;
    private View viewLayoutShare;

    @UiThread
    public InformationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted text after each id only names the field in the exception thrown if the view
        // is missing or of the wrong class.
        target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
        target.mIvmsg = Utils.findRequiredViewAsType(source, R.id.ivmsg, "field 'mIvmsg'", ImageView.class);
        target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
        // Like the other clickable views, the message area is fetched once as a View so it can
        // both fill mRlMsg and be kept in viewRlMsg for unbind.
        view = Utils.findRequiredView(source, R.id.rl_msg, "field 'mRlMsg' and method 'onClick'");
        target.mRlMsg = Utils.castView(view, R.id.rl_msg, "field 'mRlMsg'", RelativeLayout.class);
        viewRlMsg = view;
        // The debouncing listener ignores a tap that comes before the main thread has handled the
        // last one, and it passes the tapped view on as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The collect and share image buttons get fields but no listeners; taps for collect and
        // share reach onClick through layout_collect and layout_share, bound further down.
        target.mIbCollect = Utils.findRequiredViewAsType(source, R.id.ib_collect, "field 'mIbCollect'", ImageButton.class);
        target.mIbShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'mIbShare'", ImageButton.class);
        // Tapping the comment EditText is routed to onClick with the EditText as p0, the same
        // handler as the other three views.
        view = Utils.findRequiredView(source, R.id.et_comment, "field 'mEtComment' and method 'onClick'");
        target.mEtComment = Utils.castView(view, R.id.et_comment, "field 'mEtComment'", EditText.class);
        viewEtComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mActivityInformation = Utils.findRequiredViewAsType(source, R.id.activity_information, "field 'mActivityInformation'", LinearLayout.class);
        target.mLvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'mLvData'", MaxHeightListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", ScrollViewMod.class);
        // Collect and share are handled on their layouts, so onClick receives the layout views,
        // not the image buttons.
        view = Utils.findRequiredView(source, R.id.layout_collect, "field 'mllCollect' and method 'onClick'");
        target.mllCollect = Utils.castView(view, R.id.layout_collect, "field 'mllCollect'", LinearLayout.class);
        viewLayoutCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_share, "field 'mllShare' and method 'onClick'");
        target.mllShare = Utils.castView(view, R.id.layout_share, "field 'mllShare'", LinearLayout.class);
        viewLayoutShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one ended by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWvContent = null;
        target.mIvmsg = null;
        target.mTvMsgCount = null;
        target.mRlMsg = null;
        target.mIbCollect = null;
        target.mIbShare = null;
        target.mEtComment = null;
        target.mActivityInformation = null;
        target.mLvData = null;
        target.mRefreshLayout = null;
        target.mSv = null;
        target.mllCollect = null;
        target.mllShare = null;

        // The listeners are removed in a different order from the one they were set in; that is
        // harmless, since each view is detached once and its reference dropped.
        viewEtComment.setOnClickListener(null);
        viewEtComment = null;
        viewRlMsg.setOnClickListener(null);
        viewRlMsg = null;
        viewLayoutCollect.setOnClickListener(null);
        viewLayoutCollect = null;
        viewLayoutShare.setOnClickListener(null);
        viewLayoutShare = null;

        this.target = null;
    }
}
