/*
 * Fills the presenter field of a DashBoardFragment from a Provider of DashboardPresenter. It does
 * this either through an instance made by create or through the static injectPresenter.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
  private final Provider<DashboardPresenter> presenterProvider;

  public DashBoardFragment_MembersInjector(Provider<DashboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashBoardFragment> create(Provider<DashboardPresenter> presenterProvider) {
    return new DashBoardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashBoardFragment instance) {
    // A null fragment fails here with this message before any field is set.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Needs no injector instance and does no null check on the fragment.
   */
  public static void injectPresenter(DashBoardFragment instance, Provider<DashboardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
