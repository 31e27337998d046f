/*
 * Shows one news article, chosen by the "titleid" intent extra, in a WebView above a paged list of
 * its comments, and lets the user post, like and delete comments, collect the article and share
 * it. onCreate configures the WebView, then initdata sends the signed detail request, builds the
 * comment adapter and loads comment page 1, and load-more fetches later pages into the shared
 * datas list. The detail response fills newsDetail, the count badge and the collect button, and
 * collect and share read newsDetail later. The badge text doubles as the running comment count
 * that posting and deleting adjust, while height, scrollMaxY and scrollY let the message button
 * jump between article and comments.
 */
package com.quatenex.doctor.ui.findinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.base.BaseRespose;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.DensityUtil;
import cn.zy.framework.util.Log;
import cn.zy.framework.widget.MaxHeightListView;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.InfoNewsDetail;
import com.quatenex.doctor.bean.NewTalkOrUnread;
import com.quatenex.doctor.ui.widget.AlertDialog;
import com.quatenex.doctor.ui.widget.CommentDialog;
import com.quatenex.doctor.ui.widget.ScrollViewMod;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class InformationActivity extends TitleBarActivity {
    @BindView(R.id.wv_content)
    WebView mWvContent;
    @BindView(R.id.ivmsg)
    ImageView mIvmsg;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;
    @BindView(R.id.rl_msg)
    RelativeLayout mRlMsg;
    @BindView(R.id.ib_collect)
    ImageButton mIbCollect;
    @BindView(R.id.ib_share)
    ImageButton mIbShare;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.activity_information)
    LinearLayout mActivityInformation;
    @BindView(R.id.lv_data)
    MaxHeightListView mLvData;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.sv)
    ScrollViewMod mSv;
    /**
     * Current comment page, starting at 1. Load-more increments it and a failed later page
     * decrements it; initTalk branches on page 1 to attach the adapter and dismiss the loading
     * dialog.
     */
    private int page = 1;
    private String titleid;
    private PopupWindow pw;
    private ProgressDialog progressDialog;
    private View layoutView;
    private CommentDialog commentDialog;
    private InfoNewsDetail newsDetail;
    /**
     * Every comment loaded so far, in display order: new posts go to the front, pages are appended
     * at the end and deletions are removed. The adapter is refilled from it with replaceAll after
     * each change, and a row click looks items up here by row position.
     */
    LinkedList<NewTalkOrUnread> datas = new LinkedList<>();
    /**
     * WebView height in pixels, measured on the first message-button press or jumpMyComment call;
     * 0 means not yet measured. Scrolling mSv to this offset moves past the article to the
     * comments.
     */
    private int height = 0;
    /**
     * True when the last message-button press, or jumpMyComment, moved to the comments, so the
     * next press goes back toward the article.
     */
    private boolean isScrollComment = false;
    private int heightPixels;
    /**
     * Farthest back-jump target: height minus screen height plus 12dp. Example: WebView 3000px,
     * screen 1920px, 12dp at density 3 = 36px, giving 1116.
     */
    private int scrollMaxY;
    /**
     * Last recorded scroll position, used as the return point when leaving the comments.
     */
    private int scrollY = 0;

    @BindView(R.id.layout_collect)
    LinearLayout mllCollect;
    @BindView(R.id.layout_share)
    LinearLayout mllShare;
    private InputMethodManager imm;
    private QuickAdapter<NewTalkOrUnread> talkQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The input manager is kept for showPW, which toggles the soft keyboard when the popup
        // opens.
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        // Binding has to come before any use of the @BindView fields in the lines below.
        ButterKnife.bind(this);
        layoutView = View.inflate(this, R.layout.activity_information, null);

        // Pull-down refresh is switched off here and again in onPullingDown; only bottom load-more
        // is used.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverlayRefreshView(false);
        mRefreshLayout.setWaveHeight(0);
        // initView sets up the WebView before initdata loads HTML into it, and initdata reads
        // titleid and builds talkQuickAdapter before initTalk and load-more use them.
        initView();
        initdata();
        initEvent();
    }

    private void initEvent() {
        mSv.setOnScrollChangedListener(new ScrollViewMod.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int x, int y, int oldx, int oldy) {
                // Keeps oldy, the position before this scroll step, not the new y.
                scrollY = oldy;
            }
        });

    }

    private void initdata() {
        // This dialog is closed only by initTalk's page-1 success or failure, not by the detail
        // request.
        progressDialog = Utils.getProgressDialog(this, "加载中,请稍候");
        progressDialog.show();
        // titleid goes unchanged into the signed map and into every request this screen makes.
        titleid = getIntent().getStringExtra("titleid");
        HashMap<String, String> map = new HashMap<>();
        map.put("titleid", titleid);
        map.put("token", Utils.getToken());
        Log.e(titleid);
        map.put("usertype", "1");
        // The map holds the same values that getNewsdetail sends, so the signature covers exactly
        // the sent parameters. Each request in this class follows the same pattern.
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().getNewsdetail(sign, titleid, Utils.getToken(), "1")
                .compose(RxSchedulers.io_main())//返回主线程
                .compose(RxHelper.handleResult())//统一解析
                .subscribe(new RxSubscriber<InfoNewsDetail>() {
                    @Override
                    protected void _onNext(InfoNewsDetail infoNewsDetail) {
                        newsDetail = infoNewsDetail;
                        // A count of 0 hides the badge, and its text is then not set from the
                        // response. Otherwise the count is shown as text, which delete and post
                        // later parse back as an integer.
                        int count = infoNewsDetail.count;
                        if (count != 0){
                            mTvMsgCount.setVisibility(View.VISIBLE);
                            mTvMsgCount.setText(count + "");
                        }else{
                            mTvMsgCount.setVisibility(View.GONE);
                        }
                        // is_collect 1 selects the collect button; any other value clears it.
                        if (infoNewsDetail.is_collect == 1) {
                            mIbCollect.setSelected(true);
                        } else {
                            mIbCollect.setSelected(false);
                        }
                        // Title, author and time are escaped with htmlEncode, and String.valueOf
                        // turns a null field into the text "null". The body at contentHtml is
                        // inserted as received, so its own markup renders.
                        String titleHtml = "<div style=\"padding:10px;line-height:34px;text-align:center;font-size:24px;font-weight:700;color:#222;background:#fff\">"
                                + TextUtils.htmlEncode(String.valueOf(infoNewsDetail.title)) + "</div>";
                        String authorHtml = "<div style=\"padding:20px;text-align:center;background:#fff;\">"
                                + "<span style=\"padding-right:5px;color:#777\">" + TextUtils.htmlEncode(String.valueOf(infoNewsDetail.author)) + "</span>"
                                + "<span style=\"color:#bbb;\">" + TextUtils.htmlEncode(String.valueOf(infoNewsDetail.create_time)) + "</span></div>";
                        String contentHtml = infoNewsDetail.content;
                        // The page uses a null base URL and a fixed-width viewport. Its style caps
                        // images at 100% width and breaks long words, so the article wraps instead
                        // of scrolling sideways.
                        mWvContent.loadDataWithBaseURL(null, "<html lang=\"en\"><head><meta charset=\"UTF-8\"><meta name=\"viewport\" " +
                                "content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no, minimal-ui\"><style type=\"text/css\">" +
                                ".content{overflow:hidden;word-break: break-all; word-wrap: break-word} .content img{  max-width: 100%;" +
                                " border: none;}</style></head><body><div class=\"content\">" + titleHtml + authorHtml + contentHtml + "</div></body></html>", "text/html", "utf-8", null);
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure only a toast is shown; newsDetail stays null, so share does
                        // nothing and collect skips updating it.
                        Log.toast(message);
                    }
                });

        //留言列表
        talkQuickAdapter = new QuickAdapter<NewTalkOrUnread>(InformationActivity.this, R.layout.item_talk_layout) {
            // Binds one comment row. Views are recycled, so every field and listener is set again
            // on each call for the item now in the row.
            @Override
            protected void convert(final BaseAdapterHelper helper, final NewTalkOrUnread item) {
                // A headpic containing "http" is used as is; any other path is appended to the
                // site's base address. A null headpic falls back to the default head image.
                if (item.headpic != null) {
                    helper.setImageUrl(R.id.iv_head_ico, item.headpic.contains("http") ? item.headpic : "https://news-portal.example/" + item.headpic);
                } else {
                    helper.setImageResource(R.id.iv_head_ico, R.drawable.head_normal);
                }

                TextView tv_talk_title_user = helper.getView(R.id.tv_talk_title_user);
                ImageView iv_is_doctor = helper.getView(R.id.iv_is_doctor);
                final TextView tv_like_num = helper.getView(R.id.tv_like_num);
                final ImageView iv_like = helper.getView(R.id.iv_like);
                tv_talk_title_user.setText(item.fromname);
                // usertype 0 hides the doctor badge; any other value shows it.
                if (item.usertype == 0) {
                    iv_is_doctor.setVisibility(View.GONE);
                } else {
                    iv_is_doctor.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_like_num, item.like_count + "");
                // is_like 0 shows the unliked icon; any other value shows the liked one.
                if (item.is_like == 0) {
                    iv_like.setImageResource(R.drawable.unlike);
                } else {
                    iv_like.setImageResource(R.drawable.like);
                }

                // An already liked item only gets a toast. Otherwise setLike sends the request and
                // changes the item only if the server accepts it.
                iv_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.is_like == 1) {
                            Log.toast("你已经点过赞了");
                        } else {
                            setLike(item,item.id);

                        }
                    }
                });

                helper.setText(R.id.tv_talk_content, item.content);
                helper.setText(R.id.tv_talk_time, item.createtime);
                TextView tv_delete = helper.getView(R.id.tv_delete);
                TextView tv_talk_reply = helper.getView(R.id.tv_talk_reply);
                View root_layout = helper.getView(R.id.root_layout);
                // isdel decides whether the delete option appears on this row.
                if (item.isdel) {
                    tv_delete.setVisibility(View.VISIBLE);
                } else {
                    tv_delete.setVisibility(View.GONE);
                }
                // Replies are counted when present, e.g. talkcount 3 gives "3条回复>". With none, a
                // deletable row hides the label and any other row shows the plain reply label.
                if (item.talkcount > 0) {
                    tv_talk_reply.setVisibility(View.VISIBLE);
                    tv_talk_reply.setText(item.talkcount + "条回复>");
                } else if (item.isdel) {
                    tv_talk_reply.setVisibility(View.GONE);
                } else {
                    tv_talk_reply.setVisibility(View.VISIBLE);
                    tv_talk_reply.setText("回复");
                }

                // The click reads datas at the row's position rather than using item, so datas
                // must be in the same order as the adapter's list. The comment is passed as a
                // Serializable extra with flag "1".
                root_layout.setOnClickListener((v) ->
                        startActivity(new Intent(InformationActivity.this, CommentDetailsActivity.class)
                                .putExtra("flag", "1")
                                .putExtra("talk", (Serializable) datas.get(helper.getPosition()))
                        ));
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletion starts only from the dialog's positive button; the negative
                        // button's handler does nothing.
                        new AlertDialog(InformationActivity.this).builder()
                                .setTitle("是否立即删除？")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteComment(item,item.id);

                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                    }
                });
            }
        };
        // initTalk loads page 1, since page starts at 1, and refreshLayout then hooks load-more to
        // later pages.
        initTalk();
        refreshLayout();
    }

    /**
     * Signs token, id and usertype and sends a like for commentid. No handleResult step is
     * applied, so the raw response code is checked: 100 marks the item liked and refills the list,
     * and any other code changes nothing silently.
     */
    final void setLike(NewTalkOrUnread item, int commentid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("id", commentid + "");
        map.put("usertype", "1");
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().addLike(sign, commentid + "", Utils.getToken(), "1")
                .compose(RxSchedulers.io_main())//返回主线程
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        if (baseRespose.code == 100) {
                            // The liked comment itself is updated, whichever item its recycled
                            // row shows by now.
                            item.is_like = 1;
                            item.like_count++;
                            talkQuickAdapter.replaceAll(datas);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                    }
                });
    }

    /**
     * Sends a signed delete for commentid and inspects the raw response code. On 100 the badge
     * drops by one, e.g. "12" becomes "11", and the item leaves datas; any other code shows the
     * server's msg through _onError.
     */
    final void deleteComment(NewTalkOrUnread item, int commentid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("id", commentid + "");
        map.put("usertype", "1");
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().deleteDiscuss(sign, commentid + "", Utils.getToken(), "1")
                .compose(RxSchedulers.io_main())//返回主线程
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        // A refusal deletes nothing.
                        if (baseRespose.code != 100) {
                            _onError(baseRespose.msg);
                            return;
                        }
                        // The badge text must hold an integer here; it comes from the detail count
                        // or from a post's update.
                        int commentCount = Integer.parseInt(mTvMsgCount.getText().toString());
                        mTvMsgCount.setText((commentCount - 1) + "");
                        // The deleted comment itself is removed from datas, whichever item its
                        // recycled row shows by now, before the adapter is refilled.
                        datas.remove(item);
                        talkQuickAdapter.replaceAll(datas);
                        Log.toast("删除成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                    }
                });
    }

    /**
     * Sets up the refresh layout with a hidden pull-down header and a LoadingView footer for
     * load-more, then attaches the refresh listener.
     */
    private void refreshLayout() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.getView().setVisibility(View.GONE);
        mRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mRefreshLayout.setBottomView(loadingView);
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                // Even if refresh were re-enabled, pulling down turns it off again, and onRefresh
                // only ends the refresh at once.
                mRefreshLayout.setEnableRefresh(false);
                super.onPullingDown(refreshLayout, fraction);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                mRefreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The page advances before the request and is taken back if the request fails,
                // so a failed page is asked again on the next load.
                page++;
                initTalk();

            }
        });
    }

    /**
     * Fetches comment page `page` for this article and appends it to datas.
     */
    private void initTalk() {
        HashMap<String, String> map = new HashMap<>();
        map.put("titleid", titleid);
        map.put("token", Utils.getToken());
        map.put("usertype", "1");
        map.put("page", page + "");
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().getNewsTalk(sign, titleid, Utils.getToken(), "1", page)
                .compose(RxSchedulers.io_main())//返回主线程
                .compose(RxHelper.handleResult())//统一解析
                .subscribe(new RxSubscriber<List<NewTalkOrUnread>>() {
                    @Override
                    protected void _onNext(List<NewTalkOrUnread> newTalkOrUnreads) {
                        // The footer animation stops whether or not the page held comments.
                        mRefreshLayout.finishLoadmore();
                        // An empty page leaves datas and the adapter as they were.
                        if (newTalkOrUnreads.size() != 0) {
                            datas.addAll(newTalkOrUnreads);
                            talkQuickAdapter.replaceAll(datas);
                        }
                        // Example: the first call, with page 1, attaches the adapter and closes
                        // the loading dialog; a load-more call for page 2 only notifies the
                        // adapter.
                        if (page == 1) {
                            mLvData.setAdapter(talkQuickAdapter);
                        } else {
                            talkQuickAdapter.notifyDataSetChanged();
                        }
                        if (page == 1) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                        mRefreshLayout.finishLoadmore();
                        // A failed page 1 only closes the dialog; a failed later page rolls page
                        // back by one.
                        if (page == 1) {
                            progressDialog.dismiss();
                        } else {
                            page--;
                        }
                    }
                });

    }

    /**
     * The screen height is saved for scrollMaxY. JavaScript is enabled, so scripts in the article
     * body run, and a plain WebChromeClient is attached.
     */
    private void initView() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        heightPixels = displayMetrics.heightPixels;
        WebSettings mWebSettings = mWvContent.getSettings();

        WebChromeClient mWebChromeClient = new WebChromeClient();
        mWvContent.setWebChromeClient(mWebChromeClient);

        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setBuiltInZoomControls(true);
        mWvContent.setVerticalScrollBarEnabled(false);
        mWvContent.setHorizontalScrollBarEnabled(false);
        // 缓存
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        // LOAD_DEFAULT lets the WebView use its normal cache rules.
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    @Override
    protected void initTitle() {
        // Sets the back arrow and the title text.
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
        setTitle("资讯");
    }

    /**
     * The popup is created and configured once, full width and 160dp tall. Each call then toggles
     * it: if showing, it closes and the window becomes opaque again; if hidden, it opens at the
     * bottom, the window dims to 0.5 and the keyboard is toggled.
     */
    public void showPW(View v) {
        if (pw == null) {
            pw = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(this, 160));
            initCommentPopup(v);
        }
        if (pw.isShowing()) {
            pw.dismiss();
            backgroundAlpha(1f);
        } else {
            pw.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The dialog is built once and reused, but its confirm listener is set again on each show.
     */
    public void showCommentDialog() {

        if (commentDialog == null) {
            commentDialog = new CommentDialog(this).builder()
                    .setCancelable(true);
        }
        commentDialog.show();
        commentDialog.setConfirmOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = commentDialog.getMsg();
                // Over 200 characters is refused with a toast and the dialog stays open. A null
                // message passes this check.
                if (content != null && content.length() > 200) {
                    Log.toast("输入内容不得超过200字");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("titleid", titleid);
                    map.put("token", Utils.getToken());
                    map.put("usertype", "1");
                    // These fixed values (pid, talkid, atuserid 0 and attype 2) match the int
                    // arguments passed to sendConversation, so the signature covers what is sent.
                    map.put("pid", "0");
                    map.put("talkid", "0");
                    map.put("atuserid", "0");
                    map.put("attype", "2");
                    map.put("content", content);
                    String sign = SignUtil.getInstance().getSign(map);
                    // The dialog closes before the request; on failure only a toast is shown, and
                    // the typed text stays in the dialog.
                    commentDialog.dismiss();
                    Api.getUrl().sendConversation(sign, titleid, Utils.getToken(), "1", 0, 0, 0, 2, content)
                            .compose(RxSchedulers.io_main())//返回主线程
                            .compose(RxHelper.handleResult())//统一解析
                            .subscribe(new RxSubscriber<NewTalkOrUnread>() {
                                @Override
                                protected void _onNext(NewTalkOrUnread newTalkOrUnreads) {
                                    commentDialog.setMsg("");
                                    // With comments already loaded, the badge goes up by one, e.g.
                                    // "5" to "6", and the new comment goes to the front. With
                                    // none, the badge is set to 1 instead of being parsed, and the
                                    // adapter is attached again.
                                    if (datas.size() != 0) {
                                        int commentCount = Integer.parseInt(mTvMsgCount.getText().toString());
                                        mTvMsgCount.setText((commentCount + 1) + "");
                                        datas.addFirst(newTalkOrUnreads);
                                        talkQuickAdapter.replaceAll(datas);
                                        talkQuickAdapter.notifyDataSetChanged();
                                    } else {
                                        mTvMsgCount.setText(1 + "");
                                        datas.add(newTalkOrUnreads);
                                        talkQuickAdapter.replaceAll(datas);
                                        mLvData.setAdapter(talkQuickAdapter);
                                    }
                                    Log.toast("评论成功");
                                    // Scrolls to the comment list so the new comment, now first,
                                    // is visible.
                                    jumpMyComment();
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

    /**
     * Configures the popup once: touchable, focusable, closing on outside touches with a
     * background drawable set, and resizing for the keyboard. Any dismissal restores full window
     * opacity.
     */
    private void initCommentPopup(View v) {
        pw.setTouchable(true);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        View contentView = getLayoutInflater().inflate(R.layout.pw_addcomment, null);
        final EditText et_content = (EditText) contentView.findViewById(R.id.et_content);
        TextView addContent = (TextView) contentView.findViewById(R.id.addContent);
        pw.setContentView(contentView);
        pw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pw.setOnDismissListener(() -> backgroundAlpha(1f));
        // Posts the same top-level comment as showCommentDialog, but without the 200-character
        // check and without the jump to the comments.
        addContent.setOnClickListener(v1 -> {

            final String content = et_content.getText().toString();
            HashMap<String, String> map = new HashMap<>();
            map.put("titleid", titleid);
            map.put("token", Utils.getToken());
            map.put("usertype", "1");
            map.put("pid", "0");
            map.put("talkid", "0");
            map.put("atuserid", "0");
            map.put("attype", "2");
            map.put("content", content);
            String sign = SignUtil.getInstance().getSign(map);
            Api.getUrl().sendConversation(sign, titleid, Utils.getToken(), "1", 0, 0, 0, 2, content)
                    .compose(RxSchedulers.io_main())//返回主线程
                    .compose(RxHelper.handleResult())//统一解析
                    .subscribe(new RxSubscriber<NewTalkOrUnread>() {
                        @Override
                        protected void _onNext(NewTalkOrUnread newTalkOrUnreads) {
                            // On success the field is cleared and the popup closed before the list
                            // and badge update.
                            et_content.setText("");
                            pw.dismiss();
                            if (datas.size() != 0) {
                                int commentCount = Integer.parseInt(mTvMsgCount.getText().toString());
                                mTvMsgCount.setText((commentCount + 1) + "");
                                datas.addFirst(newTalkOrUnreads);
                                talkQuickAdapter.replaceAll(datas);
                                talkQuickAdapter.notifyDataSetChanged();
                            } else {
                                mTvMsgCount.setText(1 + "");
                                datas.add(newTalkOrUnreads);
                                talkQuickAdapter.replaceAll(datas);
                                mLvData.setAdapter(talkQuickAdapter);
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            Log.toast(message);
                        }
                    });
        });
    }

    /**
     * Sets the whole window's alpha (1 is opaque, 0.5 half transparent) and adds FLAG_DIM_BEHIND
     * on every call.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * One handler for the comment box, message button, collect and share views, routed by view id.
     */
    @OnClick({R.id.et_comment, R.id.rl_msg, R.id.layout_collect, R.id.layout_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_comment:
                showCommentDialog();
                break;

            case R.id.rl_msg:
                // The WebView is measured only once, on first use, with the result cached in
                // height and scrollMaxY.
                if (height == 0) {
                    height = mWvContent.getHeight();
                    scrollMaxY = height - heightPixels + DensityUtil.dip2px(InformationActivity.this, 12);
                }

                // The first press jumps to the comments. The next goes back to the last recorded
                // scrollY, but no further than scrollMaxY: e.g. scrollY 1500 with scrollMaxY 1116
                // scrolls to 1116.
                if (!isScrollComment) {
                    mSv.scrollTo(0, height);
                    isScrollComment = true;
                } else {
                    if (scrollY < scrollMaxY) {
                        mSv.scrollTo(0, scrollY);
                    } else {
                        mSv.scrollTo(0, scrollMaxY);
                    }
                    isScrollComment = false;
                }

                break;
            case R.id.layout_collect:
                //是否收藏
                HashMap<String, String> map = new HashMap<>();
                // The key here is "newid", while its value is titleid.
                map.put("newid", titleid);
                map.put("token", Utils.getToken());
                map.put("usertype", "1");
                String sign = SignUtil.getInstance().getSign(map);
                // The same request runs on every tap, and the server's raw code sets the state.
                // Code 100 means collected, with a toast; 1000 means not collected, with no toast;
                // any other code leaves the button unchanged.
                Api.getUrl().isCollect(sign, titleid, Utils.getToken(), "1")
                        .compose(RxSchedulers.io_main())//返回主线程
                        .subscribe(new RxSubscriber<BaseRespose>() {
                            @Override
                            protected void _onNext(BaseRespose baseRespose) {
                                if (baseRespose.getCode() == 100) {
                                    // newsDetail is the detail set in initdata's _onNext. It stays
                                    // null until that response arrives, and showShare reads it
                                    // too.
                                    if (newsDetail != null) {
                                        newsDetail.is_collect = 1;
                                    }
                                    mIbCollect.setSelected(true);
                                    Log.toast("收藏成功");
                                } else if (baseRespose.getCode() == 1000) {
                                    if (newsDetail != null) {
                                        newsDetail.is_collect = 0;
                                    }
                                    mIbCollect.setSelected(false);
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                Log.toast(message);
                            }
                        });

                break;
            case R.id.layout_share:
                // Sharing needs the loaded detail, so nothing is shared before it arrives.
                if (newsDetail != null) {
                    showShare();
                }
                break;
        }
    }

    /**
     * 跳到我的评论
     */
    public void jumpMyComment() {
        // Measures the WebView the same way as the message button if not yet done, then marks the
        // view as on the comments, so the next message-button press returns toward the article.
        if(height == 0){
            height = mWvContent.getHeight();
            scrollMaxY = height - heightPixels+ DensityUtil.dip2px(InformationActivity.this,12);
        }

        mSv.scrollTo(0, height);
        isScrollComment = true;

    }

    /**
     * The title, text, image and links come from the loaded detail in newsDetail.
     */
    private void showShare() {
        // ShareSDK is initialised on each share before the OnekeyShare is built. Both share links
        // are built from newsDetail.id, and the image path from thumb_url is appended to the
        // site's base address.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(newsDetail.title);
        // titleUrl跳转链接
        oks.setTitleUrl("https://news-portal.example/"+"app/newsviewShare?id="+newsDetail.id);
        // text是分享文本
        oks.setText(newsDetail.description);
        // imageUrl是图片的网络路径
        oks.setImageUrl("https://news-portal.example/"+newsDetail.thumb_url);
        // url链接
        oks.setUrl("https://news-portal.example/"+"app/newsviewShare?id="+newsDetail.id);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://news-portal.example/");
        // 启动分享GUI
        oks.show(this);
    }

}
