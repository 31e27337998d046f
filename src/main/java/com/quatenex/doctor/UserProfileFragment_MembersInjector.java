/*
 * Fills a UserProfileFragment's dependencies. injectMembers rejects null, then runs the
 * PullToRefreshScrollFragment injector so inherited members are set first, and then assigns
 * accountInfoService from its provider. create is a static factory that takes the same two
 * arguments as the constructor.
 */
package com.quatenex.doctor;

import com.quatenex.doctor.account.AccountInfoService;
import com.cylarix.frameworks.app.PullToRefreshScrollFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final MembersInjector<PullToRefreshScrollFragment> supertypeInjector;
  private final Provider<AccountInfoService> accountInfoServiceProvider;

  public UserProfileFragment_MembersInjector(
      MembersInjector<PullToRefreshScrollFragment> supertypeInjector,
      Provider<AccountInfoService> accountInfoServiceProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null argument is
    // stored and fails on the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountInfoServiceProvider != null;
    this.accountInfoServiceProvider = accountInfoServiceProvider;
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injection, so each fragment gets whatever get returns at
    // that moment.
    instance.accountInfoService = accountInfoServiceProvider.get();
  }

  public static MembersInjector<UserProfileFragment> create(
      MembersInjector<PullToRefreshScrollFragment> supertypeInjector,
      Provider<AccountInfoService> accountInfoServiceProvider) {
    return new UserProfileFragment_MembersInjector(supertypeInjector, accountInfoServiceProvider);
  }
}
