/*
 * Dagger members injector for ClinicChatActivity. create and the constructor take the ChatActivity
 * injector plus providers for ClinicService and Gson, and assert each one non-null. injectMembers
 * throws on a null instance, injects ChatActivity's fields first, then sets clinicService and
 * gson.
 */
package com.quatenex.doctor.clinic;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClinicChatActivity_MembersInjector implements MembersInjector<ClinicChatActivity> {
  private final MembersInjector<ChatActivity> supertypeInjector;
  private final Provider<ClinicService> clinicServiceProvider;
  private final Provider<Gson> gsonProvider;

  public ClinicChatActivity_MembersInjector(MembersInjector<ChatActivity> supertypeInjector,
      Provider<ClinicService> clinicServiceProvider,
      Provider<Gson> gsonProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert clinicServiceProvider != null;
    this.clinicServiceProvider = clinicServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(ClinicChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.clinicService = clinicServiceProvider.get();
    // getEmMessage parses each record with gson, and ClinicChatActivity injects before calling
    // refresh in onCreate.
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<ClinicChatActivity> create(
      MembersInjector<ChatActivity> supertypeInjector,
      Provider<ClinicService> clinicServiceProvider,
      Provider<Gson> gsonProvider) {
    return new ClinicChatActivity_MembersInjector(supertypeInjector, clinicServiceProvider, gsonProvider);
  }
}
