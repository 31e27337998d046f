/*
 * Fills a MoneyAccountsListFragment's dependencies for Dagger. The superclass injector runs first,
 * and then moneyService is set from its provider. create builds the injector from the same two
 * dependencies.
 */
package com.quatenex.doctor.money;

import com.cylarix.frameworks.app.PullToRefreshListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyAccountsListFragment_MembersInjector implements MembersInjector<MoneyAccountsListFragment> {
  private final MembersInjector<PullToRefreshListFragment> supertypeInjector;
  private final Provider<MoneyService> moneyServiceProvider;

  public MoneyAccountsListFragment_MembersInjector(MembersInjector<PullToRefreshListFragment> supertypeInjector,
      Provider<MoneyService> moneyServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise null arguments are stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert moneyServiceProvider != null;
    this.moneyServiceProvider = moneyServiceProvider;
  }

  @Override
  public void injectMembers(MoneyAccountsListFragment instance) {
    if (instance == null) {
      // Rejects null before the superclass injector runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called again on every injection, so whether instances are shared depends on the
    // provider.
    instance.moneyService = moneyServiceProvider.get();
  }

  public static MembersInjector<MoneyAccountsListFragment> create(MembersInjector<PullToRefreshListFragment> supertypeInjector,
      Provider<MoneyService> moneyServiceProvider) {
    return new MoneyAccountsListFragment_MembersInjector(supertypeInjector, moneyServiceProvider);
  }
}
