/*
 * Shows one patient's case record: a header with personal details and organ findings, a block of
 * four fixed report types with image thumbnails, and a list of freely collected items below it.
 * onCreateView finds the list, and initView inflates the header, binds every @BindView field into
 * it and attaches it to the list. getCase then requests the case for the "patientid" argument.
 * When the result arrives, init fills the header text, getFreeCase replaces the list adapter, and
 * getNormalCase fills the report rows. The subscription is kept so that onDestroyView can cancel
 * it.
 */
package com.quatenex.doctor.ui.workbench;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zy.framework.base.BaseFragment;
import cn.zy.framework.rx.RxHelper;
import cn.zy.framework.rx.RxSchedulers;
import cn.zy.framework.rx.RxSubscriber;
import cn.zy.framework.util.DensityUtil;
import cn.zy.framework.widget.MaxHeightListView;

import com.bumptech.glide.Glide;
import com.quatenex.doctor.R;
import com.quatenex.doctor.adapter.ScanReportAdapter;
import com.quatenex.doctor.api.Api;
import com.quatenex.doctor.bean.Case;
import com.quatenex.doctor.utils.SignUtil;
import com.quatenex.doctor.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class CaseFragment extends BaseFragment {
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.tv_type4)
    TextView tv_type4;
    @BindView(R.id.medical_process_urls1)
    LinearLayout medical_process_urls1;
    @BindView(R.id.medical_process_urls2)
    LinearLayout medical_process_urls2;
    @BindView(R.id.medical_process_urls3)
    LinearLayout medical_process_urls3;
    @BindView(R.id.medical_process_urls4)
    LinearLayout medical_process_urls4;
    @BindView(R.id.name)
    TextView tv_name;
    @BindView(R.id.sex)
    TextView tv_sex;
    @BindView(R.id.age)
    TextView tv_age;
    @BindView(R.id.weight)
    TextView tv_weight;
    @BindView(R.id.zl_name)
    TextView tv_zl_name;
    @BindView(R.id.sure_time)
    TextView tv_sure_time;
    @BindView(R.id.ishistory)
    TextView tv_ishistory;
    @BindView(R.id.status)
    TextView tv_status;
    @BindView(R.id.desc_xz)
    TextView tv_desc_xz;
    @BindView(R.id.desc_gz)
    TextView tv_desc_gz;
    @BindView(R.id.desc_sz)
    TextView tv_desc_sz;
    @BindView(R.id.desc_nao)
    TextView tv_desc_nao;
    @BindView(R.id.desc_other)
    TextView tv_desc_other;
    @BindView(R.id.isshow)
    TextView tv_isshow;
    @BindView(R.id.time1)
    TextView tv_time1;
    @BindView(R.id.time2)
    TextView tv_time2;
    @BindView(R.id.time3)
    TextView tv_time3;
    @BindView(R.id.time4)
    TextView tv_time4;
    @BindView(R.id.remark1)
    TextView remark1;
    @BindView(R.id.remark2)
    TextView remark2;
    @BindView(R.id.remark3)
    TextView remark3;
    @BindView(R.id.remark4)
    TextView remark4;
    @BindView(R.id.stas1)
    TextView stas1;
    @BindView(R.id.stas2)
    TextView stas2;
    @BindView(R.id.stas3)
    TextView stas3;
    @BindView(R.id.stas4)
    TextView stas4;
    /**
     * Looked up by hand in onCreateView, because ButterKnife here binds only to the header view,
     * not to the fragment root.
     */
    MaxHeightListView mBlList;
    private List<Case.Fixed> freeListData = new ArrayList<>();//自由采集的图片地址集合
    private List<Case.Fixed> normalListData = new ArrayList<>();//常规采集的图片地址集合
    /**
     * Set by getCase and cancelled in onDestroyView.
     */
    private Subscription caseSubscription;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_case_layout;
    }

    /**
     * Finishes the whole hosting activity instead of popping this fragment.
     */
    public void onBackPressed() {
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The list must be found before initView, which adds the header and adapter to it.
        mBlList = (MaxHeightListView) view.findViewById(R.id.bl_list);
        // initView binds the header fields before the request starts, so they are set when the
        // result callback writes to them.
        initView();
        getCase();
        return view;
    }

    private void getCase() {
        // The fragment must be created with an arguments bundle, and the patient id is read from
        // its "patientid" key.
        String patientid = getArguments().getString("patientid");
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("token", Utils.getToken());
        map.put("patientid",patientid);
        // The signature is computed over the same token and patientid that go into the request. If
        // another parameter is sent, it has to be added to the map as well.
        String sign = SignUtil.getInstance().getSign(map);
        caseSubscription = Api.getUrl().getCase(sign,Utils.getToken(),patientid)
                .compose(RxSchedulers.io_main())
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<Case>() {
                    @Override
                    protected void _onNext(Case aCase) {
                        // The header is filled first, then the free list, then the fixed report
                        // rows, all from the same response.
                        init(aCase);
                        getFreeCase(aCase);
                        getNormalCase(aCase);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A case arriving after the view is gone is dropped; onCreateView asks for it again.
        caseSubscription.unsubscribe();
    }

    private void getFreeCase(Case aCase) {
        freeListData.clear();
        // The field is replaced by the server list rather than filled. When supply is null, the
        // field keeps its emptied list and the adapter set in initView() stays in place.
        if (aCase.supply!=null) {
            freeListData = aCase.supply;
            mBlList.setAdapter(new ScanReportAdapter(freeListData));

        }
    }

    /**
     * Each fixed report goes to one of four rows according to its type. Type 1 is pathology, 2
     * imaging, 3 laboratory test and 4 discharge record. Any other type is ignored. Each row is
     * cleared before it is filled, so when two reports share a type, the later one's text and
     * thumbnails replace the earlier one's.
     */
    private void getNormalCase(Case aCase) {
        normalListData.clear();
        normalListData = aCase.fixed;
        for (Case.Fixed caseReport : normalListData) {
            String[] urls = TextUtils.split(caseReport.urls,",");
            // Each thumbnail is a 50dp square with a 10dp right margin. One params object is
            // shared by all thumbnails of a report.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 50), DensityUtil.dip2px(getActivity(), 50));
            layoutParams.setMargins(0, 0, DensityUtil.dip2px(getActivity(), 10), 0);
            switch (caseReport.type){
                case 1:
                    tv_time1.setText(caseReport.addtime);
                    tv_type1.setText("病理报告");
                    remark1.setText(caseReport.remark);
                    stas1.setText("报告:");
                    // Old thumbnails are cleared, so loading the case again does not add a second
                    // set of images.
                    medical_process_urls1.removeAllViews();
                    // TextUtils.split gives an empty array for "", so no thumbnails are added. For
                    // "a.jpg,,b.jpg" it gives three entries: a.jpg and b.jpg are added, and the
                    // empty middle entry is skipped.
                    for (int j = 0; j < urls.length; j++) {
                        ImageView imageView = getImage(urls, layoutParams, j);
                        if (imageView == null) continue;
                        medical_process_urls1.addView(imageView);
                    }
                    break;
                case 2:
                    tv_time2.setText(caseReport.addtime);
                    tv_type2.setText("影像报告");
                    remark2.setText(caseReport.remark);
                    stas2.setText("报告:");
                    medical_process_urls2.removeAllViews();
                    // Empty entries are skipped in the same way as in the pathology row above.
                    for (int j = 0; j < urls.length; j++) {
                        ImageView imageView = getImage(urls, layoutParams, j);
                        if (imageView == null) continue;
                        medical_process_urls2.addView(imageView);
                    }
                    break;
                case 3:
                    stas3.setText("报告:");
                    tv_time3.setText(caseReport.addtime);
                    tv_type3.setText("检验报告");
                    remark3.setText(caseReport.remark);
                    medical_process_urls3.removeAllViews();
                    for (int j = 0; j < urls.length; j++) {
                        ImageView imageView = getImage(urls, layoutParams, j);
                        if (imageView == null) continue;
                        medical_process_urls3.addView(imageView);
                    }
                    break;
                case 4:
                    tv_time4.setText(caseReport.addtime);
                    // Only the discharge row uses the "记录:" label. The other three rows use "报告:".
                    tv_type4.setText("出院记录");
                    stas4.setText("记录:");
                    remark4.setText(caseReport.remark);
                    medical_process_urls4.removeAllViews();
                    for (int j = 0; j < urls.length; j++) {
                        ImageView imageView = getImage(urls, layoutParams, j);
                        if (imageView == null) continue;
                        medical_process_urls4.addView(imageView);
                    }
                    break;
                default:
                    break;
            }



        }
    }

    @Nullable
    private ImageView getImage(final String[] urls, LinearLayout.LayoutParams layoutParams, final int j) {
        ImageView imageView;
        if(TextUtils.isEmpty(urls[j])){
            imageView = null;
        }else{
            imageView = new ImageView(getActivity());
            imageView.setLayoutParams(layoutParams);
            // The listener captures the array and the index, so a tap opens the full image for
            // this entry in ShowBigImgActivity through the "url" extra.
            imageView.setOnClickListener(view -> startActivity(new Intent(getActivity(),ShowBigImgActivity.class).putExtra("url",urls[j])));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide first loads a preview at 0.3 of the full size into the view and then replaces
            // it with the full image.
            Glide.with(getActivity()).load(urls[j]).thumbnail(0.3f).into(imageView);
        }
        return imageView;
    }

    private void initView() {
        View head = View.inflate(getActivity(), R.layout.item_head_scan_report, null);
        // The @BindView ids are in the header layout, so binding to the header is what fills those
        // fields.
        ButterKnife.bind(this, head);
        // The header is added before the adapter is set, which older ListView versions require.
        // The first adapter wraps the still-empty free list.
        mBlList.addHeaderView(head, null, true);
        mBlList.setAdapter(new ScanReportAdapter(freeListData));
    }

    private void init(Case mCase) {
        // A null case leaves the header exactly as it was inflated.
        if(mCase != null){
            tv_name.setText(mCase.name);
            tv_sex.setText(mCase.gender);
            tv_age.setText(mCase.age + "岁");
            // Each line is a blue, bold HTML label followed by the raw value, and Html.fromHtml
            // renders the markup. A null value appears as the text "null".
            String weight = "<font color='#2CAEDE' font-size='36px'><b>体      重：</b></font>" + mCase.weight;
            tv_weight.setText(Html.fromHtml(weight));
            String zl_name = "<font color='#2CAEDE' font-size='36px'><b>肿瘤名称：</b></font>" + mCase.result;
            tv_zl_name.setText(Html.fromHtml(zl_name));
            String sure_time = "<font color='#2CAEDE' font-size='36px'><b>确诊时间：</b></font>" + mCase.diagnosistime;
            tv_sure_time.setText(Html.fromHtml(sure_time));
            // The text reads "有" only when ishistory is "1"; any other value, including null,
            // gives "无".
            String ishistory = "<font color='#2CAEDE' font-size='36px'><b>有无家族史：</b></font>" + ("1".equals(mCase.ishistory) ? "有" : "无");
            // The view is only ever made visible here and never hidden. For values other than "1",
            // it keeps the visibility it has in the layout.
            if ("1".equals(mCase.ishistory)){
                tv_ishistory.setVisibility(View.VISIBLE);
            }
            tv_ishistory.setText(Html.fromHtml(ishistory));
            String status = "<font color='#2CAEDE' font-size='36px'><b>体力状态：</b></font>" + mCase.physical;
            tv_status.setText(Html.fromHtml(status));
            // Each organ line shows the symptom text and becomes visible when its flag is "1".
            // Otherwise it is set to "无" and hidden with GONE.
            String desc_xz = "<font color='#2CAEDE' font-size='36px'><b>心      脏：</b></font>" + ("1".equals(mCase.isheart) ? mCase.heartsymptom : "无");
            if ("1".equals(mCase.isheart)){
                tv_desc_xz.setVisibility(View.VISIBLE);
            }else {
                tv_desc_xz.setVisibility(View.GONE);
            }
            tv_desc_xz.setText(Html.fromHtml(desc_xz));
            String desc_gz = "<font color='#2CAEDE' font-size='36px'><b>肝      脏：</b></font>" + ("1".equals(mCase.isliver) ? mCase.liversymptom : "无");
            if ("1".equals(mCase.isliver)) {
                tv_desc_gz.setVisibility(View.VISIBLE);
            }else {
                tv_desc_gz.setVisibility(View.GONE);
            }
            tv_desc_gz.setText(Html.fromHtml(desc_gz));
            String desc_sz = "<font color='#2CAEDE' font-size='36px'><b>肾      脏：</b></font>" + ("1".equals(mCase.iskidney) ? mCase.kidneysymptom : "无");
            if ("1".equals(mCase.iskidney)) {
                tv_desc_sz.setVisibility(View.VISIBLE);
            }else {
                tv_desc_sz.setVisibility(View.GONE);
            }
            tv_desc_sz.setText(Html.fromHtml(desc_sz));
            String desc_nao = "<font color='#2CAEDE' font-size='36px'><b>脑&nbsp;&nbsp;&nbsp;&nbsp;：</b></font>" + ("1".equals(mCase.isbrain) ? mCase.brainsymptom : "无");
            if ("1".equals(mCase.isbrain)) {
                tv_desc_nao.setVisibility(View.VISIBLE);
            }else {
                tv_desc_nao.setVisibility(View.GONE);
            }
            tv_desc_nao.setText(Html.fromHtml(desc_nao));
            String desc_other = "<font color='#2CAEDE' font-size='36px'><b>其他：</b></font>" + ("1".equals(mCase.isother)?mCase.other : "无");
            if ("1".equals(mCase.isother)){
                tv_desc_other.setVisibility(View.VISIBLE);
            }else {
                tv_desc_other.setVisibility(View.GONE);
            }
            tv_desc_other.setText(Html.fromHtml(desc_other));
            // tv_isshow is the opposite of the five organ lines. It is shown only when none of the
            // flags is "1". For example, if every flag is "0" it is visible, and if only isliver
            // is "1" it is hidden.
            if ("1".equals(mCase.isbrain) || "1".equals(mCase.isother) || "1".equals(mCase.iskidney) || "1".equals(mCase.isliver) || "1".equals(mCase.isheart)) {
                tv_isshow.setVisibility(View.GONE);
            }else {
                tv_isshow.setVisibility(View.VISIBLE);
            }
        }



    }
}
