/*
 * A pull-to-refresh profile screen that fetches the current doctor and binds it into an embedded
 * info layout, plus four rows that open settings, orders, user info and a messages web page.
 * onCreate has the application's component inject accountInfoService, which the pull-down refresh
 * then uses. The doctor field outlives the view: setDoctor stores it, and onViewCreated binds it
 * again each time a view is created.
 */
package com.quatenex.doctor;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatenex.doctor.account.AccountInfoService;
import com.quatenex.doctor.account.UserInfoFragment;
import com.quatenex.doctor.databinding.UserSimpleInfoLayoutBinding;
import com.quatenex.doctor.model.Doctor;
import com.quatenex.doctor.order.OrderListFragment;
import com.cylarix.frameworks.app.PullToRefreshScrollFragment;
import com.cylarix.frameworks.app.WebViewFragment;
import com.cylarix.frameworks.wasp.PullToRefreshBaseCallBack;

import javax.inject.Inject;

public class UserProfileFragment extends PullToRefreshScrollFragment {
    Doctor doctor;
    @Inject
    AccountInfoService accountInfoService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here, before any view exists, so accountInfoService is already set
        // when a pull-down can trigger refreshDoctorInfo.
        super.onCreate(savedInstanceState);
        ((DDApplication) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    protected void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        refreshDoctorInfo();
    }

    private void refreshDoctorInfo() {
        // Only onDataSuccess is overridden; a successful reply replaces the stored doctor through
        // setDoctor, which also binds it if the view is present.
        this.accountInfoService.getDoctor(new PullToRefreshBaseCallBack<Doctor>(new DDCallback<Doctor>() {
            @Override
            public void onDataSuccess(Doctor response) {
                UserProfileFragment.this.setDoctor(response);
            }
        }, getPullToRefreshScrollView()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_profile_layout, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation the doctor may still be null and is bound as such; after the view is
        // recreated, the last fetched doctor is shown again without a new request.
        setDoctor(doctor);
    }

    /**
     * The doctor is always stored. It is bound into the layout only while the fragment has its view.
     */
    public void setDoctor(Doctor doctor) {
        this.doctor = doctor;
        if (getView() != null) {
            // The included user_simple_info layout is bound on each call, and the doctor is set on
            // the binding returned for it.
            UserSimpleInfoLayoutBinding userSimpleInfoLayoutBinding = DataBindingUtil.bind(getView().findViewById(R.id.user_simple_info));
            userSimpleInfoLayoutBinding.setDoctor(doctor);
        }
    }

    @Override
    public CharSequence getTitle() {
        return "我的资料";
    }

    @OnClick(R.id.user_profile_settings_item)
    void goToSettingsActivity() {
        startFragmentActivity(SettingsFragment.class);
    }

    @OnClick(R.id.user_profile_money_item)
    void goToOrderActivity() {
        startFragmentActivity(OrderListFragment.class);
    }


    @OnClick(R.id.user_profile_info_item)
    void goToUserInfoActivity(){
        startFragmentActivity(UserInfoFragment.class);
    }

    @OnClick(R.id.user_profile_message_item)
    void goToMessageActivity(){
        Bundle args = new Bundle(1);
        // Unlike aboutUs, this also passes a screen title under "arg_fragment_title".
        args.putString("url","http://app.clinic.example/Jpush");
        args.putString("arg_fragment_title","信息");
        startFragmentActivity(WebViewFragment.class,args);
    }

}
