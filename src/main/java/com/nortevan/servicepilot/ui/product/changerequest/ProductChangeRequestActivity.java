/*
 * Shows the stored details of one belt in editable fields and sends them back as a change request.
 * createIntent puts the belt id into the intent, and getComponent reads it to build a component
 * whose module gives the presenter that id. The presenter is attached in onResume, which makes it
 * call observeBelt with a query whose result fills the fields, and it is detached in onPause. The
 * send button passes the six field texts to the presenter, which calls showLoading around the
 * network request.
 */
package com.nortevan.servicepilot.ui.product.changerequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductChangeRequestActivity extends BaseActivity implements HasComponent<ProductChangeRequestComponent>, ProductChangeRequestPresenter.ProductChangeRequestView {
    public static final String EXTRA_BELT_ID = "extra-belt-id";
    @Inject
    ProductChangeRequestPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pcr_line)
    TextInputEditText line;
    @BindView(R.id.pcr_application)
    TextInputEditText application;
    @BindView(R.id.pcr_belt)
    TextInputEditText productBelt;
    @BindView(R.id.pcr_belt_in_use)
    TextInputEditText beltInUse;
    @BindView(R.id.pcr_length)
    TextInputEditText length;
    @BindView(R.id.pcr_width)
    TextInputEditText width;
    private MaterialDialog progressDialog;

    public static Intent createIntent(Context context, String beltId) {
        Intent i = new Intent(context, ProductChangeRequestActivity.class);
        i.putExtra(EXTRA_BELT_ID, beltId);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar that was installed on the previous line. Without
        // that call these lines could meet a null action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the presenter attaches in onResume and detaches in onPause, the belt query is
        // rebuilt and handed back to observeBelt each time the screen returns to the foreground.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public ProductChangeRequestComponent getComponent() {
        // Each call builds a new component and so a new presenter, since the presenter is cached
        // per component instance. The belt id comes from the intent extra and is null if the
        // activity was started without that extra.
        return DaggerProductChangeRequestComponent.builder()
                .userComponent(getUserComponent())
                .productChangeRequestModule(new ProductChangeRequestModule(getIntent().getStringExtra(EXTRA_BELT_ID)))
                .build();
    }

    @Override
    public void observeBelt(Observable<Belt> beltObservable) {
        // The query is subscribed on the io scheduler and its results are delivered on the main
        // thread, because the view setters below must run there. Errors are only logged.
        beltObservable.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(belt -> {
                    line.setText(belt.getBeltImplementation().getClientProcessName());
                    application.setText(belt.getBeltImplementation().getClientApplicationName());
                    productBelt.setText(belt.getBeltImplementation().getClientBeltName());
                    beltInUse.setText(belt.getSupplierBeltName());
                    // String.valueOf turns the configuration's length and width into text.
                    // sendRequest later receives them back as strings from the same fields.
                    length.setText(String.valueOf(belt.getBeltConfiguration().getLength()));
                    width.setText(String.valueOf(belt.getBeltConfiguration().getWidth()));
                }, Timber::e);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_product_change_request;
    }

    @Override
    public void showLoading(boolean loading, int messageResId) {
        // An existing dialog is dismissed before a new one is shown, so repeated calls with
        // loading true leave one progress dialog on screen. Hiding when no dialog was ever created
        // does nothing.
        if (!loading) {
            if (progressDialog != null) progressDialog.dismiss();
        } else {
            if (progressDialog != null) progressDialog.dismiss();
            // progress(true, 0) shows an indeterminate spinner. messageResId is read only in this
            // branch, which is why callers pass 0 when hiding.
            progressDialog = new MaterialDialog.Builder(this).content(messageResId).progress(true, 0).show();
        }
    }

    @OnClick(R.id.pcr_send)
    public void onSendButtonClick(Button button) {
        // The current text of all six fields is sent, including any edits the user made to the
        // loaded values. No validation happens here.
        presenter.sendRequest(line.getText().toString(), application.getText().toString(), productBelt.getText().toString(),
                beltInUse.getText().toString(), length.getText().toString(), width.getText().toString());
    }
}
