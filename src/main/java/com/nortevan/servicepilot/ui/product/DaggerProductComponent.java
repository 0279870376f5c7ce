/*
 * Builds the product screen's injection graph from a product module and a user component, and
 * injects presenters into the product fragments. The store, user and preference helper are read
 * from the user component on every request. Each presenter is created once per component and then
 * reused, so fragments injected by the same component share one instance. Building needs both
 * inputs, and injecting the activity sets nothing.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class DaggerProductComponent implements ProductComponent {
  private Provider<ReactiveEntityStore<Persistable>> reactiveEntityDataStoreProvider;

  private Provider<User> userProvider;

  private Provider<ProductInfoPresenter> provideProductInfoPresenterProvider;

  private MembersInjector<ProductInfoFragment> productInfoFragmentMembersInjector;

  private Provider<BeltHistoryPresenter> provideBeltHistoryPresenterProvider;

  private MembersInjector<BeltHistoryFragment> beltHistoryFragmentMembersInjector;

  private Provider<IPreferenceHelper> preferenceHelperProvider;

  private Provider<TechnicalInfoPresenter> provideTechnicalInfoPresenterProvider;

  private MembersInjector<TechnicalInfoFragment> technicalInfoFragmentMembersInjector;

  private DaggerProductComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get asks the user component again and throws NullPointerException if it returns null,
    // instead of passing a null store on to the presenter factories.
    this.reactiveEntityDataStoreProvider = new Factory<ReactiveEntityStore<Persistable>>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public ReactiveEntityStore<Persistable> get() {
        return Preconditions.checkNotNull(
            userComponent.reactiveEntityDataStore(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.userProvider = new Factory<User>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public User get() {
        return Preconditions.checkNotNull(
            userComponent.user(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck caches the first presenter built, so later injections from this component get
    // the same object.
    this.provideProductInfoPresenterProvider =
        DoubleCheck.provider(
            ProductModule_ProvideProductInfoPresenterFactory.create(
                builder.productModule, reactiveEntityDataStoreProvider, userProvider));

    this.productInfoFragmentMembersInjector =
        ProductInfoFragment_MembersInjector.create(provideProductInfoPresenterProvider);

    // The belt history presenter is wired to the store alone, without the user provider that the
    // product info presenter gets.
    this.provideBeltHistoryPresenterProvider =
        DoubleCheck.provider(
            ProductModule_ProvideBeltHistoryPresenterFactory.create(
                builder.productModule, reactiveEntityDataStoreProvider));

    this.beltHistoryFragmentMembersInjector =
        BeltHistoryFragment_MembersInjector.create(provideBeltHistoryPresenterProvider);

    this.preferenceHelperProvider = new Factory<IPreferenceHelper>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public IPreferenceHelper get() {
        return Preconditions.checkNotNull(
            userComponent.preferenceHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Order matters here. Each provider is passed by reference when the factory is created, so the
    // preference helper provider must be assigned above; otherwise this factory would capture a
    // null.
    this.provideTechnicalInfoPresenterProvider =
        DoubleCheck.provider(
            ProductModule_ProvideTechnicalInfoPresenterFactory.create(
                builder.productModule, reactiveEntityDataStoreProvider, preferenceHelperProvider));

    this.technicalInfoFragmentMembersInjector =
        TechnicalInfoFragment_MembersInjector.create(provideTechnicalInfoPresenterProvider);
  }

  @Override
  public void inject(ProductActivity productActivity) {
    // Injecting the activity is a no-op and sets no fields.
    MembersInjectors.noOp().injectMembers(productActivity);
  }

  @Override
  public void inject(ProductInfoFragment productInfoFragment) {
    productInfoFragmentMembersInjector.injectMembers(productInfoFragment);
  }

  @Override
  public void inject(BeltHistoryFragment historyFragment) {
    beltHistoryFragmentMembersInjector.injectMembers(historyFragment);
  }

  @Override
  public void inject(TechnicalInfoFragment infoFragment) {
    technicalInfoFragmentMembersInjector.injectMembers(infoFragment);
  }

  public static final class Builder {
    private ProductModule productModule;

    private UserComponent userComponent;

    private Builder() {}

    public ProductComponent build() {
      // Both inputs are checked here rather than on first use, so a missing module or user
      // component fails at build time with an IllegalStateException naming the missing type.
      if (productModule == null) {
        throw new IllegalStateException(ProductModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductComponent(this);
    }

    public Builder productModule(ProductModule productModule) {
      // Passing null to either setter throws at once, so build's checks only catch a setter that
      // was never called.
      this.productModule = Preconditions.checkNotNull(productModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
