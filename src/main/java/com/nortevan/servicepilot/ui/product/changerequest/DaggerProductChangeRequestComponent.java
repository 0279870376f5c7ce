/*
 * Builds the object graph that gives a ProductChangeRequestActivity its presenter. The builder
 * collects a ProductChangeRequestModule and a UserComponent, refuses to build unless both are set,
 * and hands itself to initialize. initialize wires the providers: two adapters pull the entity
 * store and web portal client from the user component, the module factory combines them into a
 * presenter, and DoubleCheck caches that presenter so one component instance yields one presenter.
 * inject passes the activity to a members injector, which assigns the cached presenter.
 */
package com.nortevan.servicepilot.ui.product.changerequest;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class DaggerProductChangeRequestComponent implements ProductChangeRequestComponent {
  private Provider<ReactiveEntityStore<Persistable>> reactiveEntityDataStoreProvider;

  private Provider<WebPortalClient> webPortalClientProvider;

  private Provider<ProductChangeRequestPresenter> provideProductChangeRequestPresenterProvider;

  private MembersInjector<ProductChangeRequestActivity>
      productChangeRequestActivityMembersInjector;

  private DaggerProductChangeRequestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The adapter captures builder.userComponent when it is created and asks it again on each get.
    // A null from the user component raises a NullPointerException with this message instead of
    // reaching the presenter.
    this.reactiveEntityDataStoreProvider =
        new Factory<ReactiveEntityStore<Persistable>>() {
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
    // DoubleCheck makes this provider return the same presenter on every call within this
    // component, matching the activity scope. Without it, each get would build a new presenter
    // with its own subscriptions.
    this.provideProductChangeRequestPresenterProvider =
        DoubleCheck.provider(
            ProductChangeRequestModule_ProvideProductChangeRequestPresenterFactory.create(
                builder.productChangeRequestModule,
                reactiveEntityDataStoreProvider,
                webPortalClientProvider));
    // The injector takes the presenter provider built just above, so it has to be assigned after
    // that provider.
    this.productChangeRequestActivityMembersInjector =
        ProductChangeRequestActivity_MembersInjector.create(
            provideProductChangeRequestPresenterProvider);
  }

  @Override
  public void inject(ProductChangeRequestActivity productChangeRequestActivity) {
    productChangeRequestActivityMembersInjector.injectMembers(productChangeRequestActivity);
  }

  public static final class Builder {
    private ProductChangeRequestModule productChangeRequestModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Both checks run at build time, so a missing dependency fails here and names its class
     * instead of failing later when a provider is first asked.
     */
    public ProductChangeRequestComponent build() {
      if (productChangeRequestModule == null) {
        throw new IllegalStateException(
            ProductChangeRequestModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductChangeRequestComponent(this);
    }

    public Builder productChangeRequestModule(ProductChangeRequestModule productChangeRequestModule) {
      // checkNotNull rejects a null argument immediately, so the checks in build only catch
      // setters that were never called.
      this.productChangeRequestModule = Preconditions.checkNotNull(productChangeRequestModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
