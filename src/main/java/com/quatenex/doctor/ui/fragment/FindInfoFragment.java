/*
 * Lists news items page by page under a grid of labels. initLab loads the labels once and marks
 * the first one selected. getData fetches one page for the current labelId and page, then replaces
 * or appends according to isRefresh. A pull-down resets to page 1, a pull-up advances the page,
 * and tapping a label selects it, clears the list and starts again at page 1. Tapping an item
 * opens InformationActivity with that item's id.
 */
package com.quatenex.doctor.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.base.BaseFragment;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.Log;
import cn.zy.framework.widget.MaxHeightGridView;
import cn.zy.framework.widget.MaxHeightListView;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.FindInfo;
import com.quatenex.doctor.ui.findinfo.InformationActivity;
import com.quatenex.doctor.utils.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindInfoFragment extends BaseFragment {

    @BindView(R.id.grid_bq)
    MaxHeightGridView mGridBq;
    @BindView(R.id.listview)
    MaxHeightListView mListview;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mRefreshLayout;
    /**
     * All loaded items for the current label, in display order; list view positions index straight
     * into it.
     */
    private List<FindInfo> list = new ArrayList<>();
    /**
     * Replaced by the server's list in initLab; after a grid click, exactly one entry has selected
     * set.
     */
    private List<FindInfo> lableList = new ArrayList<>();
    /**
     * Page number sent with each request; 1 is the first page.
     */
    private int page = 1;
    /**
     * Starts at 0 and is set only when a label is tapped, so the first getData call sends id 0.
     */
    private int labelId;
    /**
     * Tells getData's callbacks whether to replace or append and which indicator to finish; true
     * for the first load.
     */
    private boolean isRefresh = true;
    private boolean isFirst = false;
    private QuickAdapter<FindInfo> lableQuickAdapter;
    private QuickAdapter findQuickAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Selected labels get the filled background and white text, and the others get the outline
        // background and a fixed text color. convert runs for each row, so both branches must set
        // both properties.
        lableQuickAdapter = new QuickAdapter<FindInfo>(getActivity(), R.layout.item_grid2) {
            @Override
            protected void convert(BaseAdapterHelper helper, FindInfo item) {
                TextView tv = helper.getView(R.id.tv);
                if (item.selected) {
                    tv.setBackgroundResource(R.drawable.shape_bq2);
                    tv.setTextColor(Color.WHITE);
                } else {
                    tv.setTextColor(0xFF58A5F8);
                    tv.setBackgroundResource(R.drawable.shape_bq);
                }
                helper.setText(R.id.tv, item.label);
            }
        };
        findQuickAdapter = new QuickAdapter<FindInfo>(getActivity(), R.layout.item_find_news) {
            @Override
            protected void convert(BaseAdapterHelper helper, FindInfo item) {
                helper.setText(R.id.title, item.title);
                helper.setText(R.id.time, item.create_time);
                helper.setText(R.id.read_num, item.read);
                helper.setText(R.id.comment_num, item.commentnum);
                helper.setText(R.id.author, item.author);
                helper.setText(R.id.description, item.description);
                ImageView imageView = helper.getView(R.id.img_new);
                // Thumbnails are relative paths joined to the site prefix; the placeholder shows
                // until the image loads.
                Glide.with(getActivity()).load("https://portal.example/" + item.thumb_url).placeholder(R.mipmap.new_img1).fitCenter().into(imageView);
            }
        };
        // The label and news requests start here and complete independently; each one sets its own
        // adapter when its first data arrives.
        refreshLayout();
        initView();
        initLab();
        getData();
        return rootView;
    }

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_find_info;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refreshLayout() {
        SinaRefreshView headerView = new SinaRefreshView(getContext());
        mRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getContext());
        mRefreshLayout.setBottomView(loadingView);
        mRefreshLayout.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefresh = true;
                // Load-more is switched back on here because a "102" error may have turned it off.
                mRefreshLayout.setEnableLoadmore(true);
                page = 1;
                getData();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isRefresh = false;
                // page is advanced before the request is sent, and taken back if it fails.
                page += 1;
                getData();
            }
        });

    }

    private void initLab() {
        // The label request is signed with no parameters.
        String sign = SignUtil.getInstance().getSign(null);
        Api.getUrl().getLableList(sign)
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<FindInfo>>() {
                    @Override
                    protected void _onNext(List<FindInfo> findInfoLables) {
                        lableList = findInfoLables;
                        // The first label is marked selected unconditionally, so an empty label
                        // list throws at get(0).
                        lableList.get(0).selected = true;
                        lableQuickAdapter.replaceAll(lableList);
                        mGridBq.setAdapter(lableQuickAdapter);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                    }
                });
    }

    private void getData() {
        // The sign covers the same id and page that go to infoList, as strings; e.g. labelId 3 and
        // page 2 sign the map {id=3, page=2}.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", labelId + "");
        map.put("page", page + "");
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().infoList(sign,labelId,page)
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<FindInfo>>(getActivity(),true) {
                    @Override
                    protected void _onNext(List<FindInfo> findInfos) {
                        // A refresh replaces the items and a load-more appends to them; either
                        // way its indicator is finished, also when the list was empty.
                        if (isRefresh) {
                            list.clear();
                            mRefreshLayout.finishRefreshing();
                        }else {
                            mRefreshLayout.finishLoadmore();
                        }
                        // A null or empty page adds nothing, but the list is still pushed to the
                        // adapter below.
                        if (findInfos != null && findInfos.size() != 0) {
                            list.addAll(findInfos);
                        }
                        findQuickAdapter.replaceAll(list);
                        // On page 1 the adapter is attached to the list view again; later pages
                        // only notify, because it is already attached.
                        if (page == 1) {
                            mListview.setAdapter(findQuickAdapter);
                        } else {
                            findQuickAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (isRefresh) {
                            mRefreshLayout.finishRefreshing();
                        } else {
                            mRefreshLayout.finishLoadmore();
                        }
                        // A failed load-more asks for the same page again next time.
                        if (page != 1) {
                            page -= 1;
                        }
                        // On "101" the current list is redrawn as it is. On "102" load-more is
                        // switched off until a pull-down refresh or a label tap turns it back on.
                        if (message.equals("101")) {
                            findQuickAdapter.replaceAll(list);
                            findQuickAdapter.notifyDataSetChanged();
                        } else if (message.equals("102")) {
                            mRefreshLayout.setEnableLoadmore(false);
                        }
                    }
                });
    }

    private void initView() {
        getActivity().setTitle("发现资讯");
        // Only the tapped label keeps selected, then paging restarts at page 1 for its id.
        mGridBq.setOnItemClickListener((parent, view, position, rowId) -> {
            for (int i = 0; i < lableList.size(); i++) {
                if (position == i) {
                    lableList.get(i).selected = true;
                } else {
                    lableList.get(i).selected = false;
                }
            }
            lableQuickAdapter.notifyDataSetChanged();
            labelId = lableList.get(position).id;
            // isRefresh is left as it was: if the last action was a load-more, page 1 for the new
            // label is appended to the now-empty list and finishLoadmore is called.
            list.clear();
            page = 1;
            mRefreshLayout.setEnableLoadmore(true);
            getData();
        });

        // The item's own id is passed as the "titleid" string extra.
        mListview.setOnItemClickListener((parent, view, position, id) -> {
            // position matches list because replaceAll is always given list itself.
            FindInfo find = list.get(position);
            startActivity(new Intent(getActivity(), InformationActivity.class).putExtra
                    ("titleid", "" + find.id));
        });

    }

}
