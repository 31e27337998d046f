/*
 * Supplies the app's HTTP service interfaces to the dependency graph. Each one is built by Wasp
 * from its annotated interface and marked singleton, so one instance is shared per component.
 * AccountService is built from the unqualified Wasp, while the other three use the Wasp named
 * "account".
 */
package com.quatenex.doctor.account;

import com.orhanobut.wasp.Wasp;
import com.quatenex.doctor.clinic.ClinicService;
import com.quatenex.doctor.money.MoneyService;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class DDServiceModule {


    @Provides
    @Singleton
    AccountService provideAccountService(Wasp wasp) {
        return wasp.create(AccountService.class);
    }

    @Provides
    @Singleton
    AccountInfoService provideAccountInfoService(@Named("account")Wasp wasp) {
        return wasp.create(AccountInfoService.class);
    }

    @Provides
    @Singleton
    ClinicService provideClinicService(@Named("account")Wasp wasp) {
        return wasp.create(ClinicService.class);
    }

    @Provides
    @Singleton
    MoneyService provideMoneyService(@Named("account")Wasp wasp) {
        return wasp.create(MoneyService.class);
    }
}
