/*
 * Builds a SyncManager by calling SyncModule.provideSyncManager with fresh values from its four
 * input providers on every get. It does no caching itself; DaggerSyncComponent wraps it in
 * DoubleCheck for a single instance. A null from the module method becomes a NullPointerException
 * carrying the @Provides message.
 */
package com.nortevan.servicepilot.ui.synchronization;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.manager.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class SyncModule_ProvideSyncManagerFactory implements Factory<SyncManager> {
  /**
   * Providers, not values, are stored, so each input is resolved when get runs rather than when
   * the factory is made.
   */
  private final SyncModule module;

  private final Provider<WebPortalClient> clientProvider;

  private final Provider<EntityDataStore<Persistable>> dataSourceProvider;

  private final Provider<User> userProvider;

  private final Provider<IPreferenceHelper> userPreferenceHelperProvider;

  public SyncModule_ProvideSyncManagerFactory(
      SyncModule module,
      Provider<WebPortalClient> clientProvider,
      Provider<EntityDataStore<Persistable>> dataSourceProvider,
      Provider<User> userProvider,
      Provider<IPreferenceHelper> userPreferenceHelperProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.userProvider = userProvider;
    this.userPreferenceHelperProvider = userPreferenceHelperProvider;
  }

  @Override
  public SyncManager get() {
    // Inputs are read in parameter order: client, data store, user, preferences. A null from any
    // upstream provider fails there before the module is called.
    return Preconditions.checkNotNull(
        module.provideSyncManager(
            clientProvider.get(),
            dataSourceProvider.get(),
            userProvider.get(),
            userPreferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncManager> create(
      SyncModule module,
      Provider<WebPortalClient> clientProvider,
      Provider<EntityDataStore<Persistable>> dataSourceProvider,
      Provider<User> userProvider,
      Provider<IPreferenceHelper> userPreferenceHelperProvider) {
    // Same as calling the constructor; this is how DaggerSyncComponent creates it.
    return new SyncModule_ProvideSyncManagerFactory(
        module, clientProvider, dataSourceProvider, userProvider, userPreferenceHelperProvider);
  }

  /** Proxies {@link SyncModule#provideSyncManager(WebPortalClient, EntityDataStore, User, IPreferenceHelper)}. */
  public static SyncManager proxyProvideSyncManager(
      SyncModule instance,
      WebPortalClient client,
      EntityDataStore<Persistable> dataSource,
      User user,
      IPreferenceHelper userPreferenceHelper) {
    // Unlike get, this passes the module's result through without a null check.
    return instance.provideSyncManager(client, dataSource, user, userPreferenceHelper);
  }
}
