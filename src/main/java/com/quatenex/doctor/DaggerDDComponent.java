/*
 * Builds the app's Dagger object graph and fills the @Inject fields of the application, the
 * account, clinic, money and order screens, and the clinic chat activity. Callers get a Builder
 * from builder(), give it an ApplicationModule plus any module they want to replace, and call
 * build(). The private constructor then runs initialize once, which wires every provider and
 * members injector into the fields. Most providers are wrapped in ScopedProvider, so each object
 * they make is created on first use and then shared for the life of this component. Each inject
 * method only forwards to the injector prepared for that type, and no field is reassigned after
 * construction.
 */
package com.quatenex.doctor;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.wasp.Wasp;
import com.qiniu.android.storage.UploadManager;
import com.quatenex.doctor.account.AccountInfoService;
import com.quatenex.doctor.account.AccountService;
import com.quatenex.doctor.account.DDAccountBaseFragment;
import com.quatenex.doctor.account.DDAccountBaseFragment_MembersInjector;
import com.quatenex.doctor.account.DDServiceModule;
import com.quatenex.doctor.account.DDServiceModule_ProvideAccountInfoServiceFactory;
import com.quatenex.doctor.account.DDServiceModule_ProvideAccountServiceFactory;
import com.quatenex.doctor.account.DDServiceModule_ProvideClinicServiceFactory;
import com.quatenex.doctor.account.DDServiceModule_ProvideMoneyServiceFactory;
import com.quatenex.doctor.account.UserInfoFragment;
import com.quatenex.doctor.account.UserInfoFragment_MembersInjector;
import com.quatenex.doctor.clinic.CaseDetailFragment;
import com.quatenex.doctor.clinic.CaseDetailFragment_MembersInjector;
import com.quatenex.doctor.clinic.ClinicBaseFragment;
import com.quatenex.doctor.clinic.ClinicBaseFragment_MembersInjector;
import com.quatenex.doctor.clinic.ClinicChatActivity;
import com.quatenex.doctor.clinic.ClinicChatActivity_MembersInjector;
import com.quatenex.doctor.clinic.ClinicService;
import com.quatenex.doctor.money.MoneyAccountsListFragment;
import com.quatenex.doctor.money.MoneyAccountsListFragment_MembersInjector;
import com.quatenex.doctor.money.MoneyApplyListFragment;
import com.quatenex.doctor.money.MoneyApplyListFragment_MembersInjector;
import com.quatenex.doctor.money.MoneyBankAddFragment;
import com.quatenex.doctor.money.MoneyBankAddFragment_MembersInjector;
import com.quatenex.doctor.money.MoneyGetFragment;
import com.quatenex.doctor.money.MoneyGetFragment_MembersInjector;
import com.quatenex.doctor.money.MoneyService;
import com.quatenex.doctor.order.OrderListFragment;
import com.quatenex.doctor.order.OrderListFragment_MembersInjector;
import com.cylarix.frameworks.dagger.AccountModule;
import com.cylarix.frameworks.dagger.ApplicationModule;
import com.cylarix.frameworks.dagger.ApplicationModule_ProvidesApplicationFactory;
import com.cylarix.frameworks.dagger.GsonModule;
import com.cylarix.frameworks.dagger.GsonModule_ProvideGsonBuilderFactory;
import com.cylarix.frameworks.dagger.GsonModule_ProvideGsonFactory;
import com.cylarix.frameworks.dagger.QiniuModule;
import com.cylarix.frameworks.dagger.QiniuModule_ProvideUploadManagerFactory;
import com.cylarix.frameworks.dagger.WaspModule;
import com.cylarix.frameworks.dagger.WaspModule_ProvideAccountWaspFactory;
import com.cylarix.frameworks.dagger.WaspModule_ProvideWaspFactory;
import com.cylarix.frameworks.location.BaiduLocationModule;
import com.cylarix.frameworks.location.BaiduLocationModule_ProvideBDLocationFactory;
import com.cylarix.frameworks.location.BaiduLocationModule_ProvideLocationClientFactory;
import com.cylarix.frameworks.location.BaiduLocationModule_ProvideLocationClientOptionFactory;
import com.cylarix.frameworks.media.PhotoHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import rx.Observable;

