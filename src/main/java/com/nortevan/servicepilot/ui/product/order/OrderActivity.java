/*
 * Screen for ordering one belt, or requesting a quote for it, identified by the belt id in the
 * launching intent. Injection supplies an OrderPresenter built with that id. The presenter is
 * attached in onResume and detached in onPause, and it calls back through the OrderView methods to
 * push belt and headquarter data, open the order dialog and toggle a progress dialog. The amount
 * field is checked on every change and gates the send button. The send button checks the reference
 * field before asking the presenter for the dialog, whose positive action returns the form values
 * and the chosen order type to the presenter.
 */
package com.nortevan.servicepilot.ui.product.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class OrderActivity extends BaseActivity implements HasComponent<OrderComponent>, OrderPresenter.OrderView {

    /**
     * Intent extra key for the belt id, which getComponent passes to OrderModule.
     */
    public static final String EXTRA_BELT_ID = "extra-belt-id";
    /**
     * Current progress dialog. It is replaced on each show request, so at most one is referenced
     * at a time.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Set asynchronously by observeHabasitHeadquarter. It stays null until that stream emits, and
     * the terms link ignores taps while it is null.
     */
    private HabasitHeadquarter mHabasitHeadquarter;

    @Inject
    OrderPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tip_order_reference)
    TextInputLayout mReferenceTIL;
    @BindView(R.id.et_order_reference)
    TextInputEditText mReference;
    @BindView(R.id.tip_order_amount)
    TextInputLayout mAmountTIL;
    @BindView(R.id.et_order_amount)
    TextInputEditText mAmount;
    @BindView(R.id.et_order_barcode)
    TextInputEditText mBarcode;
    @BindView(R.id.et_order_line)
    TextInputEditText mLine;
    @BindView(R.id.et_order_belt_number)
    TextInputEditText mBeltNumber;
    @BindView(R.id.et_order_name)
    TextInputEditText mName;
    @BindView(R.id.cb_installation_required)
    AppCompatCheckBox mRequired;
    @BindView(R.id.et_order_remark)
    TextInputEditText mRemark;
    @BindView(R.id.bt_order_send_button)
    Button mOrderButton;

    /**
     * Builds the launch intent. The beltId becomes the OrderModule's belt id when getComponent
     * runs.
     */
    public static Intent createIntent(Context context, String beltId) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(EXTRA_BELT_ID, beltId);
        return intent;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Runs on each text change of the amount field. Empty text or a value below 1 shows the
        // validation error and disables the send button; otherwise the error is cleared and the
        // button is enabled. For example, "0" parses to 0 and is rejected, and "3" enables the
        // button. "99999999999" overflows int, so parseAmount returns 0 and it is rejected too.
        RxTextView.afterTextChangeEvents(mAmount)
                .compose(bindToLifecycle())
                .map(event -> event.editable().toString())
                .subscribe(value -> {
                    if (!TextUtils.isEmpty(value) && parseAmount(value) < 1) {
                        mAmountTIL.setError(getString(R.string.customer_amount_validation_error));
                        mOrderButton.setEnabled(false);
                    } else if (TextUtils.isEmpty(value)) {
                        mAmountTIL.setError(getString(R.string.customer_amount_validation_error));
                        mOrderButton.setEnabled(false);
                    } else {
                        mOrderButton.setEnabled(true);
                        mAmountTIL.setError(null);
                        mAmountTIL.setErrorEnabled(false);
                    }
                }, Timber::e);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attached here and detached in onPause, so the presenter talks to the view only while it
        // is in the foreground.
        mPresenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.detach();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public OrderComponent getComponent() {
        // Builds a new component on every call, reading the belt id from the current intent. The
        // UserComponent comes from the base activity.
        return DaggerOrderComponent.builder()
                .userComponent(getUserComponent())
                .orderModule(new OrderModule(getIntent().getStringExtra(EXTRA_BELT_ID)))
                .build();
    }


    @Override
    public void observeBelt(Observable<Belt> observable) {
        // Subscribes on the io scheduler and delivers on the main thread, because the emitted belt
        // fills views.
        observable
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(belt -> {

                    // Setting "1" fires the amount watcher set up in onCreate, which clears any
                    // error and enables the send button.
                    mAmount.setText("1");
                    mBarcode.setText(belt.getBarcode());
                    mName.setText(belt.getBeltImplementation().getClientApplicationName());
                    mBeltNumber.setText(belt.getBeltImplementation().getClientBeltName());
                    mLine.setText(belt.getBeltImplementation().getClientProcessName());
                }, Timber::e);
    }

    @Override
    public void observeHabasitHeadquarter(Observable<HabasitHeadquarter> observable) {
        observable
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(habasitHeadquarter -> mHabasitHeadquarter = habasitHeadquarter, Timber::e);
    }

    /**
     * Only the reference field is checked here. An empty reference shows an error and the dialog
     * is not requested. The amount rule is enforced separately, by the watcher keeping this button
     * disabled.
     */
    @OnClick(R.id.bt_order_send_button)
    public void onSendButtonClick(Button button) {
        if (TextUtils.isEmpty(mReference.getText().toString())) {
            mReferenceTIL.setError(getString(R.string.customer_reference_validation_error));
        } else {
            mReferenceTIL.setError(null);
            mReferenceTIL.setErrorEnabled(false);
            mPresenter.showDialog();
        }
    }

    @Override
    public void showDialog(boolean showPlaceOrder, boolean showRequestQuote) {
        // A one-element array, because the lambdas below can only capture effectively final
        // locals. The radio listeners write the chosen type and onPositive reads it when the user
        // confirms: true places an order, false requests a quote.
        final boolean[] placeOrder = {false};

        // The positive action parses the amount with Integer.valueOf at confirmation time and
        // passes it to the presenter, together with the installation flag, reference, remark and
        // current order type.
        MaterialDialog orderDialog = new MaterialDialog.Builder(this)
                .title(R.string.customer_activity)
                .titleColorRes(R.color.theme_primary)
                .customView(R.layout.dialog_belt_order, true)
                .negativeText(R.string.cancel)
                .positiveText(R.string.send_request)
                .onPositive((dialog, which) -> mPresenter.orderOrRequestQuote(
                        Integer.valueOf(mAmount.getText().toString()),
                        mRequired.isChecked(),
                                       mReference.getText().toString(),
                                       mRemark.getText().toString(),
                                       placeOrder[0]
                ))
                .build();
        // Stays disabled until the agreement checkbox is ticked. The listener set below enables or
        // disables it to match the box's state.
        orderDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        RadioButton placeOrderButton = orderDialog.getCustomView().findViewById(R.id.rb_place_order);
        RadioButton requestQuoteButton = orderDialog.getCustomView().findViewById(R.id.rb_request_quote);

        // With both types allowed, place order is preselected. With only one allowed, the other
        // button is disabled and greyed out and the allowed one is checked. With neither allowed,
        // no button is checked and the flag stays false.
        if (showPlaceOrder && showRequestQuote) {
            placeOrderButton.setChecked(true);
            placeOrder[0] = true;
        } else if (showPlaceOrder) {
            requestQuoteButton.setEnabled(false);
            requestQuoteButton.setTextColor(getResources().getColor(R.color.gray));
            placeOrderButton.setChecked(true);
            placeOrder[0] = true;
        } else if (showRequestQuote) {
            placeOrderButton.setEnabled(false);
            placeOrderButton.setTextColor(getResources().getColor(R.color.gray));
            requestQuoteButton.setChecked(true);
            placeOrder[0] = false;
        }

        // Clicking either button overwrites the flag, so the last click decides what onPositive
        // sends.
        placeOrderButton.setOnClickListener(v -> placeOrder[0] = true);
        requestQuoteButton.setOnClickListener(v -> placeOrder[0] = false);

        CheckBox checkBox = orderDialog.getCustomView().findViewById(R.id.cb_order_agree);
        checkBox.setOnCheckedChangeListener((compoundButton, enabled) -> orderDialog.getActionButton(DialogAction.POSITIVE).setEnabled(enabled));


        TextView textView = orderDialog.getCustomView().findViewById(R.id.tv_order_agree);
        textView.setText(getString(R.string.toa_conditions_agree));
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString termsAndConditionsSpannable = new SpannableString(getString(R.string.toa_accept_link));
        // The whole link text is clickable. A tap opens the headquarter's terms URL with an
        // ACTION_VIEW intent, or does nothing if the headquarter has not arrived yet.
        termsAndConditionsSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (mHabasitHeadquarter == null) {
                    return;
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mHabasitHeadquarter.getTermsOfAgreementUrl()));
                startActivity(browserIntent);
            }
        }, 0, termsAndConditionsSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The view ends up holding the prefix, a space and the clickable link. LinkMovementMethod
        // lets the span receive taps, and the transparent highlight colour stops a coloured block
        // appearing on tap.
        textView.setText(getString(R.string.toa_accept_prefix));
        textView.append(" ");
        textView.append(termsAndConditionsSpannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);

        orderDialog.show();
    }

    @Override
    public void showLoading(boolean show, int resId) {
        // Hiding dismisses the current dialog if there is one. Showing first dismisses the
        // previous dialog so dialogs do not stack, then opens an indeterminate progress dialog
        // with the given message.
        if (!show) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = new MaterialDialog.Builder(this)
                    .content(resId)
                    .progress(true, 0)
                    .show();
        }
    }

    /**
     * Returns 0 for text that is not a valid int, such as an overflowing number, and the amount
     * check then treats it as below 1.
     */
    private static int parseAmount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
