/*
 * Shows one order. The order id comes from the "id" intent extra, a signed request fetches its
 * details, and the result fills eight views. Views are bound in onCreate before initData starts
 * the request, because the callback writes into them. Errors reach the user only as a toast of the
 * message.
 */
package com.quatenex.doctor.ui.income;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.Log;

import com.bumptech.glide.Glide;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.OrderDetail;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;

public class OrderDetailActivity extends TitleBarActivity {
    @BindView(R.id.iv_order_detail_pic)
    ImageView mIvOrderDetailPic;
    @BindView(R.id.tv_order_detail_name)
    TextView mTvOrderDetailName;
    @BindView(R.id.tv_order_detail_allmoney)
    TextView mTvOrderDetailAllmoney;
    @BindView(R.id.tv_order_detail_fc)
    TextView mTvOrderDetailFc;
    @BindView(R.id.tv_order_detail_num)
    TextView mTvOrderDetailNum;
    @BindView(R.id.tv_order_detail_time)
    TextView mTvOrderDetailTime;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_orderdetail_price)
    TextView mTvOrderdetailPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        // The id goes both into the signed map and into the request, so both carry the same value;
        // a missing extra puts null in both.
        String qid = getIntent().getStringExtra("id");

        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("id", qid);
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().orderDetail(sign, Utils.getToken(), qid)
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<OrderDetail>() {
                    @Override
                    protected void _onNext(OrderDetail orderDetail) {

                        // The img field is a path appended to a fixed base address before Glide
                        // loads it into the picture view.
                        Glide.with(OrderDetailActivity.this).load("https://images.example/" + orderDetail.img).into(mIvOrderDetailPic);
                        mTvOrderDetailName.setText(orderDetail.product_name);
                        // Price, total and performance income are concatenated with the ¥ sign, so
                        // they appear exactly as the server formatted them.
                        mTvOrderdetailPrice.setText("¥ " + orderDetail.product_price);
                        mTvOrderDetailAllmoney.setText("总计 : ¥" + orderDetail.allprice);
                        mTvOrderDetailFc.setText("绩效收入 : ¥" + orderDetail.fen_money);

                        // Order number, creation time and status are shown unchanged, with no date
                        // conversion here.
                        mTvOrderDetailNum.setText(orderDetail.orderid);
                        mTvOrderDetailTime.setText(orderDetail.create_time);
                        mTvOrderStatus.setText(orderDetail.status);

                    }

                    @Override
                    protected void _onError(String message) {
                        Log.toast(message);
                    }
                });
    }

    @Override
    protected void initTitle() {
        setTitle("订单详情");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }
}
