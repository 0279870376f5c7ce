/*
 * Dagger factory that builds SettingsPresenter through MainModule from five dependencies: the
 * current User, an IPreferenceHelper, the reactive requery store, a UserManager and the
 * WebPortalClient. The constructor stores their Providers once. Each provider is resolved anew on
 * every get() call, in that order, before the module method runs. create forwards the same six
 * arguments to the constructor. proxyProvideSettingsPresenter lets callers pass resolved values
 * directly, without the null check that get() applies.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.manager.UserManager;
import com.nortevan.servicepilot.ui.main.settings.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class MainModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final MainModule module;

  private final Provider<User> userProvider;

  private final Provider<IPreferenceHelper> preferenceHelperProvider;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<WebPortalClient> clientProvider;

  /**
   * Keeps the module and the five providers as given and resolves nothing, so construction
   * triggers no provider.
   */
  public MainModule_ProvideSettingsPresenterFactory(
      MainModule module,
      Provider<User> userProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WebPortalClient> clientProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userManagerProvider = userManagerProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * If resolving any provider throws, the module is never called. A null presenter from the module
   * throws NullPointerException with the message below.
   */
  @Override
  public SettingsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSettingsPresenter(
            userProvider.get(),
            preferenceHelperProvider.get(),
            dataStoreProvider.get(),
            userManagerProvider.get(),
            clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(
      MainModule module,
      Provider<User> userProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<UserManager> userManagerProvider,
      Provider<WebPortalClient> clientProvider) {
    // The arguments follow the constructor's order exactly, user first and client last.
    return new MainModule_ProvideSettingsPresenterFactory(
        module,
        userProvider,
        preferenceHelperProvider,
        dataStoreProvider,
        userManagerProvider,
        clientProvider);
  }

  /** Proxies {@link MainModule#provideSettingsPresenter(User, IPreferenceHelper, ReactiveEntityStore, UserManager, WebPortalClient)}. */
  public static SettingsPresenter proxyProvideSettingsPresenter(
      MainModule instance,
      User user,
      IPreferenceHelper preferenceHelper,
      ReactiveEntityStore<Persistable> dataStore,
      UserManager userManager,
      WebPortalClient client) {
    // The module's result is returned as is, null included.
    return instance.provideSettingsPresenter(
        user, preferenceHelper, dataStore, userManager, client);
  }
}
