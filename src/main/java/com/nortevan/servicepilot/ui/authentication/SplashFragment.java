package com.nortevan.servicepilot.ui.authentication;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.ui.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The launcher's first screen. It stays up for a short while and then asks the activity for the
 * login screen. The wait starts again on every resume, and a pause cancels it.
 */
public class SplashFragment extends BaseFragment<AuthenticationComponent> {

    private static final long SPLASH_DURATION_MILLIS = 1500L;

    private Disposable splashTimer;

    public SplashFragment() {
        // Required empty public constructor
    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        splashTimer = Observable.timer(SPLASH_DURATION_MILLIS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(tick -> EventBus.getDefault().post(AuthenticationActivity.NavigationMode.LOGIN));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (splashTimer != null) {
            splashTimer.dispose();
        }
    }
}
