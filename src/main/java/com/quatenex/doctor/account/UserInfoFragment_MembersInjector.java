/*
 * Fills UserInfoFragment's four injected service fields from providers. injectMembers first runs
 * the injector for PullToRefreshScrollFragment so that inherited fields are set. It then takes one
 * value from each provider into the matching field. create is a static factory equivalent to
 * calling the constructor.
 */
package com.quatenex.doctor.account;

import com.qiniu.android.storage.UploadManager;
import com.cylarix.frameworks.app.PullToRefreshScrollFragment;
import com.cylarix.frameworks.media.PhotoHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoFragment_MembersInjector implements MembersInjector<UserInfoFragment> {
  private final MembersInjector<PullToRefreshScrollFragment> supertypeInjector;
  private final Provider<AccountInfoService> accountInfoServiceProvider;
  private final Provider<AccountService> accountServiceProvider;
  private final Provider<PhotoHelper> photoHelperProvider;
  private final Provider<UploadManager> uploadManagerProvider;

  public UserInfoFragment_MembersInjector(
      MembersInjector<PullToRefreshScrollFragment> supertypeInjector,
      Provider<AccountInfoService> accountInfoServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PhotoHelper> photoHelperProvider,
      Provider<UploadManager> uploadManagerProvider) {
    // These asserts check for null only when assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountInfoServiceProvider != null;
    this.accountInfoServiceProvider = accountInfoServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
    assert photoHelperProvider != null;
    this.photoHelperProvider = photoHelperProvider;
    assert uploadManagerProvider != null;
    this.uploadManagerProvider = uploadManagerProvider;
  }

  @Override
  public void injectMembers(UserInfoFragment instance) {
    // A null fragment fails fast with an explicit message instead of partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether the fragment gets a shared or a fresh instance
    // depends on how the provider is scoped.
    instance.accountInfoService = accountInfoServiceProvider.get();
    instance.accountService = accountServiceProvider.get();
    instance.photoHelper = photoHelperProvider.get();
    instance.uploadManager = uploadManagerProvider.get();
  }

  public static MembersInjector<UserInfoFragment> create(
      MembersInjector<PullToRefreshScrollFragment> supertypeInjector,
      Provider<AccountInfoService> accountInfoServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<PhotoHelper> photoHelperProvider,
      Provider<UploadManager> uploadManagerProvider) {
    return new UserInfoFragment_MembersInjector(supertypeInjector, accountInfoServiceProvider, accountServiceProvider, photoHelperProvider, uploadManagerProvider);
  }
}
