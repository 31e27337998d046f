/*
 * Lets the user pick one entry from a list fetched from the server and hands it back to the caller
 * through setResult. The integer extra "tag" chooses the title, whether the fee label shows and
 * which request runs. The "id" extra is used as the parent id for the region and hospital lookups.
 * Each request fills the one ListView through a QuickAdapter, then installs a click listener that
 * reads the tapped row from that same list, sets a result code and finishes the activity.
 */
package com.quatenex.doctor.ui.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.DensityUtil;

import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.Province;
import com.quatenex.doctor.utils.SignUtil;

import java.util.HashMap;
import java.util.List;

public class SelectListActivity extends TitleBarActivity {
    /**
     * The only list in the screen, reused by every mode; whichever request completes replaces both
     * its adapter and its click listener.
     */
    @BindView(R.id.lv_ProvinceOrCityOrHospital)
    ListView mLvProvinceOrCityOrHospital;
    /**
     * Fee label, made visible only when tag is 5.
     */
    @BindView(R.id.tv_zj)
    TextView mTvZj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province);
        ButterKnife.bind(this);
        // Defaults are id 0 and tag -1. A missing or unknown tag matches no case in either switch,
        // so no title is set, no request starts and the list stays empty.
        int id = getIntent().getIntExtra("id", 0);
        int tag = getIntent().getIntExtra("tag", -1);
        switch (tag) {
            case 0:
                setTitle("请选择您所在省份");
                break;
            case 1:
                setTitle("请选择您所在城市");
                break;
            case 2:
                setTitle("请选择您所在医院");
                break;
            case 3:
                setTitle("选择科室");
                break;
            case 4:
                setTitle("选择职称");
                break;
            case 5:
                setTitle("选择诊金");
                break;
        }
        // Tags 0, 1 and 2 all go through getData, so province, city and hospital lists come from
        // the same request and differ only by the parent id passed in.
        switch (tag) {
            case 0:
                mTvZj.setVisibility(View.GONE);
                getData(id);
                break;
            case 1:
                mTvZj.setVisibility(View.GONE);
                getData(id);
                break;
            case 2:
                mTvZj.setVisibility(View.GONE);
                getData(id);
                break;
            case 3:
                mTvZj.setVisibility(View.GONE);
                getDeparement();
                break;
            case 4:
                mTvZj.setVisibility(View.GONE);
                getzc();
                break;
            case 5:
                mTvZj.setVisibility(View.VISIBLE);
                getMoney();
                break;
        }
    }

    /**
     * Fetches fee options as plain strings; a tap returns the chosen text under "money" with
     * result code 5.
     */
    private void getMoney() {
        // This request takes no extra parameters, so the signature is built from a null map,
        // unlike getData, which signs its fatherid.
        String sign = SignUtil.getInstance().getSign(null);
        Api.getUrl().getMoney(sign)
                .compose(RxSchedulers.io_main()).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<String>>() {
                    @Override
                    protected void _onNext(List<String> data) {
                        stringAdadpter(data);
                        // The listener is set only after data arrives, and the lambda captures
                        // this same list, so position points at the row the adapter shows.
                        mLvProvinceOrCityOrHospital.setOnItemClickListener((parent, view, position, id) ->
                        {
                            String money = data.get(position);
                            Intent intent = new Intent().putExtra("money", money);
                            setResult(5, intent);
                            finish();
                        });
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * Shared by the fee and title lists; each call builds a fresh adapter that replaces any
     * earlier one on the list.
     */
    final void stringAdadpter(List<String> data) {
        QuickAdapter<String> zcAdapter = new QuickAdapter<String>(SelectListActivity.this, android.R.layout.simple_list_item_1) {


            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                TextView name = (TextView) helper.getView();
                // 44 dp is converted to pixels for the current screen, so every row keeps the same
                // minimum height.
                name.setMinHeight(DensityUtil.dip2px(SelectListActivity.this, 44));
                name.setTextColor(Color.parseColor("#323232"));
                name.setText(item);
            }
        };
        // The whole list is loaded into the adapter before it is attached to the ListView.
        zcAdapter.replaceAll(data);
        mLvProvinceOrCityOrHospital.setAdapter(zcAdapter);
    }

    /**
     * Fetches title options as strings; a tap returns the chosen text under "zcName" with result
     * code 4.
     */
    private void getzc() {
        String sign = SignUtil.getInstance().getSign(null);
        Api.getUrl().getTitle(sign)
                .compose(RxSchedulers.io_main()).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<String>>() {
                    @Override
                    protected void _onNext(List<String> zc) {
                        stringAdadpter(zc);
                        mLvProvinceOrCityOrHospital.setOnItemClickListener((parent, view, position, id) ->
                        {
                            String zcName = zc.get(position);
                            Intent intent = new Intent().putExtra("zcName", zcName);
                            setResult(4, intent);
                            finish();
                        });
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Departments arrive as Province objects. Flag 3 makes the adapter show their keshi field, and
     * a tap returns that same field under "keshi" with result code 3.
     */
    private void getDeparement() {
        String sign = SignUtil.getInstance().getSign(null);
        Api.getUrl().getDeparement(sign)
                .compose(RxSchedulers.io_main()).compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<Province>>() {
                    @Override
                    protected void _onNext(List<Province> provinces) {
                        adapter(provinces, 3);
                        mLvProvinceOrCityOrHospital.setOnItemClickListener((parent, view, position, id) ->
                        {
                            String keshi = provinces.get(position).keshi;
                            Intent intent = new Intent().putExtra("keshi", keshi);
                            setResult(3, intent);
                            finish();
                        });

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Loads the children of the given parent id. The id goes both into the signed map as fatherid
     * and into the request as an argument.
     */
    private void getData(int id) {
        HashMap<String, String> map = new HashMap<>();
        // String concatenation turns the int into decimal text, for example 12 becomes "12",
        // because the signing map holds strings.
        map.put("fatherid", "" + id);
        String sign = SignUtil.getInstance().getSign(map);
        Api.getUrl().getHospital(sign, id)
                .compose(RxSchedulers.io_main()).compose(RxHelper.handleResult()).subscribe(new RxSubscriber<List<Province>>() {
            @Override
            protected void _onNext(List<Province> provinces) {
                adapter(provinces, 0);
                mLvProvinceOrCityOrHospital.setOnItemClickListener((parent, view, position, id) ->
                {
                    // For tags 0, 1 and 2 alike, the tapped row's id and name are returned
                    // together with result code 2.
                    int fatherid = provinces.get(position).id;
                    String name = provinces.get(position).name;
                    Intent intent = new Intent().putExtra("id", fatherid).putExtra("name", name);
                    setResult(2, intent);
                    finish();

                });
            }

            @Override
            protected void _onError(String message) {

            }
        });

    }

    /**
     * flag only chooses which Province field is displayed; 3 shows keshi and any other value shows
     * name.
     */
    final void adapter(List<Province> data, int flag) {
        QuickAdapter<Province> provinceQuickAdapter = new QuickAdapter<Province>(SelectListActivity.this, android.R.layout.simple_list_item_1) {


            @Override
            protected void convert(BaseAdapterHelper helper, Province item) {
                TextView name = (TextView) helper.getView();
                name.setMinHeight(DensityUtil.dip2px(SelectListActivity.this, 44));
                name.setTextColor(Color.parseColor("#323232"));
                // flag 3 lists departments, which carry their name in keshi
                if (flag == 3)
                    name.setText(item.keshi);
                else
                    name.setText(item.name);
            }
        };
        provinceQuickAdapter.replaceAll(data);
        mLvProvinceOrCityOrHospital.setAdapter(provinceQuickAdapter);
    }

    @Override
    protected void initTitle() {
        // Replaces the title bar's back button image with the left arrow drawable.
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }
}
