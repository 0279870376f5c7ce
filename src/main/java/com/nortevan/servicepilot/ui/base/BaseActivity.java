package com.nortevan.servicepilot.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.nortevan.servicepilot.ServicePilotApplication;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.di.component.ApplicationComponent;
import com.nortevan.servicepilot.di.component.UserComponent;
import com.nortevan.servicepilot.ui.helper.SnackbarHelper;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every activity: sets the layout from getLayout(), binds the views, then calls inject().
 * While resumed it is registered with the default EventBus, and shows each posted Message as a
 * snackbar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final CompositeDisposable lifecycleDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        inject();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * The Up arrow that the screens show goes back to the screen that started them.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        lifecycleDisposables.dispose();
        super.onDestroy();
    }

    /**
     * @return the layout resource of this activity
     */
    public abstract int getLayout();

    /**
     * Injects the dependencies of this activity, after its views are bound.
     */
    protected abstract void inject();

    protected ApplicationComponent getApplicationComponent() {
        return ServicePilotApplication.get(this).getApplicationComponent();
    }

    /**
     * @return the component of the logged-in user, null while no user is logged in
     */
    protected UserComponent getUserComponent() {
        return ServicePilotApplication.get(this).getUserComponent();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        replaceFragment(getSupportFragmentManager(), containerViewId, fragment, addToBackStack);
    }

    /**
     * Replaces the content of a container of the given manager, adding the change to its back
     * stack if asked.
     */
    static void replaceFragment(FragmentManager manager, int containerViewId, Fragment fragment, boolean addToBackStack) {
        final FragmentTransaction transaction = manager
                .beginTransaction()
                .replace(containerViewId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * @return a transformer that disposes the subscription when this activity is destroyed
     */
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return new LifecycleTransformer<>(lifecycleDisposables);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Message message) {
        final View view = findViewById(android.R.id.content);
        switch (message.getMessageType()) {
            case SUCCESS:
                SnackbarHelper.showSuccessSnackbar(view, message.getMessage()).show();
                break;
            case ERROR:
                SnackbarHelper.showErrorSnackbar(view, message.getMessage()).show();
                break;
            default:
                SnackbarHelper.showInfoSnackbar(view, message.getMessage()).show();
                break;
        }
    }
}