public final class DaggerDDComponent implements DDComponent {
  private Provider<Application> providesApplicationProvider;

  private Provider<LocationClientOption> provideLocationClientOptionProvider;

  private Provider<LocationClient> provideLocationClientProvider;

  /**
   * Yields an rx Observable of Baidu location fixes built on the shared LocationClient; only the
   * application injector receives it.
   */
  private Provider<Observable<BDLocation>> provideBDLocationProvider;

  private MembersInjector<DDApplication> dDApplicationMembersInjector;

  private Provider<GsonBuilder> provideGsonBuilderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Wasp> provideWaspProvider;

  /**
   * Second Wasp binding, built from the same Application and Gson as provideWaspProvider but not
   * wrapped in ScopedProvider, so this component caches nothing for it; the account info, clinic
   * and money services each pull from it when they are first built.
   */
  private Provider<Wasp> provideAccountWaspProvider;

  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<AccountInfoService> provideAccountInfoServiceProvider;

  private MembersInjector<DDAccountBaseFragment> dDAccountBaseFragmentMembersInjector;

  /**
   * Unscoped like the account Wasp, so each get() goes back to QiniuModule instead of reusing a
   * stored UploadManager.
   */
  private Provider<UploadManager> provideUploadManagerProvider;

  private MembersInjector<UserInfoFragment> userInfoFragmentMembersInjector;

  private Provider<ClinicService> provideClinicServiceProvider;

  private Provider<MoneyService> provideMoneyServiceProvider;

  private MembersInjector<ClinicBaseFragment> clinicBaseFragmentMembersInjector;

  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;

  private MembersInjector<UserProfileFragment> userProfileFragmentMembersInjector;

  private MembersInjector<MoneyAccountsListFragment> moneyAccountsListFragmentMembersInjector;

  private MembersInjector<MoneyBankAddFragment> moneyBankAddFragmentMembersInjector;

  private MembersInjector<MoneyGetFragment> moneyGetFragmentMembersInjector;

  private MembersInjector<MoneyApplyListFragment> moneyApplyListFragmentMembersInjector;

  private MembersInjector<ClinicChatActivity> clinicChatActivityMembersInjector;

