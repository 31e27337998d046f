/*
 * Shows one discussion post (a "talk") with its comments, and lets the user like the post or a
 * comment, reply, and delete comments. onCreate either reads the talk from the intent or fetches
 * it by id, then setTalk fills the header and calls initData, which builds the adapter, requests
 * page 1 and wires load-more. All comment callbacks change the shared LinkedList datas and then
 * push it into the QuickAdapter with replaceAll. Each request puts its parameters into a map,
 * signs it with SignUtil and sends the same values to the Api call, with usertype set to "1" in
 * every map shown.
 */
package com.quatenex.doctor.ui.findinfo;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.base.BaseRespose;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.DensityUtil;
import cn.zy.framework.util.Log;
import cn.zy.framework.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.CommenList;
import com.quatenex.doctor.bean.NewTalkOrUnread;
import com.quatenex.doctor.ui.widget.CommentDialog;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 评论详情
 */
public class CommentDetailsActivity extends TitleBarActivity {


    /**
     * Header views for the talk itself; ButterKnife.bind in onCreate fills these fields.
     */
    @BindView(R.id.iv_head_ico)
    CircleImageView mIvHeadIco;
    @BindView(R.id.tv_talk_title_user)
    TextView mTvTalkTitleUser;
    @BindView(R.id.tv_talk_content)
    TextView mTvTalkContent;
    @BindView(R.id.tv_talk_time)
    TextView mTvTalkTime;
    @BindView(R.id.lv_comment_detail)
    ListView mLvCommentDetail;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_like_num)
    TextView tv_like_num;
    @BindView(R.id.tv_talk_reply)
    TextView mTvTalkReply;
    @BindView(R.id.iv_is_doctor)
    ImageView misDoctor ;
    /**
     * One-based page number of the comment list; onLoadMore raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int page =1 ;
    private View layoutView;
    /**
     * The post on display; setTalk does nothing while it is null, and the list, reply and like
     * requests all read its ids from it.
     */
    private NewTalkOrUnread talk;
    private CommentDialog commentDialog;
    /**
     * Comments gathered across all loaded pages plus replies posted here; every change is pushed
     * to the adapter through replaceAll.
     */
    LinkedList<CommenList> datas =new LinkedList<>();
    QuickAdapter<CommenList> commentQuickAdapter;
    /**
     * Reply popup, built on the first showPW call and reused after that.
     */
    private PopupWindow pw;
    private InputMethodManager imm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fetched before super.onCreate; showPW uses it to toggle the soft keyboard.
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_details);
        // Must run after setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        layoutView = View.inflate(this, R.layout.activity_comment_details, null);
        // Flag "1" means the whole talk arrives serialized in the intent; any other value means
        // only ids are passed, and the talk is fetched.
        if (getIntent().getStringExtra("flag").equals("1")){
            talk = (NewTalkOrUnread) getIntent().getSerializableExtra("talk");
            setTalk();
        }else{
            // Both ids default to -1 when the extra is missing and are then sent as they are.
            int talkid =getIntent().getIntExtra("talkid", -1);
            int msgId = getIntent().getIntExtra("msgId",-1);
            HashMap<String, String> map = new HashMap<>();
            map.put("talkid", talkid +"");
            map.put("token", Utils.getToken());
            map.put("usertype",1+"");
            map.put("id", msgId +"");
            // The signature covers the same talkid, msgId, token and usertype values that
            // getSccontent sends.
            String sign = SignUtil.getInstance().getSign(map);

            // On error only the message is shown, because setTalk is never reached.
            Api.getUrl().getSccontent(sign,talkid,msgId, "1", Utils.getToken())
                    .compose(RxSchedulers.io_main())
                    .compose(RxHelper.handleResult())
                    .subscribe(new RxSubscriber<NewTalkOrUnread>() {
                        @Override
                        protected void _onNext(NewTalkOrUnread newTalkOrUnread) {
                           talk = newTalkOrUnread;
                           setTalk();
                        }
                        @Override
                        protected void _onError(String message) {
                            Log.toast(message);
                        }
                    });
        }



    }

    /**
     * Fills the header from talk and starts the comment list; if talk is null, nothing is shown
     * and no comments load.
     */
    private void setTalk() {
        if (talk!=null){
        if (talk.headpic!=null) {
            // A headpic that contains "http" is used as is; anything else is treated as a relative
            // path and appended to the media base URL.
            Glide.with(this).load(talk.headpic.contains("http") ? talk.headpic : "https://media.example/"+talk.headpic).into(mIvHeadIco);
        }else {
            mIvHeadIco.setBackgroundResource(R.drawable.head_normal);
        }
        mTvTalkTitleUser.setText(talk.fromname);
        tv_like_num.setText(talk.like_count+"");
        // Only is_like 0 shows the empty icon; the click handler below refuses a second like only
        // when is_like is exactly 1.
        if (talk.is_like==0){
          iv_like.setImageResource(R.drawable.unlike);
        }else{
          iv_like.setImageResource(R.drawable.like);
        }
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (talk.is_like==1){
                  Log.toast("你已经点过赞了");
                }else{
                 setTalkLike(talk.id);
                }
            }
        });
        // usertype 0 hides the doctor badge, and any other value shows it.
        if (talk.usertype==0)//判断是否是医生
            misDoctor.setVisibility(View.GONE);
        else
         misDoctor.setVisibility(View.VISIBLE);
        mTvTalkContent.setText(talk.content);
        mTvTalkTime.setText(talk.createtime);
        // Runs only after talk is set, because the list request needs talk.titleid and talk.id.
        initData();
        }
    }

    /*
   * 初始化页面数据和适配器和刷新控件
   * */
    private void initData() {
        // The adapter must exist first, because the list callback calls replaceAll on it.
        commentAdapter();
        getCommentList();
        refreshLayout();
    }

    /*
   * 给ListView设置适配器
   * */
    private void commentAdapter() {
        // convert runs for each row as it is shown, so the click listeners are attached again
        // every time and capture that row's item.
        commentQuickAdapter = new QuickAdapter<CommenList>(CommentDetailsActivity.this, R.layout.item_talk_layout) {
            @Override
            protected void convert(BaseAdapterHelper helper, CommenList item) {
                // Row avatars follow the same rule as the header: a path without "http" gets the
                // media base URL in front.
                if (item.headpic != null)
                    helper.setImageUrl(R.id.iv_head_ico, item.headpic.contains("http") ? item.headpic : "https://media.example/"+item.headpic);
                else
                    helper.setImageResource(R.id.iv_head_ico, R.drawable.head_normal);

                TextView tv_talk_title_user = helper.getView(R.id.tv_talk_title_user);
                ImageView   iv_is_doctor = helper.getView(R.id.iv_is_doctor);
                tv_talk_title_user.setText(item.fromname);
                if (item.usertype==0)//判断是否是医生
                    iv_is_doctor.setVisibility(View.GONE);
                else
                    iv_is_doctor.setVisibility(View.VISIBLE);
                // to is the comment being answered; its author and text are appended after "//@",
                // or a deleted notice when its deleted flag is 1.
                if (item.to!=null) {
                    if (item.to.deleted==1){ //被回复的评论已删除
                        helper.setText(R.id.tv_talk_content, item.content +"//抱歉，该评论已删除");
                    }else
                        helper.setText(R.id.tv_talk_content, item.content +"//@"+item.to.name+":"+item.to.content);
                }else
                    helper.setText(R.id.tv_talk_content ,item.content);
                helper.setText(R.id.tv_talk_time, item.createtime);
                TextView  tv_delete = helper.getView(R.id.tv_delete);
                TextView     mTvTalkReply = helper.getView(R.id.tv_talk_reply);
                ImageView  iv_like = helper.getView(R.id.iv_like);
                View root_layout = helper.getView(R.id.root_layout);
                // isdel shows the delete link and hides the reply link for this row.
                if (item.isdel)
                    tv_delete.setVisibility(View.VISIBLE);
                else
                    tv_delete.setVisibility(View.GONE);
                if (item.isdel)
                  mTvTalkReply.setVisibility(View.GONE);
                else
                    {
                        mTvTalkReply.setVisibility(View.VISIBLE);
                        mTvTalkReply.setText("回复");}
                helper.setText(R.id.tv_like_num, "" + item.like_count);


                if (item.is_like==0){
                    iv_like.setImageResource(R.drawable.unlike);
                }else{
                    iv_like.setImageResource(R.drawable.like);
                }
                iv_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.is_like==1){
                            Log.toast("你已经点过赞了");
                        }else {
                            setLike(item,item.id);
                        }
                    }
                });
                // Tapping the row opens the reply dialog aimed at this comment: its id becomes
                // pid, and its author becomes the @-target.
                root_layout.setOnClickListener(v -> {
                    int pid =item.id;
                    int usertype = item.usertype;
                    int memberid =item.memberid;
                    showCommentDialog(pid, usertype, memberid, item.fromname, item.content);

                });
                // Deletion is signed over id, token and usertype, and the list changes only after
                // the server answers.
                tv_delete.setOnClickListener(v->{
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", item.id+"");
                    map.put("token", Utils.getToken());
                    map.put("usertype",1+"");
                    String sign = SignUtil.getInstance().getSign(map);
                    Api.getUrl().deleteDiscuss(sign,item.id+"", Utils.getToken(),"1")
                            .compose(RxSchedulers.io_main())
                            .subscribe(new RxSubscriber<BaseRespose>() {
                                @Override
                                protected void _onNext(BaseRespose baseRespose) {
                                    // A refusal deletes nothing.
                                    if (baseRespose.code != 100) {
                                        // Sends the server's message through the same toast path
                                        // as a network error.
                                        _onError(baseRespose.msg);
                                        return;
                                    }
                                    // The deleted comment itself is removed, whichever item its
                                    // recycled row shows by now.
                                    datas.remove(item);
                                    commentQuickAdapter.replaceAll(datas);
                                    commentQuickAdapter.notifyDataSetChanged();
                                    Log.toast("删除成功");
                                }

                                @Override
                                protected void _onError(String message) {
                                    Log.toast(message);
                                }
                            });

                });
            }
        };
    }
    /*
    * 请求当前的话题评论列表
    * */
    private void getCommentList() {
        HashMap<String, String> map = new HashMap<>();
        // The map keys match the getNewsDisscuss arguments, and page is part of the signature, so
        // each page is signed separately.
        map.put("titleid", talk.titleid);
        map.put("talkid", talk.id+"");
        map.put("token", Utils.getToken());
        map.put("usertype",1+"");
        map.put("page", page +"");
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().getNewsDisscuss(sign,talk.titleid,talk.id, Utils.getToken(),"1",page)
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<CommenList>>() {
                    @Override
                    protected void _onNext(List<CommenList> commenLists) {
                        // Only load-more requests (page above 1) start the footer animation, so
                        // only they need finishLoadmore.
                        if (page!=1){
                            mRefreshLayout.finishLoadmore();
                        }
                        // A null or empty page adds nothing, but the adapter is still refilled and
                        // attached, so an empty first page shows an empty list.
                        if (commenLists != null && commenLists.size() != 0) {
                            datas.addAll(commenLists);
                        }
                        commentQuickAdapter.replaceAll(datas);
                        // Attaches the adapter on every successful response, the first one
                        // included.
                        mLvCommentDetail.setAdapter(commentQuickAdapter);
                    }

                    @Override
                    protected void _onError(String message) {
                        // finishLoadmore is called on every failure, even for page 1 where no
                        // load-more was running.
                        mRefreshLayout.finishLoadmore();
                        // A failed load-more asks for the same page again next time.
                        if (page!=1){
                            page--;
                        }
                    }
                });
    }
    /*刷新控件   下拉刷新和上啦加载设置*/
    private void refreshLayout() {
        // Pull-down refresh is turned off, the header is hidden and the wave height is zero, so
        // only the load-more footer is active.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverlayRefreshView(false);
        mRefreshLayout.setWaveHeight(0f);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.getView().setVisibility(View.GONE);
        mRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mRefreshLayout.setBottomView(loadingView);
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                // Turns refresh off again on any pull-down, in case it was switched back on.
                mRefreshLayout.setEnableRefresh(false);
                super.onPullingDown(refreshLayout, fraction);
            }
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Ends a refresh at once, since pull-down refresh has nothing to reload.
                mRefreshLayout.finishRefreshing();
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The page advances before the request and goes back if it fails. The next
                // response is appended to datas, not swapped in.
                page++;
                getCommentList();
            }
        });
    }
    /*
    * 评论 点赞
    * item 被点赞的评论 和  被点赞评论的id
    * 回调 当前点赞评论的数据  is_like = 1   （1是点过赞 0是没有）
    * 回调 当前评论的点赞总数  commentQuickAdapter.replaceAll(datas);
    * */
    final void setLike(CommenList item,int commentid) {
        // Signed over token, comment id and usertype; the server result decides whether the item
        // changes.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("id",commentid+"");
        map.put("usertype",1+"");
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().addLike(sign,commentid+"", Utils.getToken(),"1")
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                     // Only code 100 counts as success; other codes are ignored without a message.
                     // Example: like_count 4 becomes 5, and is_like becomes 1, so a second tap is
                     // refused.
                     if (baseRespose.code==100){
                         // The liked comment itself is updated, whichever item its recycled row
                         // shows by now.
                         item.is_like = 1;
                         item.like_count +=1;
                         commentQuickAdapter.replaceAll(datas);
                     }
                    }
                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                    }
                });
    }
    /*
  *话题点赞
  * */
    private void setTalkLike(int commentid) {
        // Uses the same addLike endpoint as comments, but passes the talk id and updates the
        // header views directly instead of the list.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("id",commentid+"");
        map.put("usertype",1+"");
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().addLike(sign,commentid+"", Utils.getToken(),"1")
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        // On code 100, the icon, count and is_like are set together, so the header
                        // click handler then refuses a repeat like.
                        if (baseRespose.code==100){
                           iv_like.setImageResource(R.drawable.like);
                           talk.like_count +=1;
                           talk.is_like = 1;
                           tv_like_num.setText(talk.like_count+"");
                        }
                    }
                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                    }
                });
    }

    @Override
    protected void initTitle() {
        // Sets the back arrow and the screen title in the title bar.
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
        setTitle("评论详情");
    }

    @OnClick(R.id.tv_talk_reply)
    public void onClick() {
        // Replying to the post itself: the talk's own id is pid, and its author is the @-target.
        showCommentDialog(talk.id, talk.usertype , talk.memberid,talk.fromname, talk.content);

    }
    /**
     * One CommentDialog is reused until a reply succeeds; the success callback then clears it so
     * the next call builds a fresh one.
     */
    public void showCommentDialog(int pid ,int usertype,int memberid,String fromname,String content) {

        if (commentDialog == null) {
            commentDialog = new CommentDialog(this).builder().setCancelable(true);
        }

        // The hint quotes at most the first 15 characters. Example: a 40-character content shows
        // characters 0 to 14, and a 10-character one shows all 10.
        commentDialog.setHintMsg("@" + fromname + ": " + content.substring(0, content.length()<=15?content.length():15));

        commentDialog.show();
        // The listener is replaced on every call, so it always captures the pid and target of the
        // latest call.
        commentDialog.setConfirmOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentDialog.getMsg();
                // Over 200 characters is rejected with a toast and the dialog stays open; null
                // content goes on to the request.
                if (content!=null &&content.length()>200){
                    Log.toast("输入内容不得超过两百字");
                }else {
                HashMap<String, String> map = new HashMap<>();
                map.put("titleid", talk.titleid);
                map.put("talkid", talk.id+"");
                map.put("token", Utils.getToken());
                map.put("usertype",1+"");
                map.put("pid",""+pid);
                map.put("atuserid", memberid +"");
                map.put("attype", usertype +"");
                map.put("content", content);
                String sign = SignUtil.getInstance().getSign(map);
                // The dialog closes before the request is sent; if it fails, only a toast appears.
                commentDialog.dismiss();
                Api.getUrl().conversation(sign,talk.titleid, Utils.getToken(),"1",pid,talk.id,memberid,usertype,content)
                        .compose(RxSchedulers.io_main())
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscriber<CommenList>() {
                            @Override
                            protected void _onNext(CommenList commenList) {
                                // Clearing the dialog means the next reply starts from a new one.
                                commentDialog = null;
                                // Both branches append the new comment at the end. When the list
                                // was empty, the adapter is also attached, which covers the case
                                // where no page had loaded yet.
                                if (datas.size() != 0) {
                                    datas.addLast(commenList);
                                    commentQuickAdapter.replaceAll(datas);
                                    commentQuickAdapter.notifyDataSetChanged();
                                } else {
                                    datas.addLast(commenList);
                                    commentQuickAdapter.replaceAll(datas);
                                    mLvCommentDetail.setAdapter(commentQuickAdapter);
                                }
                                Log.toast("评论成功");
                            }
                            @Override
                            protected void _onError(String message) {
                                Log.toast(message);
                            }
                        });
            }
        }

        });
    }
    /*
      * 回复 弹出框
      * */
    public void showPW(View view,int pid ,int usertype,int memberid,String fromname,String fromcontent) {
        // The popup, its hint and its send handler are built only on the first call; later calls
        // only show or hide it.
        if (pw==null){
            // Full width and 160dp tall, converted to pixels for this screen.
            pw =new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this,160));
            pw.setTouchable(true);
            pw.setFocusable(true);
            pw.setOutsideTouchable(true);
            // Setting a background drawable lets the outside-touch and focus settings above
            // dismiss the popup when the user taps outside it.
            pw.setBackgroundDrawable(new BitmapDrawable());
            View contentView = getLayoutInflater().inflate(R.layout.pw_addcomment, null);
            final EditText et_content = (EditText) contentView.findViewById(R.id.et_content);
            String showContent ;
            // Long quotes are cut to their first 19 characters plus "...". Example: a 30-character
            // text becomes 22 characters; 20 or fewer are kept whole.
            if (!TextUtils.isEmpty(fromcontent) && fromcontent.length() > 20)
                showContent = fromcontent.substring(0, 19) + "...";
            else showContent = fromcontent;
            et_content.setHint("//@" + fromname + " : " + showContent );
            et_content.setSelection(0);
            TextView addContent = (TextView) contentView.findViewById(R.id.addContent);
            pw.setContentView(contentView);
            // With these modes the popup takes keyboard input, and the window resizes so the popup
            // stays above the keyboard.
            pw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Any dismissal, including a tap outside, brings the window back to full brightness.
            pw.setOnDismissListener(() -> {// 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                backgroundAlpha(1f);
            });
            // Sends the typed text with the same signed parameters as the dialog path, and here
            // there is no length check before sending.
            addContent.setOnClickListener(v->{
                String content = et_content.getText().toString();
                HashMap<String, String> map = new HashMap<>();
                map.put("titleid", talk.titleid);
                map.put("talkid", talk.id+"");
                map.put("token", Utils.getToken());
                map.put("usertype",1+"");
                map.put("pid",""+pid);
                map.put("atuserid", memberid +"");
                map.put("attype", usertype +"");
                map.put("content", content);
                String sign = SignUtil.getInstance().getSign(map);
                Api.getUrl().conversation(sign,talk.titleid, Utils.getToken(),"1",pid,talk.id,memberid,usertype,content)
                        .compose(RxSchedulers.io_main())
                        .compose(RxHelper.handleResult())
                        .subscribe(new RxSubscriber<CommenList>() {
                            @Override
                            protected void _onNext(CommenList commenList) {
                                // On success the input is cleared, the popup closes and the new
                                // comment is appended. Errors are ignored, so the popup and its
                                // text stay as they were.
                                et_content.setText("");
                                pw.dismiss();
                                if (datas.size() != 0) {
                                    datas.addLast(commenList);
                                    commentQuickAdapter.replaceAll(datas);
                                    commentQuickAdapter.notifyDataSetChanged();
                                } else {
                                    datas.addLast(commenList);
                                    commentQuickAdapter.replaceAll(datas);
                                    mLvCommentDetail.setAdapter(commentQuickAdapter);
                                }
                            }
                            @Override
                            protected void _onError(String message) {
                            }
                        });

            });

        }
        // A second call while the popup is open closes it, so showPW works as a toggle.
        if (pw.isShowing()) {
            pw.dismiss();
            backgroundAlpha(1f);
        } else {
            pw.showAtLocation(view, Gravity.BOTTOM,0,0);
            backgroundAlpha(0.5f);


                // Toggles the soft keyboard as the popup opens, so the user can type at once.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
    }
    /**
     * Sets the alpha of the whole window: showPW passes 0.5 to dim it while the popup is open and
     * 1 to restore it; FLAG_DIM_BEHIND is added on every call.
     */
    public void backgroundAlpha(float bgAlpha)
    { //此方法是背景变亮和变暗的效果 传入float值调用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
