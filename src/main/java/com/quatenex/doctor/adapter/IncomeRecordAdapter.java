/*
 * Pager adapter over a fixed list of pre-built page views, each showing one income-history list
 * loaded from the server when its page is instantiated. instantiateItem finds the page's ListView
 * and total TextView, then signs and sends an income request whose tag is the page index plus one.
 * When the result arrives, a QuickAdapter is filled with the records and the cash total is shown.
 * Only the page at index 1 opens order details on row click. The same View objects are added and
 * removed each time, so a page is refetched whenever the pager re-instantiates it.
 */
package com.quatenex.doctor.adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;

import com.google.gson.Gson;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.IncomeHistory;
import com.quatenex.doctor.ui.income.OrderDetailActivity;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IncomeRecordAdapter extends PagerAdapter {

    private final Gson gson;
    private List<View> pagers;

    public IncomeRecordAdapter(ArrayList<View> pagers) {
        this.pagers = pagers;
        gson = new Gson();
    }

    @Override
    public int getCount() {
        return pagers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page view is returned as its own key, so identity comparison suffices.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final View view = pagers.get(position);
        final ListView lv_data = (ListView) view.findViewById(R.id.lv_income_data);
        final TextView tv_income_money = (TextView) view.findViewById(R.id.tv_income_money);

        // Filled when the response arrives, so the click listener can map a row position to its
        // record id.
        final ArrayList<IncomeHistory.Record> list = new ArrayList<>();
        final QuickAdapter<IncomeHistory.Record> incomeHistoryQuickAdapter = new QuickAdapter<IncomeHistory.Record>(container.getContext(), R.layout.item_income_layout) {
            @Override
            protected void convert(BaseAdapterHelper helper, IncomeHistory.Record item) {
                helper.setText(R.id.tv_patient_name, item.caseX.name + "(" + item.caseX.gender + "," + item.caseX.age + "岁)");
                helper.setText(R.id.tv_income_money_item, "收入 : " + item.money);
                helper.setText(R.id.tv_income_time, item.time);
            }
        };
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        // The tag is the 1-based page number, so index 0 sends tag 1. The same value is passed to
        // income() below, so the signed parameters match the sent ones.
        map.put("tag", (position + 1) + "");
        String sign = SignUtil.getInstance().getSign(map);
        // A new request is made on every instantiation of this position.
        Api.getUrl().income(sign, Utils.getToken(), (position + 1)).compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<IncomeHistory>() {
                    @Override
                    protected void _onNext(IncomeHistory incomeHistory) {

                        list.addAll(incomeHistory.list);
                        tv_income_money.setText("¥" + incomeHistory.cashfee);
                        incomeHistoryQuickAdapter.replaceAll(incomeHistory.list);
                        lv_data.setAdapter(incomeHistoryQuickAdapter);


                    }

                    // Failures are ignored, leaving the page's list and total unchanged.
                    @Override
                    protected void _onError(String message) {


                    }
                });

        // Only page index 1 (tag 2) gets a row click that opens OrderDetailActivity with the
        // record's id as the "id" extra.
        if (position == 1) {
            lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    parent.getContext().startActivity(new Intent(parent.getContext(), OrderDetailActivity.class)
                            .putExtra("id", list.get(position).id));
                }
            });
        }
        container.addView(view);
        return view;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in pagers, so a later instantiateItem re-adds the same object.
        container.removeView(pagers.get(position));
    }
}
