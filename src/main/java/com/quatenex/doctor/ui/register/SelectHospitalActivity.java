/*
 * Lets the user pick a hospital in three levels, province, city and hospital, each chosen in
 * SelectListActivity. A row tap sets tag to the level and id to the parent's id. onActivityResult
 * uses that same tag to decide which level the returned name and id fill and which lower levels
 * are cleared. The confirm button returns the hospital name and id to the caller with
 * RESULT_PRVINCES.
 */
package com.quatenex.doctor.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.widget.EmptyAutoHideTextView;

import com.quatenex.doctor.R;
import cn.zy.framework.util.Log;

public class SelectHospitalActivity extends TitleBarActivity {
    @BindView(R.id.select_hospital_province)
    RelativeLayout mSelectHospitalProvince;
    @BindView(R.id.select_hospital_city)
    RelativeLayout mSelectHospitalCity;
    @BindView(R.id.tv_province)
    EmptyAutoHideTextView mTvProvince;
    @BindView(R.id.iv_province)
    ImageView mIvProvince;
    @BindView(R.id.tv_city)
    EmptyAutoHideTextView mTvCity;
    @BindView(R.id.iv_city)
    ImageView mIvCity;
    @BindView(R.id.tv_hospital)
    EmptyAutoHideTextView mTvHospital;
    @BindView(R.id.iv_hospital)
    ImageView mIvHospital;
    private int tag = 0;//0 province 1 city 2:hospital
    /**
     * Parent id sent to the list screen: 0 for provinces, provinceId for cities, cityId for
     * hospitals.
     */
    private int id;
    private String name;


    /**
     * Zero means the level has not been chosen; the checks in onClick rely on that.
     */
    private  int provinceId,cityId,hospitalId;
    /**
     * Request code for the list screen; onActivityResult does not compare it, so tag alone
     * identifies which level a result belongs to.
     */
    public static final int REQUEST_ID = 1;
    /**
     * Result code sent back with the chosen hospital's name and id.
     */
    public static final int RESULT_PRVINCES = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hospital);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        setTitle("选择医院");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }

    @OnClick({R.id.select_hospital_province, R.id.select_hospital_city, R.id.select_hospital, R.id.bt_select_hospital})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_hospital_province:
                tag = 0;
                id = 0;
                break;
            case R.id.select_hospital_city:
                tag = 1;
                id = provinceId;

                break;
            case R.id.select_hospital:
                tag = 2;
                id = cityId;
                break;
            case R.id.bt_select_hospital:
                // -1 keeps the block after the switch from opening a list screen.
                tag = -1;
                // The shown hospital name, not hospitalId, decides whether a hospital has been
                // picked.
                if (!TextUtils.isEmpty(mTvHospital.getText().toString())) {
                    setResult(RESULT_PRVINCES,new Intent().putExtra("name",mTvHospital.getText().toString()).putExtra("id",hospitalId));
                    finish();
                } else
                    Log.toast("请选择医院");
                break;
        }
        if (tag !=-1){
            // Example: tapping the hospital row with a province but no city gives tag 2 and id 0,
            // so the city message is shown and no list opens.
            if (tag != 0 && provinceId == 0)
                Log.toast("请选择省份");
            else if (tag == 2 && id == 0)
                Log.toast("请选择城市");
            else {
                startActivityForResult(new Intent(this, SelectListActivity.class).putExtra("id", id).putExtra("tag", tag), REQUEST_ID);
            }
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without an Intent leaves every level as it was; any returned Intent is applied
        // whatever the result code.
        if (data!=null) {
            name = data.getStringExtra("name");
            switch (tag) {
                case 0:
                    // A missing id reads as 0, which the checks in onClick treat as nothing
                    // chosen.
                    provinceId = data.getIntExtra("id",0);
                    mTvProvince.setText(name);
                    // A new province drops the city and hospital picked under the old one.
                    cityId = hospitalId = 0;
                    mTvCity.setText("");
                    mTvHospital.setText("");
                    break;
                case 1:
                    cityId = data.getIntExtra("id",0);
                    mTvCity.setText(name);
                    // A new city keeps the province but drops the hospital picked under the old
                    // city.
                    hospitalId = 0;
                    mTvHospital.setText("");
                    break;
                case 2:
                    hospitalId = data.getIntExtra("id",0);
                    mTvHospital.setText(name);
                    break;
            }
        }
    }

}