  private MembersInjector<CaseDetailFragment> caseDetailFragmentMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already filled in every optional module, so
   * initialize can read the builder's fields without null checks; the assert is only checked when
   * the runtime enables assertions.
   */
  private DaggerDDComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory keeps the Provider objects handed to it at creation, so a
   * provider must be assigned before any line that passes it on, and moving for example the Gson
   * provider below the Wasp provider would hand the Wasp factory a null. Creating these providers
   * builds no real objects; those are made lazily on the first get().
   */
  private void initialize(final Builder builder) {
    // Scoped so that one Application instance reaches the location client and both Wasp bindings.
    this.providesApplicationProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidesApplicationFactory.create(builder.applicationModule));
    this.provideLocationClientOptionProvider =
        ScopedProvider.create(
            BaiduLocationModule_ProvideLocationClientOptionFactory.create(
                builder.baiduLocationModule));
    // On the first get() this builds the scoped option object once, then the client from it and
    // the Application; later calls return that same client.
    this.provideLocationClientProvider =
        ScopedProvider.create(
            BaiduLocationModule_ProvideLocationClientFactory.create(
                builder.baiduLocationModule,
                providesApplicationProvider,
                provideLocationClientOptionProvider));
    this.provideBDLocationProvider =
        ScopedProvider.create(
            BaiduLocationModule_ProvideBDLocationFactory.create(
                builder.baiduLocationModule, provideLocationClientProvider));
    // One scoped GsonBuilder produces one Gson, which then feeds both Wasp bindings and
    // ClinicChatActivity.
    this.provideGsonBuilderProvider =
        ScopedProvider.create(GsonModule_ProvideGsonBuilderFactory.create(builder.gsonModule));
    this.provideGsonProvider =
        ScopedProvider.create(
            GsonModule_ProvideGsonFactory.create(builder.gsonModule, provideGsonBuilderProvider));
    this.provideWaspProvider =
        ScopedProvider.create(
            WaspModule_ProvideWaspFactory.create(
                builder.waspModule, providesApplicationProvider, provideGsonProvider));
    // Example: the first AccountService request walks GsonBuilder, Gson, Application and the
    // scoped Wasp, then builds the service; a second request, from the application or an account
    // fragment, gets that same service without reaching any factory.
    this.provideAccountServiceProvider =
        ScopedProvider.create(
            DDServiceModule_ProvideAccountServiceFactory.create(
                builder.dDServiceModule, provideWaspProvider));
    // Every members injector takes MembersInjectors.noOp() first, so nothing beyond the listed
    // providers is injected for a supertype; the application receives the location stream and the
    // account service.
    this.dDApplicationMembersInjector =
        DDApplication_MembersInjector.create(
            MembersInjectors.noOp(),
            provideBDLocationProvider,
            provideAccountServiceProvider);
    this.provideAccountWaspProvider =
        WaspModule_ProvideAccountWaspFactory.create(
            builder.waspModule, providesApplicationProvider, provideGsonProvider);
    // The account info, clinic and money services are scoped, so each asks the unscoped account
    // Wasp once, on its own first get, and they do not share a cached Wasp through this component.
    this.provideAccountInfoServiceProvider =
        ScopedProvider.create(
            DDServiceModule_ProvideAccountInfoServiceFactory.create(
                builder.dDServiceModule, provideAccountWaspProvider));
    this.dDAccountBaseFragmentMembersInjector =
        DDAccountBaseFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAccountServiceProvider,
            provideAccountInfoServiceProvider);
    this.provideUploadManagerProvider =
        QiniuModule_ProvideUploadManagerFactory.create(builder.qiniuModule);
    // PhotoHelper_Factory.create() takes no module, so PhotoHelper comes from its own @Inject
    // constructor and is not scoped in this component.
    this.userInfoFragmentMembersInjector =
        UserInfoFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAccountInfoServiceProvider,
            provideAccountServiceProvider,
            PhotoHelper_Factory.create(),
            provideUploadManagerProvider);
    this.provideClinicServiceProvider =
        ScopedProvider.create(
            DDServiceModule_ProvideClinicServiceFactory.create(
                builder.dDServiceModule, provideAccountWaspProvider));
    this.provideMoneyServiceProvider =
        ScopedProvider.create(
            DDServiceModule_ProvideMoneyServiceFactory.create(
                builder.dDServiceModule, provideAccountWaspProvider));
    this.clinicBaseFragmentMembersInjector =
        ClinicBaseFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideAccountInfoServiceProvider,
            provideClinicServiceProvider,
            provideMoneyServiceProvider);
    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideClinicServiceProvider,
            provideAccountInfoServiceProvider);
    this.userProfileFragmentMembersInjector =
        UserProfileFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideAccountInfoServiceProvider);
    this.moneyAccountsListFragmentMembersInjector =
        MoneyAccountsListFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideMoneyServiceProvider);
    this.moneyBankAddFragmentMembersInjector =
        MoneyBankAddFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideMoneyServiceProvider);
    this.moneyGetFragmentMembersInjector =
        MoneyGetFragment_MembersInjector.create(
            MembersInjectors.noOp(),
            provideMoneyServiceProvider,
            provideAccountInfoServiceProvider);
    this.moneyApplyListFragmentMembersInjector =
        MoneyApplyListFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideMoneyServiceProvider);
    // The chat activity is the only injection target that receives Gson directly.
    this.clinicChatActivityMembersInjector =
        ClinicChatActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideClinicServiceProvider, provideGsonProvider);
    this.caseDetailFragmentMembersInjector =
        CaseDetailFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideClinicServiceProvider);
  }

  @Override
  public DDApplication injectApplication(DDApplication application) {
    dDApplicationMembersInjector.injectMembers(application);
    return application;
  }

  @Override
  public void inject(DDAccountBaseFragment accountBaseFragment) {
    dDAccountBaseFragmentMembersInjector.injectMembers(accountBaseFragment);
  }

  @Override
  public void inject(UserInfoFragment userInfoFragment) {
    userInfoFragmentMembersInjector.injectMembers(userInfoFragment);
  }

  @Override
  public void inject(ClinicBaseFragment clinicBaseFragment) {
    clinicBaseFragmentMembersInjector.injectMembers(clinicBaseFragment);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    orderListFragmentMembersInjector.injectMembers(orderListFragment);
  }

  @Override
  public void inject(UserProfileFragment userProfileFragment) {
    userProfileFragmentMembersInjector.injectMembers(userProfileFragment);
  }

  @Override
  public void inject(MoneyAccountsListFragment moneyAccountsListFragment) {
    moneyAccountsListFragmentMembersInjector.injectMembers(moneyAccountsListFragment);
  }

  @Override
  public void inject(MoneyBankAddFragment moneyBankAddFragment) {
    moneyBankAddFragmentMembersInjector.injectMembers(moneyBankAddFragment);
  }

  @Override
  public void inject(MoneyGetFragment moneyGetFragment) {
    moneyGetFragmentMembersInjector.injectMembers(moneyGetFragment);
  }

  @Override
  public void inject(MoneyApplyListFragment moneyApplyListFragment) {
    moneyApplyListFragmentMembersInjector.injectMembers(moneyApplyListFragment);
  }

  @Override
  public void inject(ClinicChatActivity clinicChatActivity) {
    clinicChatActivityMembersInjector.injectMembers(clinicChatActivity);
  }

  @Override
  public void inject(CaseDetailFragment caseDetailFragment) {
    caseDetailFragmentMembersInjector.injectMembers(caseDetailFragment);
  }

  /**
   * Collects module instances; ApplicationModule has no fallback, while every other module is made
   * with its no-arg constructor in build() when not set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AccountModule accountModule;

    private WaspModule waspModule;

    private GsonModule gsonModule;

    private QiniuModule qiniuModule;

    private BaiduLocationModule baiduLocationModule;

    private DDServiceModule dDServiceModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when applicationModule was never set, since the Application
     * binding has nothing else to come from; the defaults it fills stay in this Builder, so
     * building again reuses them.
     */
    public DDComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (waspModule == null) {
        this.waspModule = new WaspModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (qiniuModule == null) {
        this.qiniuModule = new QiniuModule();
      }
      if (baiduLocationModule == null) {
        this.baiduLocationModule = new BaiduLocationModule();
      }
      if (dDServiceModule == null) {
        this.dDServiceModule = new DDServiceModule();
      }
      return new DaggerDDComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException naming the module, so no null reaches
     * build() this way; setters return this for chaining, and a later call replaces an earlier
     * one.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      if (accountModule == null) {
        throw new NullPointerException("accountModule");
      }
      this.accountModule = accountModule;
      return this;
    }

    public Builder waspModule(WaspModule waspModule) {
      if (waspModule == null) {
        throw new NullPointerException("waspModule");
      }
      this.waspModule = waspModule;
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      if (gsonModule == null) {
        throw new NullPointerException("gsonModule");
      }
      this.gsonModule = gsonModule;
      return this;
    }

    public Builder qiniuModule(QiniuModule qiniuModule) {
      if (qiniuModule == null) {
        throw new NullPointerException("qiniuModule");
      }
      this.qiniuModule = qiniuModule;
      return this;
    }

    public Builder baiduLocationModule(BaiduLocationModule baiduLocationModule) {
      if (baiduLocationModule == null) {
        throw new NullPointerException("baiduLocationModule");
      }
      this.baiduLocationModule = baiduLocationModule;
      return this;
    }

    public Builder dDServiceModule(DDServiceModule dDServiceModule) {
      if (dDServiceModule == null) {
        throw new NullPointerException("dDServiceModule");
      }
      this.dDServiceModule = dDServiceModule;
      return this;
    }
  }
}
