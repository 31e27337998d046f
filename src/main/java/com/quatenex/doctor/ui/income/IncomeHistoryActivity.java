/*
 * Lists the user's past withdrawal requests. onCreate binds the ListView, then initData builds a
 * row adapter, signs a token-only request and fetches the list through Api. Each row shows the
 * name with its status, the date and the amount. The adapter is attached to the ListView only
 * after the data arrives.
 */
package com.quatenex.doctor.ui.income;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.dialog.ProgressDialogResponseSubscriber;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.util.TimeUtil;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.IncomeList;
import cn.zy.framework.util.Log;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;

public class IncomeHistoryActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_history);
        ButterKnife.bind(this);

        initData();

    }

    /**
     * Bound by ButterKnife.bind in onCreate before initData uses it, so it is ready when the
     * response callback sets the adapter.
     */
    @BindView(R.id.income_list)
    ListView mIncomeList;

    private void initData() {
        // Each row fills three TextViews from one IncomeList item; the adapter starts empty and is
        // filled by replaceAll when the response arrives.
        QuickAdapter<IncomeList> listQuickAdapter = new QuickAdapter<IncomeList>(this, R.layout.item_income_list_layout) {
            @Override
            protected void convert(BaseAdapterHelper helper, IncomeList item) {
                // Name and status are joined as "name(status)", e.g. name "A" with status "ok"
                // shows "A(ok)".
                helper.setText(R.id.income_list_name, item.name + "(" + item.status + ")");
                // addtime is a long, so seconds become milliseconds in long arithmetic. For
                // example, 1500000000 becomes 1500000000000, which is beyond int range.
                helper.setText(R.id.income_list_time, TimeUtil.formatData(TimeUtil.dateFormatYMD, item.addtime * 1000));
                // Money is shown as received, prefixed with the yuan sign and with no formatting.
                helper.setText(R.id.income_list_money, "￥" + item.money);
            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        // Only the token is signed because the request carries only the sign and the token.
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().appliList(sign, Utils.getToken())
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .doOnNext(incomeLists -> {
                    // A null list leaves the ListView without an adapter and shows a toast; an
                    // empty non-null list attaches the adapter with no rows and shows nothing.
                    if (incomeLists != null) {
                        listQuickAdapter.replaceAll(incomeLists);
                        mIncomeList.setAdapter(listQuickAdapter);
                    } else {
                        Log.toast("暂无收入记录");
                    }
                })
                .subscribe(new ProgressDialogResponseSubscriber.Builder(this).build());

    }

    @Override
    protected void initTitle() {
        setTitle("提现记录");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

}
