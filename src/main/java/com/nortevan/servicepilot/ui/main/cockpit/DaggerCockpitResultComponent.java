/*
 * Builds the object graph for the cockpit result screen. The Builder requires a UserComponent and
 * falls back to a default CockpitResultModule. initialize() then wraps the UserComponent's data
 * store and web portal client in providers and feeds both into the module's presenter factory. The
 * presenter provider is cached with DoubleCheck, and the fragment members injector assigns that
 * presenter to each CockpitResultFragment. Injecting a CockpitResultActivity sets nothing.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class DaggerCockpitResultComponent implements CockpitResultComponent
{
    private Provider<ReactiveEntityStore<Persistable>> reactiveEntityDataStoreProvider;
    private Provider<WebPortalClient> webPortalClientProvider;
    private Provider<CockpitResultPresenter> provideCockpitResultPresenterProvider;
    private MembersInjector<CockpitResultFragment> cockpitResultFragmentMembersInjector;

    private DaggerCockpitResultComponent(Builder builder)
    {
        initialize(builder);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder)
    {
        // This provider does not cache: every get() asks the UserComponent again. A null store
        // fails fast through checkNotNull with the given message.
        this.reactiveEntityDataStoreProvider = new Factory<ReactiveEntityStore<Persistable>>()
        {
            // The UserComponent reference is copied out of the builder when initialize runs, so
            // the provider does not depend on the builder afterwards.
            private final UserComponent userComponent = builder.userComponent;

            @Override
            public ReactiveEntityStore<Persistable> get()
            {
                return Preconditions.checkNotNull(userComponent.reactiveEntityDataStore(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.webPortalClientProvider = new Factory<WebPortalClient>()
        {
            private final UserComponent userComponent = builder.userComponent;

            @Override
            public WebPortalClient get()
            {
                return Preconditions.checkNotNull(userComponent.webPortalClient(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // DoubleCheck makes the presenter a lazy single instance per component. The first get()
        // creates it, and every fragment injected through this component then receives that same
        // presenter.
        this.provideCockpitResultPresenterProvider = DoubleCheck.provider(CockpitResultModule_ProvideCockpitResultPresenterFactory.create(builder.cockpitResultModule, reactiveEntityDataStoreProvider, webPortalClientProvider));
        this.cockpitResultFragmentMembersInjector = CockpitResultFragment_MembersInjector.create(provideCockpitResultPresenterProvider);

    }

    @Override
    public void inject(CockpitResultActivity cockpitResultActivity)
    {
        // The activity has no injected members, so this call only satisfies the component
        // interface.
        MembersInjectors.<CockpitResultActivity>noOp().injectMembers(cockpitResultActivity);
    }

    @Override
    public void inject(CockpitResultFragment cockpitResultFragment)
    {
        cockpitResultFragmentMembersInjector.injectMembers(cockpitResultFragment);
    }

    public static final class Builder
    {
        private CockpitResultModule cockpitResultModule;
        private UserComponent userComponent;

        private Builder()
        {
        }

        /**
         * The module may be left unset and gets a default instance, but a missing UserComponent
         * stops the build with IllegalStateException because both providers read from it.
         */
        public CockpitResultComponent build()
        {
            if (cockpitResultModule == null)
            {
                this.cockpitResultModule = new CockpitResultModule();
            }
            if (userComponent == null)
            {
                throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCockpitResultComponent(this);
        }

        public Builder cockpitResultModule(CockpitResultModule cockpitResultModule)
        {
            // Passing null here throws at once rather than being silently replaced by the default
            // module in build().
            this.cockpitResultModule = Preconditions.checkNotNull(cockpitResultModule);
            return this;
        }

        public Builder userComponent(UserComponent userComponent)
        {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }
    }
}
