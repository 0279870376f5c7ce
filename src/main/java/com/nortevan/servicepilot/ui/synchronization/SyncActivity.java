/*
 * Screen shown while the user's data is synchronized. Every resume attaches the presenter, starts
 * a sync and resets the widgets to the in-progress state, and every pause detaches it. The
 * presenter then drives the screen through SyncView: it updates the status text, reveals the retry
 * and logout options on failure, or opens the main or authentication screen. Retry restarts the
 * sync without reattaching, and the back key only shows a snackbar.
 */
package com.nortevan.servicepilot.ui.synchronization;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.authentication.AuthenticationActivity;
import com.nortevan.servicepilot.ui.base.BaseActivity;
import com.nortevan.servicepilot.ui.helper.SnackbarHelper;
import com.nortevan.servicepilot.ui.main.MainActivity;

import javax.inject.Inject;

public class SyncActivity extends BaseActivity implements HasComponent<SyncComponent>, SyncPresenter.SyncView {

    @Inject
    SyncPresenter presenter;

    @BindView(R.id.pb_sync)
    ProgressBar progressBar;

    @BindView(R.id.tv_sync)
    TextView syncText;

    @BindView(R.id.ll_error_options)
    LinearLayout errorOptions;

    @BindView(R.id.rl_sync_layout)
    RelativeLayout rootLayout;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SyncActivity.class);
        // With CLEAR_TOP, an existing SyncActivity in the task is reused and the activities above
        // it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sync;
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is attached before synchronize so the presenter's callbacks have a view to
        // reach. Returning from the background therefore starts a whole new sync.
        presenter.attachView(this);
        presenter.synchronize();
        // Hides the error options left over from an earlier failure and shows the spinner again.
        errorOptions.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with attachView in onResume.
        presenter.detach();
    }

    @Override
    public void updateSyncText(int resource) {
        syncText.setText(resource);
    }
    @Override
    public void onSyncError() {
        errorOptions.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void navigateToNext() {
        startActivity(MainActivity.createIntent(this));
    }

    @Override
    public void navigateToAuthentication() {
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public SyncComponent getComponent() {
        // A new component is built on every call. Any caller of getComponent other than inject
        // gets a separate graph with its own presenter.
        return DaggerSyncComponent.builder()
                .userComponent(getUserComponent())
                .syncModule(new SyncModule())
                .build();
    }

    @OnClick(R.id.btn_logout)
    void onGoBackClick() {
        presenter.logout();
    }

    @OnClick(R.id.btn_retry)
    void onRetryClick() {
        presenter.synchronize();
        errorOptions.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        SnackbarHelper.showInfoSnackbar(rootLayout, R.string.synchronization_in_progress_message).show();
    }
}
