/*
 * Lists the patients returned by the patient API, with each one's free-inquiry count, and lets the
 * user add to that count. initData builds the row adapter and fetches the list with a signed token
 * request. Only when the list arrives does it attach the adapter and call initEvent. Tapping a row
 * then opens a dialog whose confirm button posts the entered amount; on success the amount is
 * added to the local count and the list is refreshed.
 */
package com.quatenex.doctor.ui.selfcenter;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zy.framework.TitleBarActivity;
import cn.zy.framework.adapter.BaseAdapterHelper;
import cn.zy.framework.adapter.QuickAdapter;
import cn.zy.framework.dialog.ProgressDialogResponseSubscriber;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.quatenex.doctor.R;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.Patient;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class BindPatientActivity extends TitleBarActivity {

    @BindView(com.quatenex.doctor.R.id.lv_patient_data)
    ListView mLvPatientData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_patient);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Rows show the avatar, name and free-inquiry count; the adapter starts empty and is
        // filled by the fetch below.
        QuickAdapter<Patient> patientQuickAdapter = new QuickAdapter<Patient>(this, R.layout.item_bind_patient_layout) {
            @Override
            protected void convert(BaseAdapterHelper helper, Patient patient) {

                Glide.with(BindPatientActivity.this)
                        .load(patient.avatar)
                        .asBitmap()
                        .placeholder(R.drawable.head_normal)
                        .into(new BitmapImageViewTarget(helper.getView(R.id.cbi_ico)) {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                ImageView iv_ico = helper.getView(R.id.cbi_ico);
                                iv_ico.setImageDrawable(new BitmapDrawable(resource));
                            }
                        });
                // Concatenating with an empty string turns the numeric count into text, since
                // setText is given a String here.
                helper.setText(R.id.tv_patient_num, "" + patient.freeinquiry);
                helper.setText(R.id.tv_name, patient.name);
            }
        };

        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        String sign = SignUtil.getInstance().getSign(map);

        Api.getUrl().patient(sign, Utils.getToken())
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<Patient>>() {
                    @Override
                    protected void _onNext(List<Patient> patients) {
                        // The adapter is attached only after data arrives, and the click handler
                        // only after that, so rows cannot be tapped before the list is loaded.
                        patientQuickAdapter.replaceAll(patients);
                        mLvPatientData.setAdapter(patientQuickAdapter);
                        initEvent(patients, patientQuickAdapter);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Each tap builds a new dialog for that row. position indexes the same patients list that
     * filled the adapter, and both the list and the adapter are updated in place.
     */
    private void initEvent(List<Patient> patients, QuickAdapter<Patient> patientQuickAdapter) {
        mLvPatientData.setOnItemClickListener((parent, view, position, id) -> {
            View alterView = View.inflate(BindPatientActivity.this,R.layout.dialog_alter_num_layout,null);

            TextView tvAlterName = (TextView) alterView.findViewById(R.id.tv_alter_name);
            TextView tvAlterEnter = (TextView) alterView.findViewById(R.id.tv_alter_enter);
            EditText etAlterNum = (EditText) alterView.findViewById(R.id.et_alter_num);
            AlertDialog alterNum = new android.app.AlertDialog.Builder(BindPatientActivity.this).create();
            alterNum.setView(alterView);
            tvAlterName.setText(patients.get(position).name);
            tvAlterEnter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", Utils.getToken());
                    map.put("memberid", patients.get(position).id + "");
                    // The signed map holds the same token, member id and amount that addNum sends;
                    // the amount is the raw text of the field.
                    map.put("freeinquiry", etAlterNum.getText().toString());
                    String sign = SignUtil.getInstance().getSign(map);

                    Api.getUrl().addNum(sign, Utils.getToken(), patients.get(position).id, etAlterNum.getText().toString())
                            .compose(RxSchedulers.io_main())
                            .doOnNext(baseRespose -> {
                                if (baseRespose.success()) {
                                    // The entered amount is added to the current count, not set: a
                                    // count of 3 with 2 entered becomes 5. The text must parse as
                                    // a decimal integer for Integer.valueOf.
                                    patients.get(position).freeinquiry = patients.get(position).freeinquiry+Integer.valueOf(etAlterNum.getText().toString());
                                    patientQuickAdapter.notifyDataSetChanged();
                                    alterNum.dismiss();
                                }
                            })
                            .subscribe(new ProgressDialogResponseSubscriber
                                    .Builder(BindPatientActivity.this)
                                    .build());
                }
            });
        alterNum.show();
        });
    }

    @Override
    protected void initTitle() {
        setTitle("绑定患者");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }
}
