/*
 * Builds the sync screen's object graph. The builder needs a UserComponent and may take a
 * SyncModule, and initialize turns both into a chain of providers. Four anonymous factories ask
 * the UserComponent for the web client, data store, user and preference helper on every get, and
 * each throws a NullPointerException if given null. Those four feed the SyncManager factory. Its
 * DoubleCheck-cached result, together with the preferences and the authentication manager, feeds
 * the cached SyncPresenter provider. inject hands that presenter to the activity through the
 * members injector.
 */
package com.nortevan.servicepilot.ui.synchronization;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.SyncManager;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class DaggerSyncComponent implements SyncComponent {
  /**
   * Each provider field is assigned once, in initialize, and read by the factories created after
   * it.
   */
  private Provider<WebPortalClient> webPortalClientProvider;

  private Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

  private Provider<User> userProvider;

  private Provider<IPreferenceHelper> preferenceHelperProvider;

  private Provider<SyncManager> provideSyncManagerProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<SyncPresenter> provideSyncPresenterProvider;

  private MembersInjector<SyncActivity> syncActivityMembersInjector;

  private DaggerSyncComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory captures the provider references it is given at
   * creation time, so moving a consumer above its inputs would hand it null providers.
   */
  private void initialize(final Builder builder) {
    this.webPortalClientProvider =
        new Factory<WebPortalClient>() {
          // The UserComponent is copied from the builder when the provider is created, so later
          // changes to the builder do not reach it.
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public WebPortalClient get() {
            return Preconditions.checkNotNull(
                userComponent.webPortalClient(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.entityDataStoreProvider =
        new Factory<EntityDataStore<Persistable>>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public EntityDataStore<Persistable> get() {
            return Preconditions.checkNotNull(
                userComponent.entityDataStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.userProvider =
        new Factory<User>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public User get() {
            return Preconditions.checkNotNull(
                userComponent.user(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.preferenceHelperProvider =
        new Factory<IPreferenceHelper>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public IPreferenceHelper get() {
            return Preconditions.checkNotNull(
                userComponent.preferenceHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first SyncManager built, so this component holds exactly one, and the
    // presenter provider below reuses it.
    this.provideSyncManagerProvider =
        DoubleCheck.provider(
            SyncModule_ProvideSyncManagerFactory.create(
                builder.syncModule,
                webPortalClientProvider,
                entityDataStoreProvider,
                userProvider,
                preferenceHelperProvider));
    // This provider is not cached and asks UserComponent again on each get. The presenter calls
    // get only once because the presenter itself is cached.
    this.authenticationManagerProvider =
        new Factory<AuthenticationManager>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public AuthenticationManager get() {
            return Preconditions.checkNotNull(
                userComponent.authenticationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // One presenter per component instance; building a new component yields a new presenter and a
    // new SyncManager.
    this.provideSyncPresenterProvider =
        DoubleCheck.provider(
            SyncModule_ProvideSyncPresenterFactory.create(
                builder.syncModule,
                provideSyncManagerProvider,
                preferenceHelperProvider,
                authenticationManagerProvider));
    this.syncActivityMembersInjector = SyncActivity_MembersInjector.create(provideSyncPresenterProvider);
  }

  @Override
  public void inject(SyncActivity activity) {
    // Each call reads the cached presenter provider, so repeated injection on this component sets
    // the same presenter.
    syncActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SyncModule syncModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * A missing SyncModule is replaced with a new one. A missing UserComponent fails here with an
     * IllegalStateException naming that type.
     */
    public SyncComponent build() {
      if (syncModule == null) {
        this.syncModule = new SyncModule();
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSyncComponent(this);
    }

    public Builder syncModule(SyncModule syncModule) {
      // A null argument is rejected immediately with a NullPointerException rather than at build
      // time.
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
