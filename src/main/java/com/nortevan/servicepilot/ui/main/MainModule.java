/*
 * Declares how each presenter of the main screen is built. Every method takes its dependencies as
 * parameters, which Dagger resolves from this module or from UserComponent, and returns a new
 * object. Because each method is @ActivityScope, a built MainComponent creates a given presenter,
 * or the DashboardManager, at most once and hands that same object to every later request.
 * DashboardManager is the only type produced here that other providers here consume; it links the
 * Replacements, BeltsInstalled and ShareOfWallet presenters.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.DashboardManager;
import com.nortevan.servicepilot.data.manager.UserManager;
import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.PreferenceType;
import com.nortevan.servicepilot.ui.main.barcode.BarcodePresenter;
import com.nortevan.servicepilot.ui.main.cockpit.CockpitPresenter;
import com.nortevan.servicepilot.ui.main.contact.ContactPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.BeltDiagnosticsPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.BeltsInstalledPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.DashboardPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.ReplacementsPresenter;
import com.nortevan.servicepilot.ui.main.dashboard.ShareOfWalletPresenter;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestPresenter;
import com.nortevan.servicepilot.ui.main.settings.SettingsPresenter;
import com.nortevan.servicepilot.ui.main.tickets.TicketsCreatePresenter;
import com.nortevan.servicepilot.ui.main.tickets.TicketsOverviewPresenter;
import com.nortevan.servicepilot.ui.main.tickets.TicketsPresenter;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

@ActivityScope
@Module
public class MainModule {

    @ActivityScope
    @Provides
    MainPresenter provideMainPresenter(AuthenticationManager authenticationManager, User user) {
        return new MainPresenter(authenticationManager, user);
    }

    @ActivityScope
    @Provides
    DashboardManager provideDashboardManager() {
        return new DashboardManager();
    }

    @ActivityScope
    @Provides
    DashboardPresenter provideDashboardPresenter(User user, ReactiveEntityStore<Persistable> dataStore, EntityDataStore<Persistable> baseDataStore) {
        return new DashboardPresenter(user, dataStore, baseDataStore);
    }

    @ActivityScope
    @Provides
    BeltDiagnosticsPresenter provideBeltDiagnosticsPresenter(EntityDataStore<Persistable> baseDataStore) {
        // Uses only the plain EntityDataStore, not the reactive one.
        return new BeltDiagnosticsPresenter(baseDataStore);
    }

    /**
     * The "user-preferences" qualifier on the helper selects the IPreferenceHelper bound under
     * that name. An unqualified request would resolve to a different binding, if one exists at
     * all. The same holds for the next two providers and for SettingsPresenter.
     */
    @ActivityScope
    @Provides
    ReplacementsPresenter provideReplacementsPresenter(DashboardManager dashboardManager,
                                                       ReactiveEntityStore<Persistable> dataStore,
                                                       @PreferenceType("user-preferences") IPreferenceHelper preferenceHelper,
                                                       IResourceProvider resourceProvider) {
        return new ReplacementsPresenter(dashboardManager, dataStore, preferenceHelper, resourceProvider);
    }

    @ActivityScope
    @Provides
    BeltsInstalledPresenter provideBeltsInstalledPresenter(DashboardManager dashboardManager,
                                                           ReactiveEntityStore<Persistable> dataStore,
                                                           @PreferenceType("user-preferences") IPreferenceHelper preferenceHelper,
                                                           IResourceProvider resourceProvider) {
        return new BeltsInstalledPresenter(dashboardManager, dataStore, preferenceHelper, resourceProvider);
    }

    @ActivityScope
    @Provides
    ShareOfWalletPresenter provideShareOfWalletPresenter(DashboardManager dashboardManager,
                                                         ReactiveEntityStore<Persistable> dataStore,
                                                         @PreferenceType("user-preferences") IPreferenceHelper preferenceHelper,
                                                         IResourceProvider resourceProvider) {
        return new ShareOfWalletPresenter(dashboardManager, dataStore, preferenceHelper, resourceProvider);
    }

    @ActivityScope
    @Provides
    BarcodePresenter provideBarcodePresenter(ReactiveEntityStore<Persistable> dataStore) {
        // The barcode, cockpit and tickets presenters each need only the reactive store.
        return new BarcodePresenter(dataStore);
    }

    @ActivityScope
    @Provides
    ServiceRequestPresenter provideServiceRequestPresenter(ReactiveEntityStore<Persistable> dataStore, WebPortalClient client, User user) {
        return new ServiceRequestPresenter(dataStore, client, user);
    }

    @ActivityScope
    @Provides
    CockpitPresenter provideCockpitPresenter(ReactiveEntityStore<Persistable> dataStore) {
        return new CockpitPresenter(dataStore);
    }

    @ActivityScope
    @Provides
    ContactPresenter provideContactPresenter(ReactiveEntityStore<Persistable> dataStore, User user) {
        return new ContactPresenter(dataStore, user);
    }

    @ActivityScope
    @Provides
    SettingsPresenter provideSettingsPresenter(
            User user,
            @PreferenceType("user-preferences") IPreferenceHelper preferenceHelper,
            ReactiveEntityStore<Persistable> dataStore,
            UserManager userManager,
            WebPortalClient client) {
        return new SettingsPresenter(user, preferenceHelper, dataStore, userManager, client);
    }

    @ActivityScope
    @Provides
    TicketsPresenter provideTicketsPresenter(ReactiveEntityStore<Persistable> dataStore) {
        return new TicketsPresenter(dataStore);
    }

    @ActivityScope
    @Provides
    TicketsOverviewPresenter provideTicketOverviewPresenter(
            ReactiveEntityStore<Persistable> dataStore,
            EntityDataStore<Persistable> baseDataStore,
            WebPortalClient webPortalClient,
            IResourceProvider resourceProvider,
            User user) {
        // The constructor takes resourceProvider before webPortalClient, the reverse of the
        // method's parameter list. Keep the call in constructor order when editing either list.
        return new TicketsOverviewPresenter(dataStore, baseDataStore, resourceProvider, webPortalClient, user);
    }

    @ActivityScope
    @Provides
    TicketsCreatePresenter provideTicketCreatePresenter(
            WebPortalClient webPortalClient,
            ReactiveEntityStore<Persistable> dataStore,
            EntityDataStore<Persistable> baseDataStore,
            User user,
            IResourceProvider resourceProvider) {
        // The argument order again differs from the overview provider, so match
        // TicketsCreatePresenter's constructor, not this method's signature.
        return new TicketsCreatePresenter(webPortalClient, dataStore, baseDataStore, user, resourceProvider);
    }
}
