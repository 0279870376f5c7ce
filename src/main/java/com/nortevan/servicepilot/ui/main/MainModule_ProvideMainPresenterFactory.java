/*
 * Dagger factory that builds MainPresenter through MainModule from an AuthenticationManager and
 * the current User. The two providers are stored at construction and resolved only inside get(),
 * the authentication manager first and then the user.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<User> userProvider;

  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<User> userProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.userProvider = userProvider;
  }

  /**
   * Each call resolves both providers and invokes the module again. It returns the module's result
   * unless that result is null, in which case NullPointerException is thrown.
   */
  @Override
  public MainPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainPresenter(authenticationManagerProvider.get(), userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainPresenter> create(
      MainModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<User> userProvider) {
    return new MainModule_ProvideMainPresenterFactory(
        module, authenticationManagerProvider, userProvider);
  }

  /** Proxies {@link MainModule#provideMainPresenter(AuthenticationManager, User)}. */
  public static MainPresenter proxyProvideMainPresenter(
      MainModule instance, AuthenticationManager authenticationManager, User user) {
    // Passes the given values straight through, with no null check on the result.
    return instance.provideMainPresenter(authenticationManager, user);
  }
}
