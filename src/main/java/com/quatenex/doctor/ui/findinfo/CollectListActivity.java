/*
 * Shows the user's collected news items with a search box and pull-up paging, loaded through a
 * signed getCollectList request. onCreate sets up the refresh layout, builds the adapter and
 * requests page 1, then attaches item clicks that open InformationActivity. The fields page,
 * search and count, together with the single list datas, are shared between the search button,
 * load-more and the response handlers. Each response either replaces datas (page 1) or appends to
 * it, and then refills the adapter from datas.
 */
package com.quatenex.doctor.ui.findinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.FindInfo;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏列表
 */

public class CollectListActivity extends TitleBarActivity {

    @BindView(R.id.activity_search_info)
    LinearLayout mActivitySearchInfo;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.refreshLayout1)
    TwinklingRefreshLayout mRefreshLayout;

    /**
     * Every update passes through replaceAll(datas), so the adapter's rows always match datas
     * position for position.
     */
    private QuickAdapter findQuickAdapter;
    /**
     * The 1-based page number that searchContent sends. The search button resets it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    /**
     * Stays null until the search button is first tapped. Load-more reuses the last search text
     * kept here.
     */
    private String search;
    /**
     * A one-time gate: set to 1 by the first empty search and never reset in this class.
     */
    private int count = 0;
    /**
     * The one list the adapter is filled from. Item clicks index into it directly.
     */
    private List<FindInfo> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before the layout is inflated, so the search box does not bring up the keyboard when
        // the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_list);
        ButterKnife.bind(this);
        refreshLayout();
        // The adapter must be attached before the first request, because _onNext calls replaceAll
        // on it.
        getSearchList();
        initEvent();
    }

    private void initEvent() {
        mListview.setOnItemClickListener((parent, view, position, id) -> {
            // position matches datas because the adapter is always refilled from datas.
            FindInfo find = datas.get(position);
            // The numeric id is passed as a string extra named "titleid".
            startActivity(new Intent(this, InformationActivity.class).putExtra("titleid",""+find.id));
        });
    }

    /**
     * Installs the Sina-style pull header and the loading footer, and routes load-more to the next
     * page of the current search.
     */
    private void refreshLayout() {

        SinaRefreshView headerView = new SinaRefreshView(this);
        mRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mRefreshLayout.setBottomView(loadingView);
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh sends no request; it only closes the header after 2000 ms and
                // leaves the list unchanged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is raised before the request and lowered again when it fails, so the next
                // load-more asks for the same page.
                page += 1;
                searchContent(search);
            }
        });
    }

    /**
     * Creates the row adapter and sends the first request. At this point search is still null, so
     * page 1 is fetched with an empty title.
     */
    private void getSearchList() {
        findQuickAdapter = new QuickAdapter<FindInfo>(this, R.layout.item_find_news) {
            @Override
            protected void convert(BaseAdapterHelper helper, FindInfo item) {
                helper.setText(R.id.title, item.title);
                helper.setText(R.id.time, item.create_time);
                helper.setText(R.id.read_num, item.read);
                helper.setText(R.id.comment_num, item.commentnum);
                helper.setText(R.id.author, item.author);
                helper.setText(R.id.description, item.description);
                ImageView imageView = helper.getView(R.id.img_new);
                // thumb_url is a relative path appended to the media host. Loading through the
                // activity ties each image request to this screen's lifecycle.
                Glide.with(CollectListActivity.this).
                        load("https://media.example/" + item.thumb_url).
                        into(imageView);
            }
        };
        mListview.setAdapter(findQuickAdapter);
        searchContent(search);
    }


    @OnClick({R.id.tv_search})
    public void onClick() {
        // The text is stored in the field so later load-more calls keep using it. For example,
        // typing "abc" and tapping fetches page 1 with title "abc"; a later pull-up fetches page 2
        // with the same title.
        search = mEtSearch.getText().toString();
        // Empty text requests only while nothing is loaded and only once. Non-empty text always
        // requests. A search that is sent starts again at page 1.
        if (TextUtils.isEmpty(search) && count != 1 && datas.size() == 0) {
            count = 1;
            page = 1;
            searchContent(search);
        } else if (!TextUtils.isEmpty(search)) {
            page = 1;
            searchContent(search);
        }
    }

    /**
     * 搜索资讯
     */
    private void searchContent(String search) {
        // The parameter shadows the field. null becomes "", so the sign map and the request both
        // carry an empty title.
        if (search==null){
            search="";
        }
        // The four signed keys (token, usertype "1", page, title) must hold the same values as the
        // getCollectList arguments, or the sign will not match.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("usertype", "1");
        map.put("page", page + "");
        map.put("title", search);
        String sign = SignUtil.getInstance().getSign(map);
        Api
                .getUrl()
                .getCollectList(sign, Utils.getToken(), "1", page, search)
                .compose(RxSchedulers.io_main()).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<FindInfo>>() {
                    @Override
                    protected void _onNext(List<FindInfo> findInfos) {
                        // An empty result returns early. On page 1 nothing matches a new search,
                        // so the old results go.
                        if (findInfos == null || findInfos.size() == 0) {
                            // no more pages: stop the load-more indicator
                            if (page != 1) {
                                mRefreshLayout.finishLoadmore();
                            } else {
                                datas.clear();
                                findQuickAdapter.replaceAll(datas);
                            }
                            return;
                        }
                        // Page 1 replaces the list and later pages append to it. For example, 20
                        // rows plus a page 2 of 10 gives 30 rows.
                        if (page == 1) {
                            datas.clear();
                        }
                        datas.addAll(findInfos);
                        findQuickAdapter.replaceAll(datas);
                        if (page != 1) {
                            mRefreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The load-more footer is closed on every error, including a page-1
                        // search.
                        mRefreshLayout.finishLoadmore();
                        // Nothing matches a new search: the old results go.
                        if ("101".equals(message) && page == 1) {
                            datas.clear();
                            findQuickAdapter.replaceAll(datas);
                        }
                        // A failed load-more asks for the same page again next time.
                        if (page != 1) {
                            page -= 1;
                        }
                    }
                });

    }

    @Override
    protected void initTitle() {
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
        setTitle("我的收藏");
    }
}
