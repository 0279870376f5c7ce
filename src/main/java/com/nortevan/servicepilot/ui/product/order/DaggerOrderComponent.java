/*
 * Wires an OrderActivity to its presenter. The Builder takes an OrderModule and a UserComponent.
 * initialize builds providers that pull the data store, web portal client, user and resource
 * provider out of the UserComponent, feeds them into the presenter factory, and hands the
 * resulting presenter provider to the activity's members injector. inject can only work after
 * build, because these providers exist only from that point.
 */
package com.nortevan.servicepilot.ui.product.order;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * Instances are created only through builder(), whose build method checks that both inputs are
 * present before initialize runs.
 */
public final class DaggerOrderComponent implements OrderComponent {
  private Provider<ReactiveEntityStore<Persistable>> reactiveEntityDataStoreProvider;

  private Provider<WebPortalClient> webPortalClientProvider;

  private Provider<User> userProvider;

  private Provider<IResourceProvider> resourceProvider;

  private Provider<OrderPresenter> provideOrderPresenterProvider;

  private MembersInjector<OrderActivity> orderActivityMembersInjector;

  private DaggerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each of the four Factories set up here calls the UserComponent again on every get() with no
    // caching, and rejects a null result with a NullPointerException carrying the given message.
    this.reactiveEntityDataStoreProvider =
        new Factory<ReactiveEntityStore<Persistable>>() {
          // Copied from the builder when initialize runs, so later changes to the builder do not
          // reach this component.
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public ReactiveEntityStore<Persistable> get() {
            return Preconditions.checkNotNull(
                userComponent.reactiveEntityDataStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.webPortalClientProvider =
        new Factory<WebPortalClient>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public WebPortalClient get() {
            return Preconditions.checkNotNull(
                userComponent.webPortalClient(),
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
    this.resourceProvider =
        new Factory<IResourceProvider>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public IResourceProvider get() {
            return Preconditions.checkNotNull(
                userComponent.resourceProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck keeps the first presenter built, so every injection through this component
    // instance receives the same OrderPresenter. The four user-level providers are consulted only
    // on that first call.
    this.provideOrderPresenterProvider =
        DoubleCheck.provider(
            OrderModule_ProvideOrderPresenterFactory.create(
                builder.orderModule,
                reactiveEntityDataStoreProvider,
                webPortalClientProvider,
                userProvider,
                resourceProvider));
    this.orderActivityMembersInjector =
        OrderActivity_MembersInjector.create(provideOrderPresenterProvider);
  }

  @Override
  public void inject(OrderActivity orderActivity) {
    // Assigns the presenter held by the DoubleCheck provider to the activity's injected field.
    orderActivityMembersInjector.injectMembers(orderActivity);
  }

  public static final class Builder {
    private OrderModule orderModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing one fails here with an IllegalStateException naming its
     * class, instead of failing later at injection time.
     */
    public OrderComponent build() {
      if (orderModule == null) {
        throw new IllegalStateException(OrderModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComponent(this);
    }

    /**
     * A null argument is rejected at once by checkNotNull, so the null checks in build only catch
     * a setter that was never called.
     */
    public Builder orderModule(OrderModule orderModule) {
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
