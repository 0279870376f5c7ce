/*
 * Assigns BeltTaskActivity's presenter field from a Provider, using Dagger's MembersInjector
 * contract. Both injectMembers and the static injectPresenter fetch a fresh value from the
 * provider on each call.
 */
package com.nortevan.servicepilot.ui.ticket.belttask;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BeltTaskActivity_MembersInjector implements MembersInjector<BeltTaskActivity> {
  private final Provider<BeltTaskPresenter> presenterProvider;

  public BeltTaskActivity_MembersInjector(Provider<BeltTaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeltTaskActivity> create(
      Provider<BeltTaskPresenter> presenterProvider) {
    return new BeltTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeltTaskActivity instance) {
    // A null activity fails at once with this message instead of later during assignment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment without the null check, for callers that already hold an activity.
   */
  public static void injectPresenter(
      BeltTaskActivity instance, Provider<BeltTaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
