/*
 * Adapts MainModule.provideContactPresenter to Dagger's Factory interface, pairing the reactive
 * store with a User for each presenter it builds. The constructor and create store the module and
 * the two providers. get() combines them, while the proxy takes values that are already resolved.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.ui.main.contact.ContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * Supplies ContactPresenter through MainModule.provideContactPresenter. It keeps no instance:
 * every get() fetches the store and the user and calls the module again, so one-per-scope
 * behaviour must come from whatever wraps this factory.
 */
public final class MainModule_ProvideContactPresenterFactory
    implements Factory<ContactPresenter> {
  private final MainModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  /**
   * Supplies the User passed as the presenter's second argument; it is read again on every get().
   */
  private final Provider<User> userProvider;

  public MainModule_ProvideContactPresenterFactory(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ContactPresenter get() {
    // The store is fetched before the user, matching the module method's parameter order. A null
    // presenter raises an exception carrying this message.
    return Preconditions.checkNotNull(
        module.provideContactPresenter(dataStoreProvider.get(), userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactPresenter> create(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider) {
    return new MainModule_ProvideContactPresenterFactory(module, dataStoreProvider, userProvider);
  }

  /** Proxies {@link MainModule#provideContactPresenter(ReactiveEntityStore, User)}. */
  public static ContactPresenter proxyProvideContactPresenter(
      MainModule instance,
      ReactiveEntityStore<Persistable> dataStore,
      User user) {
    // Bypasses both the providers and the null check that get() performs.
    return instance.provideContactPresenter(dataStore, user);
  }
}
