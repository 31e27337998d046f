/*
 * Dagger component that wires the app's modules into one singleton-scoped graph. It exposes
 * members-injection methods for the screens that take @Inject fields.
 */
package com.quatenex.doctor;

import com.quatenex.doctor.account.DDAccountBaseFragment;
import com.quatenex.doctor.account.DDServiceModule;
import com.quatenex.doctor.account.UserInfoFragment;
import com.quatenex.doctor.clinic.CaseDetailFragment;
import com.quatenex.doctor.clinic.ClinicBaseFragment;
import com.quatenex.doctor.clinic.ClinicChatActivity;
import com.quatenex.doctor.money.MoneyAccountsListFragment;
import com.quatenex.doctor.money.MoneyApplyListFragment;
import com.quatenex.doctor.money.MoneyBankAddFragment;
import com.quatenex.doctor.money.MoneyGetFragment;
import com.quatenex.doctor.order.OrderListFragment;
import com.cylarix.frameworks.dagger.AccountModule;
import com.cylarix.frameworks.dagger.ApplicationModule;
import com.cylarix.frameworks.dagger.GsonModule;
import com.cylarix.frameworks.dagger.QiniuModule;
import com.cylarix.frameworks.dagger.WaspModule;
import com.cylarix.frameworks.location.BaiduLocationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { ApplicationModule.class, AccountModule.class, WaspModule.class,
                       GsonModule.class, QiniuModule.class, BaiduLocationModule.class,
                       DDServiceModule.class })
public interface DDComponent {

  void inject(UserProfileFragment fragment);

  void inject(DDAccountBaseFragment fragment);

  void inject(UserInfoFragment fragment);

  void inject(CaseDetailFragment fragment);

  void inject(ClinicBaseFragment fragment);

  DDApplication injectApplication(DDApplication application);

  void inject(ClinicChatActivity activity);

  void inject(MoneyAccountsListFragment fragment);

  void inject(MoneyApplyListFragment fragment);

  void inject(MoneyBankAddFragment fragment);

  void inject(MoneyGetFragment fragment);

  void inject(OrderListFragment fragment);
}
