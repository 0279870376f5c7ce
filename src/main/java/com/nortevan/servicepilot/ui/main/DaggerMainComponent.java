/*
 * Implements MainComponent, wiring the main activity and fragments to their presenters. The
 * constructor runs initialize once. It wraps each object fetched from the required UserComponent
 * in a Provider and feeds those providers, with MainModule factories, into presenter providers.
 * Each presenter provider then goes into a members injector. Every inject method hands its
 * activity or fragment to the matching injector. Presenters and the dashboard manager are cached
 * for the life of one component, while objects from UserComponent are fetched again from it on
 * each request.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.DashboardManager;
import com.nortevan.servicepilot.data.manager.UserManager;
import com.nortevan.servicepilot.di.component.UserComponent;
import com.nortevan.servicepilot.ui.main.barcode.BarcodeFragment;
import com.nortevan.servicepilot.ui.main.barcode.BarcodeFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.barcode.BarcodePresenter;
import com.nortevan.servicepilot.ui.main.cockpit.CockpitFragment;
import com.nortevan.servicepilot.ui.main.cockpit.CockpitFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.cockpit.CockpitPresenter;
import com.nortevan.servicepilot.ui.main.contact.ContactFragment;
import com.nortevan.servicepilot.ui.main.contact.ContactFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.contact.ContactPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.BeltDiagnosticsFragment;
import com.nortevan.servicepilot.ui.main.dashboard.BeltDiagnosticsFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.dashboard.BeltDiagnosticsPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.BeltsInstalledFragment;
import com.nortevan.servicepilot.ui.main.dashboard.BeltsInstalledFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.dashboard.BeltsInstalledPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.DashBoardFragment;
import com.nortevan.servicepilot.ui.main.dashboard.DashBoardFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.dashboard.DashboardPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.ReplacementsFragment;
import com.nortevan.servicepilot.ui.main.dashboard.ReplacementsFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.dashboard.ReplacementsPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.ShareOfWalletFragment;
import com.nortevan.servicepilot.ui.main.dashboard.ShareOfWalletFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.dashboard.ShareOfWalletPresenter;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestFragment;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestPresenter;
import com.nortevan.servicepilot.ui.main.settings.SettingsFragment;
import com.nortevan.servicepilot.ui.main.settings.SettingsFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.settings.SettingsPresenter;
import com.nortevan.servicepilot.ui.main.tickets.TicketsCreateFragment;
import com.nortevan.servicepilot.ui.main.tickets.TicketsCreateFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.tickets.TicketsCreatePresenter;
import com.nortevan.servicepilot.ui.main.tickets.TicketsFragment;
import com.nortevan.servicepilot.ui.main.tickets.TicketsFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.tickets.TicketsOverviewFragment;
import com.nortevan.servicepilot.ui.main.tickets.TicketsOverviewFragment_MembersInjector;
import com.nortevan.servicepilot.ui.main.tickets.TicketsOverviewPresenter;
import com.nortevan.servicepilot.ui.main.tickets.TicketsPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  /**
   * One injector per injectable screen type. Each is built in initialize around one presenter
   * provider and afterwards only read by the matching inject method.
   */
  private MembersInjector<BarcodeFragment> barcodeFragmentMembersInjector;

  private MembersInjector<BeltDiagnosticsFragment> beltDiagnosticsFragmentMembersInjector;

  private MembersInjector<BeltsInstalledFragment> beltsInstalledFragmentMembersInjector;

  private MembersInjector<CockpitFragment> cockpitFragmentMembersInjector;

  private MembersInjector<ContactFragment> contactFragmentMembersInjector;

  private MembersInjector<DashBoardFragment> dashBoardFragmentMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<ReplacementsFragment> replacementsFragmentMembersInjector;

  private MembersInjector<ServiceRequestFragment> serviceRequestFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<ShareOfWalletFragment> shareOfWalletFragmentMembersInjector;

  private MembersInjector<TicketsCreateFragment> ticketsCreateFragmentMembersInjector;

  private MembersInjector<TicketsFragment> ticketsFragmentMembersInjector;

  private MembersInjector<TicketsOverviewFragment> ticketsOverviewFragmentMembersInjector;

  /**
   * This provider and the other providers backed by UserComponent methods cache nothing here. They
   * cover the user, both entity stores, the preference helper, the resource provider, the web
   * portal client and the user manager, and every get() calls UserComponent again.
   */
  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<User> userProvider;

  /**
   * Fields named provide…Provider hold DoubleCheck-wrapped factories, so after the first get()
   * each returns the same instance for as long as this component lives.
   */
  private Provider<MainPresenter> provideMainPresenterProvider;

  private Provider<ReactiveEntityStore<Persistable>> reactiveEntityDataStoreProvider;

  private Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

  private Provider<DashboardPresenter> provideDashboardPresenterProvider;

  private Provider<BeltDiagnosticsPresenter> provideBeltDiagnosticsPresenterProvider;

  /**
   * Shared by the replacements, belts-installed and share-of-wallet presenters, which therefore
   * receive the same DashboardManager instance.
   */
  private Provider<DashboardManager> provideDashboardManagerProvider;

  private Provider<IPreferenceHelper> preferenceHelperProvider;

  private Provider<IResourceProvider> resourceProvider;

  private Provider<ReplacementsPresenter> provideReplacementsPresenterProvider;

  private Provider<BeltsInstalledPresenter> provideBeltsInstalledPresenterProvider;

  private Provider<ShareOfWalletPresenter> provideShareOfWalletPresenterProvider;

  private Provider<BarcodePresenter> provideBarcodePresenterProvider;

  private Provider<WebPortalClient> webPortalClientProvider;

  private Provider<ServiceRequestPresenter> provideServiceRequestPresenterProvider;

  private Provider<CockpitPresenter> provideCockpitPresenterProvider;

  private Provider<ContactPresenter> provideContactPresenterProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private Provider<TicketsPresenter> provideTicketsPresenterProvider;

  private Provider<TicketsOverviewPresenter> provideTicketOverviewPresenterProvider;

  private Provider<TicketsCreatePresenter> provideTicketCreatePresenterProvider;

  /**
   * Reachable only through Builder.build, which ensures userComponent is non-null and mainModule
   * is set before initialize reads them.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so this is the only way to obtain a Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields it
   * depends on, so a provider must be assigned above any line that passes it on. For example,
   * moving the dashboard manager assignment below the replacements presenter would hand that
   * factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.authenticationManagerProvider = new Factory<AuthenticationManager>() {
      // The user component is copied into the factory when it is created, so setting a different
      // one on the same builder later does not change this component.
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public AuthenticationManager get() {
        AuthenticationManager provided = userComponent.authenticationManager();
        // A null from UserComponent fails here, at the moment a presenter or injector asks for the
        // value, not when the component is built.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.userProvider =
        new Factory<User>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public User get() {
            User provided = userComponent.user();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // DoubleCheck keeps the first presenter it creates, using thread-safe lazy initialization, so
    // every MainActivity injected through this component receives the same MainPresenter.
    this.provideMainPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(builder.mainModule, authenticationManagerProvider, userProvider));

    // From this component, MainActivity receives only the main presenter; the authentication
    // manager and the user reach the activity only through that presenter.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(provideMainPresenterProvider);

    this.reactiveEntityDataStoreProvider = new Factory<ReactiveEntityStore<Persistable>>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public ReactiveEntityStore<Persistable> get() {
        ReactiveEntityStore<Persistable> provided = userComponent.reactiveEntityDataStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.entityDataStoreProvider = new Factory<EntityDataStore<Persistable>>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public EntityDataStore<Persistable> get() {
        EntityDataStore<Persistable> provided = userComponent.entityDataStore();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The dashboard presenter needs the user and both the reactive and the plain entity store, so
    // all three providers must already be assigned above.
    this.provideDashboardPresenterProvider = DoubleCheck.provider(MainModule_ProvideDashboardPresenterFactory.create(builder.mainModule, userProvider, reactiveEntityDataStoreProvider, entityDataStoreProvider));

    this.dashBoardFragmentMembersInjector = DashBoardFragment_MembersInjector.create(provideDashboardPresenterProvider);

    this.provideBeltDiagnosticsPresenterProvider = DoubleCheck.provider(MainModule_ProvideBeltDiagnosticsPresenterFactory.create(builder.mainModule, entityDataStoreProvider));

    this.beltDiagnosticsFragmentMembersInjector = BeltDiagnosticsFragment_MembersInjector.create(provideBeltDiagnosticsPresenterProvider);

    // Built from MainModule alone, with no UserComponent input, and cached so the three
    // dashboard-tab presenters below share one manager.
    this.provideDashboardManagerProvider = DoubleCheck.provider(MainModule_ProvideDashboardManagerFactory.create(builder.mainModule));

    // The preference helper and resource provider are assigned here, just before the first
    // presenters that take them.
    this.preferenceHelperProvider = new Factory<IPreferenceHelper>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public IPreferenceHelper get() {
        IPreferenceHelper provided = userComponent.preferenceHelper();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.resourceProvider = new Factory<IResourceProvider>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public IResourceProvider get() {
        IResourceProvider provided = userComponent.resourceProvider();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The replacements, belts-installed and share-of-wallet presenters take the same four
    // providers in the same order, yet each is still its own separately cached instance.
    this.provideReplacementsPresenterProvider = DoubleCheck.provider(MainModule_ProvideReplacementsPresenterFactory.create(builder.mainModule, provideDashboardManagerProvider, reactiveEntityDataStoreProvider, preferenceHelperProvider, resourceProvider));

    this.replacementsFragmentMembersInjector = ReplacementsFragment_MembersInjector.create(provideReplacementsPresenterProvider);

    this.provideBeltsInstalledPresenterProvider = DoubleCheck.provider(MainModule_ProvideBeltsInstalledPresenterFactory.create(builder.mainModule, provideDashboardManagerProvider, reactiveEntityDataStoreProvider, preferenceHelperProvider, resourceProvider));

    this.beltsInstalledFragmentMembersInjector = BeltsInstalledFragment_MembersInjector.create(provideBeltsInstalledPresenterProvider);

    this.provideShareOfWalletPresenterProvider = DoubleCheck.provider(MainModule_ProvideShareOfWalletPresenterFactory.create(builder.mainModule, provideDashboardManagerProvider, reactiveEntityDataStoreProvider, preferenceHelperProvider, resourceProvider));

    this.shareOfWalletFragmentMembersInjector = ShareOfWalletFragment_MembersInjector.create(provideShareOfWalletPresenterProvider);

    // The barcode presenter, like the cockpit presenter further down, depends only on the reactive
    // store.
    this.provideBarcodePresenterProvider = DoubleCheck.provider(MainModule_ProvideBarcodePresenterFactory.create(builder.mainModule, reactiveEntityDataStoreProvider));

    this.barcodeFragmentMembersInjector = BarcodeFragment_MembersInjector.create(provideBarcodePresenterProvider);

    // Assigned before the service-request, settings, ticket-overview and ticket-create presenters,
    // the only ones here that take the web portal client.
    this.webPortalClientProvider = new Factory<WebPortalClient>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public WebPortalClient get() {
        WebPortalClient provided = userComponent.webPortalClient();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.provideServiceRequestPresenterProvider = DoubleCheck.provider(MainModule_ProvideServiceRequestPresenterFactory.create(builder.mainModule, reactiveEntityDataStoreProvider, webPortalClientProvider, userProvider));

    this.serviceRequestFragmentMembersInjector = ServiceRequestFragment_MembersInjector.create(provideServiceRequestPresenterProvider);

    this.provideCockpitPresenterProvider = DoubleCheck.provider(MainModule_ProvideCockpitPresenterFactory.create(builder.mainModule, reactiveEntityDataStoreProvider));

    this.cockpitFragmentMembersInjector = CockpitFragment_MembersInjector.create(provideCockpitPresenterProvider);

    this.provideContactPresenterProvider = DoubleCheck.provider(MainModule_ProvideContactPresenterFactory.create(builder.mainModule, reactiveEntityDataStoreProvider, userProvider));

    this.contactFragmentMembersInjector = ContactFragment_MembersInjector.create(provideContactPresenterProvider);

    this.userManagerProvider = new Factory<UserManager>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public UserManager get() {
        UserManager provided = userComponent.userManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Settings is the only presenter given the user manager, and the only one given both the user
    // and the preference helper.
    this.provideSettingsPresenterProvider = DoubleCheck.provider(MainModule_ProvideSettingsPresenterFactory.create(builder.mainModule, userProvider, preferenceHelperProvider, reactiveEntityDataStoreProvider, userManagerProvider, webPortalClientProvider));

    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(provideSettingsPresenterProvider);

    // The tickets list presenter needs only the reactive store, unlike the overview and create
    // presenters.
    this.provideTicketsPresenterProvider = DoubleCheck.provider(MainModule_ProvideTicketsPresenterFactory.create(builder.mainModule, reactiveEntityDataStoreProvider));

    this.ticketsFragmentMembersInjector = TicketsFragment_MembersInjector.create(provideTicketsPresenterProvider);

    // Ticket overview and ticket create take the same five providers but in different orders, so
    // each argument list must follow its own factory's create signature.
    this.provideTicketOverviewPresenterProvider = DoubleCheck.provider(MainModule_ProvideTicketOverviewPresenterFactory.create(builder.mainModule, reactiveEntityDataStoreProvider, entityDataStoreProvider, webPortalClientProvider, resourceProvider, userProvider));

    this.ticketsOverviewFragmentMembersInjector = TicketsOverviewFragment_MembersInjector.create(provideTicketOverviewPresenterProvider);

    this.provideTicketCreatePresenterProvider = DoubleCheck.provider(MainModule_ProvideTicketCreatePresenterFactory.create(builder.mainModule, webPortalClientProvider, reactiveEntityDataStoreProvider, entityDataStoreProvider, userProvider, resourceProvider));

    // This is the last injector built; every injector field is assigned by the end of initialize,
    // so no inject method sees a null injector.
    this.ticketsCreateFragmentMembersInjector = TicketsCreateFragment_MembersInjector.create(provideTicketCreatePresenterProvider);
  }

  /**
   * Each inject method only runs its prebuilt injector. Calling it twice on one object repeats the
   * injection with the same cached presenter.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DashBoardFragment fragment) {
    dashBoardFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BeltDiagnosticsFragment fragment) {
    beltDiagnosticsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReplacementsFragment fragment) {
    replacementsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BeltsInstalledFragment fragment) {
    beltsInstalledFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ShareOfWalletFragment fragment) {
    shareOfWalletFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BarcodeFragment fragment) {
    barcodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ServiceRequestFragment fragment) {
    serviceRequestFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CockpitFragment fragment) {
    cockpitFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ContactFragment fragment) {
    contactFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TicketsFragment fragment) {
    ticketsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TicketsOverviewFragment fragment) {
    ticketsOverviewFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TicketsCreateFragment fragment) {
    ticketsCreateFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs for a component. Each build() call yields a new component with its own
   * presenter caches.
   */
  public static final class Builder {
    private MainModule mainModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Only userComponent is required; mainModule falls back to a default instance.
     */
    public MainComponent build() {
      if (mainModule == null) {
        // The default is stored on the builder, so a later build() from the same builder reuses
        // this MainModule instead of creating another.
        this.mainModule = new MainModule();
      }
      if (userComponent == null) {
        // Fails before any provider is created, naming the missing type by its canonical class
        // name.
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      // checkNotNull rejects null at once with a NullPointerException, rather than leaving it for
      // build() to replace with a default.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      // Same null check as mainModule; calling either setter again replaces the earlier value.
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
