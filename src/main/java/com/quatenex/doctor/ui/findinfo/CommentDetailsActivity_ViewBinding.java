/*
 * Fills CommentDetailsActivity's fields with the views of a comment's detail layout: avatar,
 * author, text, time, reply list, refresh layout, like icon and count, reply text and the doctor
 * badge. Only the reply text is clickable, and it calls the activity's no-argument onClick. The
 * constructor must get the inflated layout as source, and every lookup throws if its id is absent
 * or the view has the wrong class. unbind nulls all ten fields, removes the reply listener and
 * clears target, so calling it again throws.
 */
package com.quatenex.doctor.ui.findinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.zy.framework.widget.CircleImageView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import com.quatenex.doctor.R;

public class CommentDetailsActivity_ViewBinding<T extends CommentDetailsActivity> implements Unbinder {
    protected T target;

    private View viewTvTalkReply;

    @UiThread
    public CommentDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted text given with each id only names the field in the exception message when
        // the view cannot be found or cast.
        target.mIvHeadIco = Utils.findRequiredViewAsType(source, R.id.iv_head_ico, "field 'mIvHeadIco'", CircleImageView.class);
        target.mTvTalkTitleUser = Utils.findRequiredViewAsType(source, R.id.tv_talk_title_user, "field 'mTvTalkTitleUser'", TextView.class);
        target.mTvTalkContent = Utils.findRequiredViewAsType(source, R.id.tv_talk_content, "field 'mTvTalkContent'", TextView.class);
        target.mTvTalkTime = Utils.findRequiredViewAsType(source, R.id.tv_talk_time, "field 'mTvTalkTime'", TextView.class);
        target.mLvCommentDetail = Utils.findRequiredViewAsType(source, R.id.lv_comment_detail, "field 'mLvCommentDetail'", ListView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
        target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
        // The reply view is read once as a plain View so it can be cast into mTvTalkReply and also
        // stored in viewTvTalkReply, which unbind uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_talk_reply, "field 'mTvTalkReply' and method 'onClick'");
        target.mTvTalkReply = Utils.castView(view, R.id.tv_talk_reply, "field 'mTvTalkReply'", TextView.class);
        viewTvTalkReply = view;
        // Repeated taps that come before the main thread handles the first are dropped, so one
        // quick double tap opens a single reply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The badge is looked up after the listener is set; the order is harmless because each
        // lookup reads source on its own.
        target.misDoctor = Utils.findRequiredViewAsType(source, R.id.iv_is_doctor, "field 'misDoctor'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHeadIco = null;
        target.mTvTalkTitleUser = null;
        target.mTvTalkContent = null;
        target.mTvTalkTime = null;
        target.mLvCommentDetail = null;
        target.mRefreshLayout = null;
        target.iv_like = null;
        target.tv_like_num = null;
        target.mTvTalkReply = null;
        target.misDoctor = null;

        // Clearing the listener drops the anonymous class's captured target, so the reply view
        // stops holding the activity.
        viewTvTalkReply.setOnClickListener(null);
        viewTvTalkReply = null;

        this.target = null;
    }
}
