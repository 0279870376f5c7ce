/*
 * Dagger component for the main screen, scoped to @ActivityScope and built on top of
 * UserComponent. It supplies MainModule's presenters to MainActivity and to each listed fragment
 * through the inject methods. Anything MainModule requires but does not provide itself, such as
 * User, AuthenticationManager or the data stores, must be exposed by UserComponent, or the graph
 * cannot be built.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;
import com.nortevan.servicepilot.ui.main.barcode.BarcodeFragment;
import com.nortevan.servicepilot.ui.main.cockpit.CockpitFragment;
import com.nortevan.servicepilot.ui.main.contact.ContactFragment;
import com.nortevan.servicepilot.ui.main.dashboard.BeltDiagnosticsFragment;
import com.nortevan.servicepilot.ui.main.dashboard.BeltsInstalledFragment;
import com.nortevan.servicepilot.ui.main.dashboard.DashBoardFragment;
import com.nortevan.servicepilot.ui.main.dashboard.ReplacementsFragment;
import com.nortevan.servicepilot.ui.main.dashboard.ShareOfWalletFragment;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestFragment;
import com.nortevan.servicepilot.ui.main.settings.SettingsFragment;
import com.nortevan.servicepilot.ui.main.tickets.TicketsCreateFragment;
import com.nortevan.servicepilot.ui.main.tickets.TicketsFragment;
import com.nortevan.servicepilot.ui.main.tickets.TicketsOverviewFragment;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = UserComponent.class,
        modules = {
                MainModule.class
        }
)
public interface MainComponent {

    // Only types with a method here can be injected from this graph. A new fragment needs its own
    // inject method before it can receive presenters.
    void inject(MainActivity activity);

    // The dashboard child fragments each get their own entry below. They share the one scoped
    // DashboardManager held by a component instance.
    void inject(DashBoardFragment fragment);

    void inject(BeltDiagnosticsFragment fragment);

    void inject(ReplacementsFragment fragment);

    void inject(BeltsInstalledFragment fragment);

    void inject(ShareOfWalletFragment fragment);

    void inject(BarcodeFragment fragment);

    void inject(ServiceRequestFragment fragment);

    void inject(ContactFragment fragment);

    void inject(CockpitFragment fragment);

    void inject(SettingsFragment fragment);

    void inject(TicketsFragment fragment);

    void inject(TicketsCreateFragment fragment);

    void inject(TicketsOverviewFragment fragment);
}
