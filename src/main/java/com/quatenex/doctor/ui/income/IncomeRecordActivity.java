/*
 * Shows two income tabs above a two-page ViewPager and keeps the tab highlight and the visible
 * page in step. Tapping a tab selects it and moves the pager, and swiping the pager updates the
 * tabs through onPageSelected. Both pages are inflated from the same layout and handed to
 * IncomeRecordAdapter. No data is loaded into them here.
 */
package com.quatenex.doctor.ui.income;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zy.framework.TitleBarActivity;

import com.quatenex.doctor.R;
import com.quatenex.doctor.adapter.IncomeRecordAdapter;

import java.util.ArrayList;

public class IncomeRecordActivity extends TitleBarActivity {
    @BindView(R.id.tv_doctor_Interrogation)
    TextView mTvDoctorInterrogation;
    @BindView(R.id.tv_divided_into_shour)
    TextView mTvDividedIntoShour;
    @BindView(R.id.vp_income_data)
    ViewPager mVpIncomeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_record);
        ButterKnife.bind(this);

        // initView runs first so the first tab starts highlighted, since the ViewPager does not
        // report the initial page 0 through onPageSelected.
        initView();
        iniData();
    }

    private void iniData() {
        ArrayList<View> pagers = new ArrayList<>();
        // Exactly two pages, matching the two tabs: position 0 is the first tab and position 1 the
        // second.
        for (int i = 0; i < 2; i++) {
            pagers.add(View.inflate(this, R.layout.list_income_record, null));
        }

        mVpIncomeData.setAdapter(new IncomeRecordAdapter(pagers));

        mVpIncomeData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 highlights the second tab, which is correct only while
                // there are exactly two pages.
                if (position == 0) {
                    mTvDoctorInterrogation.setSelected(true);
                    mTvDividedIntoShour.setSelected(false);

                } else {
                    mTvDoctorInterrogation.setSelected(false);
                    mTvDividedIntoShour.setSelected(true);

                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        mTvDoctorInterrogation.setSelected(true);
    }

    @Override
    protected void initTitle() {
        setTitle("收入记录");
        setBackButton(getResources().getDrawable(R.mipmap.left_arrow));
    }


    @OnClick({R.id.tv_doctor_Interrogation, R.id.tv_divided_into_shour})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_doctor_Interrogation:

                mTvDoctorInterrogation.setSelected(true);
                mTvDividedIntoShour.setSelected(false);
                // setCurrentItem fires onPageSelected when the page changes, which sets the same
                // selection again. The direct setSelected calls cover a tap on the tab already
                // shown, where no page change is reported.
                mVpIncomeData.setCurrentItem(0);
                break;
            case R.id.tv_divided_into_shour:

                mTvDoctorInterrogation.setSelected(false);
                mTvDividedIntoShour.setSelected(true);
                mVpIncomeData.setCurrentItem(1);
                break;
        }
    }
}
