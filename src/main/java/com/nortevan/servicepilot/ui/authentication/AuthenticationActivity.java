package com.nortevan.servicepilot.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.base.BaseActivity;
import com.nortevan.servicepilot.ui.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * The Authentication Activity, including all the fragments handling the authentication.
 */
public class AuthenticationActivity extends BaseActivity implements HasComponent<AuthenticationComponent> {
    @BindView(R.id.container)
    LinearLayout container;

    private NavigationMode navigationMode;

    /**
     * Creates the intent to start the MainActivity.
     *
     * @param context The activity context.
     * @return The intent to start the MainActivity.
     */
    public static Intent createIntent(final Context context) {
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, instead of
        // stacking a new one on top of them.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Initializes the Activity.
     *
     * @param savedInstanceState A mapping from String values to various parcelable types.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // After recreation the restored fragment is already in the container, and adding the
        // splash again would stack a second fragment.
        if (savedInstanceState == null) {
            replaceFragment(R.id.container, SplashFragment.newInstance(), false);
        }
    }

    /**
     * Defines the {@link AuthenticationComponent}.
     *
     * @return The {@link AuthenticationComponent}.
     */
    @Override
    public AuthenticationComponent getComponent() {
        // Each call builds a new component, so @ActivityScope instances are shared only within one
        // returned component.
        return DaggerAuthenticationComponent.builder()
                .applicationComponent(getApplicationComponent())
                .authenticationModule(new AuthenticationModule())
                .build();
    }

    /**
     * Returns the resource it gets passed to define the layout.
     *
     * @return The given layout resource.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_authentication;
    }

    /**
     * Nothing to inject into this activity.
     */
    @Override
    protected void inject() {
    }

    /**
     * Handles the navigation within this activity.
     *
     * @param navigationMode NavigationMode to change within this activity.
     */
    @Subscribe
    public void onNavigationModeChangeEvent(final NavigationMode navigationMode) {
        // Called for NavigationMode events posted on EventBus. Only REGISTER passes true to
        // replaceFragment.
        switch (navigationMode) {
            case LOGIN:
                replaceFragment(R.id.container, LoginFragment.newInstance(), false);
                break;
            case REGISTER:
                replaceFragment(R.id.container, RegisterFragment.newInstance(), true);
                break;
        }
        // Recorded after the fragment swap, whichever mode arrived.
        this.navigationMode = navigationMode;
    }

    /**
     * The NavigationMode.
     * REGISTER triggers new RegisterFragment {@link RegisterFragment}.
     * LOGIN triggers new LoginFragment {@link LoginFragment}.
     */
    protected enum NavigationMode {
        LOGIN, REGISTER
    }
}
