/*
 * Hosts the main screen: a navigation drawer whose menu is chosen from the user's role, plus a
 * container whose fragment is swapped when a drawer item is picked. onCreate reads the role from
 * the injected MainPresenter, inflates the matching menu and, on a fresh start, selects the first
 * item, which goes through onNavigationItemSelected. That method maps the item id to a
 * NavigationMode and a fragment, and replaces the fragment only when the mode changes. The
 * presenter is attached between onResume and onPause and calls back through setDrawerProfile and
 * navigateToAuthentication. getComponent builds the Dagger graph that injects this activity and
 * its fragments.
 */
package com.nortevan.servicepilot.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.authentication.AuthenticationActivity;
import com.nortevan.servicepilot.ui.base.BaseActivity;
import com.nortevan.servicepilot.ui.main.barcode.BarcodeFragment;
import com.nortevan.servicepilot.ui.main.cockpit.CockpitFragment;
import com.nortevan.servicepilot.ui.main.contact.ContactFragment;
import com.nortevan.servicepilot.ui.main.dashboard.DashBoardFragment;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestFragment;
import com.nortevan.servicepilot.ui.main.settings.SettingsFragment;
import com.nortevan.servicepilot.ui.main.tickets.TicketsFragment;
import com.nortevan.servicepilot.util.Constants;

import javax.inject.Inject;

public class MainActivity extends BaseActivity
        implements HasComponent<MainComponent>, MainPresenter.MainView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Carries no extras, so nothing specific to a launch reaches onCreate through the intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Filled by inject(), which must have run before onCreate reaches getUserRole, or the role
     * switch dereferences null.
     */
    @Inject
    MainPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_fragment_container)
    LinearLayout fragmentContainer;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigation)
    NavigationView navigationView;

    private ActionBarDrawerToggle drawerToggle;
    /**
     * Looked up once in onCreate; setDrawerProfile writes to it, so that callback must not arrive
     * before onCreate has run.
     */
    private TextView drawerHeaderText;
    /**
     * The section currently shown. It is null until the first selection, so that first selection
     * always replaces the fragment. It is not written to the saved bundle, so after recreation it
     * is null again.
     */
    private NavigationMode navigationMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must already be bound here. It becomes the action bar that the drawer toggle
        // below is tied to.
        setSupportActionBar(toolbar);

        // The header is inflated in code rather than taken from the layout, and only its name
        // TextView is kept.
        drawerHeaderText = navigationView
                .inflateHeaderView(R.layout.view_navigation_drawer_header)
                .findViewById(R.id.tv_drawer_header_name);
        // the drawer menu depends on the user's role id
        switch (presenter.getUserRole()) {
            // Role ids are compared as strings. Any value other than Constants.USERROLE_ST,
            // Constants.USERROLE_AM or Constants.USERROLE_CU inflates no menu.
            case Constants.USERROLE_ST:
                navigationView.inflateMenu(R.menu.menu_navigation_st);
                break;
            case Constants.USERROLE_AM:
                navigationView.inflateMenu(R.menu.menu_navigation_am);
                break;
            case Constants.USERROLE_CU:
                navigationView.inflateMenu(R.menu.menu_navigation_cu);
                break;
        }
        navigationView.setNavigationItemSelectedListener(this);

        // The toggle needs the toolbar already set as the support action bar. syncState draws the
        // indicator to match whether the drawer is open.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerToggle.syncState();

        // The first item is selected only on a fresh start, so a recreated activity does not force
        // item 0 again. The size check matters because a role that matches no case inflates no
        // menu, and getItem(0) on an empty menu would throw.
        if (savedInstanceState == null && navigationView.getMenu().size() > 0) {
            onNavigationItemSelected(navigationView.getMenu().getItem(0));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // empty because main activity disable exiting app by back button
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attach here and detach in onPause, so the presenter holds this view only between resume
        // and pause.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public MainComponent getComponent() {
        // Each call builds a fresh component, so @ActivityScope presenters are shared only among
        // objects injected from the same built component, not across separate getComponent calls.
        // getUserComponent supplies the user-level bindings that MainModule consumes.
        return DaggerMainComponent.builder()
                .userComponent(getUserComponent())
                .mainModule(new MainModule())
                .build();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void setDrawerProfile(String text) {
        drawerHeaderText.setText(text);
    }

    @Override
    public void navigateToAuthentication() {
        Intent intent = new Intent(this, AuthenticationActivity.class);
        // CLEAR_TOP finishes the activities above an existing AuthenticationActivity in this task.
        // If none exists, a new one starts on top, and this activity is not finished here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The item is checked before the switch, so even the logout item is shown as checked.
        item.setChecked(true);
        // close drawer when item is tapped
        drawerLayout.closeDrawer(GravityCompat.START);

        NavigationMode newMode;
        Fragment selectedFragment;
        switch (item.getItemId()) {
            case R.id.drawer_dashboard:
                newMode = NavigationMode.DASHBOARD;
                selectedFragment = DashBoardFragment.newInstance();
                setTitle(R.string.title_activity_dashboard);
                break;
            case R.id.drawer_tickets:
                newMode = NavigationMode.TICKETS;
                selectedFragment = TicketsFragment.newInstance();
                setTitle(R.string.title_activity_tickets);
                break;
            case R.id.drawer_barcode:
                newMode = NavigationMode.BARCODE;
                selectedFragment = BarcodeFragment.newInstance();
                setTitle(R.string.title_activity_barcode);
                break;
            case R.id.drawer_servicerequest:
                newMode = NavigationMode.SERVICE_REQUEST;
                setTitle(R.string.title_activity_servicerequest);
                selectedFragment = ServiceRequestFragment.newInstance();
                break;
            case R.id.drawer_contact:
                newMode = NavigationMode.CONTACT;
                selectedFragment = ContactFragment.newInstance();
                setTitle(R.string.title_activity_contact);
                break;
            case R.id.drawer_cockpit:
                newMode = NavigationMode.COCKPIT;
                selectedFragment = CockpitFragment.newInstance();
                setTitle(R.string.title_activity_cockpit);
                break;
            case R.id.drawer_settings:
                newMode = NavigationMode.SETTINGS;
                selectedFragment = SettingsFragment.newInstance();
                setTitle(R.string.title_activity_settings);
                break;
            case R.id.drawer_logout:
                presenter.logout();
                // Returns before the mode check, so navigationMode and the shown fragment stay as
                // they were.
                return true;
            // An unknown id falls back to the dashboard but leaves the title unchanged.
            default:
                newMode = NavigationMode.DASHBOARD;
                selectedFragment = DashBoardFragment.newInstance();
                break;
        }

        // Example: the first Tickets tap moves the mode from null to TICKETS and replaces the
        // fragment. A second Tickets tap finds the mode equal, so the new TicketsFragment is
        // discarded while the title is still set again.
        if (navigationMode != newMode) {
            navigationMode = newMode;
            replaceFragment(R.id.ll_fragment_container, selectedFragment, false);
        }
        return true;
    }

    @Override
    public int getLayout() {
        // This layout must contain toolbar, ll_fragment_container, drawer_layout and navigation,
        // since those ids are bound as required views.
        return R.layout.activity_main;
    }
}
