/*
 * Fills the activity's presenter field from a provider, either through an injector instance or
 * through the static helper.
 */
package com.nortevan.servicepilot.ui.product.beltdoctor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeltDoctorActivity_MembersInjector implements MembersInjector<BeltDoctorActivity> {
  private final Provider<BeltDoctorPresenter> presenterProvider;

  public BeltDoctorActivity_MembersInjector(Provider<BeltDoctorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeltDoctorActivity> create(
      Provider<BeltDoctorPresenter> presenterProvider) {
    return new BeltDoctorActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeltDoctorActivity instance) {
    // A null target fails fast with a clear NullPointerException instead of failing on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether it returns a shared instance depends on the
    // provider passed in.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BeltDoctorActivity instance,
      Provider<BeltDoctorPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
