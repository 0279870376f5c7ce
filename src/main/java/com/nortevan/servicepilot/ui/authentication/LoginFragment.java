/*
 * Runs the login screen. It enables the login button only while both the username and password
 * fields hold text, and passes clicks to LoginPresenter, which answers through the LoginView
 * callbacks below. The presenter is attached in onResume and detached in onPause. A login that
 * fails on the terms of use opens a dialog, and its list fills in once the presenter fetches the
 * terms. Accepting them leads to userAcceptedTermsOfUse, which logs in again with the current
 * fields.
 */
package com.nortevan.servicepilot.ui.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.model.user.ApiTermOfUse;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.synchronization.SyncActivity;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment<AuthenticationComponent> implements LoginPresenter.LoginView {

    @Inject
    LoginPresenter presenter;

    @BindView(R.id.register)
    TextView register;

    @BindView(R.id.username)
    TextInputLayout usernameInput;

    @BindView(R.id.password)
    TextInputLayout passwordInput;

    @BindView(R.id.login)
    Button loginButton;

    /**
     * This is the one loading dialog that showLoading manages. It is replaced but never set back
     * to null, so once any dialog exists a false call only dismisses.
     */
    private MaterialDialog progressDialog;
    /**
     * Each displayTermsOfUseDialog call creates a new adapter, and displayTermsOfUseItems appends
     * to the one made most recently.
     */
    private TermsOfUseAdapter adapter;

    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // afterTextChangeEvents also emits the current text on subscribe, so combineLatest yields
        // a value at once and the button starts in the right state.
        final Observable<String> usernameChangeObservable = RxTextView.afterTextChangeEvents(usernameInput.getEditText())
                .map(TextViewAfterTextChangeEvent::editable)
                .map(Editable::toString);

        final Observable<String> passwordChangeObservable = RxTextView.afterTextChangeEvents(passwordInput.getEditText())
                .map(TextViewAfterTextChangeEvent::editable)
                .map(Editable::toString);

        // For example, username "abc" with an empty password gives false and disables the button,
        // and typing any password character flips it to true. Whitespace alone counts as text.
        Observable.combineLatest(usernameChangeObservable, passwordChangeObservable, (username, password) -> !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password))
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loginButton.setEnabled(result);
                });

        createRegisterString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching may fill the username, start an auto-login or restart a pending terms request.
        // Each of these calls back into this fragment's views.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @OnClick(R.id.login)
    public void onLoginClick(Button button) {
        // The text is passed as typed, without trimming. The button state only guarantees that
        // neither field is empty.
        final String username = usernameInput.getEditText().getText().toString();
        final String password = passwordInput.getEditText().getText().toString();
        presenter.login(username, password);
    }

    private void createRegisterString() {
        // The whole request_account string becomes one clickable span, shown after the no_account
        // text and a space. A tap calls presenter.registerClick.
        final SpannableString registerString = new SpannableString(getString(R.string.request_account));
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                presenter.registerClick();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // The link is drawn underlined in the theme's primary color. getActivity must be
                // non-null whenever the span is redrawn.
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.theme_primary));
            }
        };

        registerString.setSpan(clickableSpan, 0, registerString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        register.setText(getString(R.string.no_account));
        register.append(" ");
        register.append(registerString);
        // Without LinkMovementMethod, touches never reach the ClickableSpan. The transparent
        // highlight hides the box shown while the link is pressed.
        register.setMovementMethod(LinkMovementMethod.getInstance());
        register.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void showLoading(boolean loading, String message) {
        // With a dialog and loading false, the dialog is only dismissed. With loading true, any
        // old dialog is dismissed and a new indeterminate one is shown with message. With loading
        // false and progressDialog still null, the else branch runs and a dialog opens with the
        // message.
        if (progressDialog != null && !loading) {
            progressDialog.dismiss();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content(message)
                    .progress(true, 0)
                    .show();
        }
    }

    @Override
    public void setLastAuthenticatedUser(String user) {
        // Setting the text fires the username stream, so the button state is recomputed.
        usernameInput.getEditText().setText(user);
    }

    @Override
    public void navigateToNext() {
        // passwordInput is null after the view binding's unbind, and then the check skips
        // clearing. Otherwise the emptied password also disables the login button.
        if (passwordInput != null) {
            passwordInput.getEditText().setText("");
        }
        startActivity(SyncActivity.createIntent(getActivity()));
    }

    @Override
    public void displayTermsOfUseDialog(String baseLanguage) {
        // The username is captured when the dialog opens, so Accept applies to this user even if
        // the field is edited later. The labels come from resources for baseLanguage, which must
        // be non-null because the Locale constructor rejects null. Decline has no callback and
        // only closes the dialog.
        final String username = usernameInput.getEditText().getText().toString();
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(UiConstants.getLocalizedResources(getContext(), new Locale(baseLanguage)).getString(R.string.terms_of_use))
                .titleColorRes(R.color.theme_primary)
                .customView(R.layout.dialog_terms_of_use, false)
                .negativeText(UiConstants.getLocalizedResources(getContext(), new Locale(baseLanguage)).getString(R.string.decline))
                .negativeColor(Color.RED)
                .positiveText(UiConstants.getLocalizedResources(getContext(), new Locale(baseLanguage)).getString(R.string.accept))
                .onPositive((dialog1, which) -> {
                    presenter.acceptTermsOfUseForUser(username);
                })
                .build();
        TextView termsTextView = dialog.getCustomView().findViewById(R.id.tv_terms_of_use_text);
        termsTextView.setText(UiConstants.getLocalizedResources(getContext(), new Locale(baseLanguage)).getString(R.string.please_accept_the_terms_of_use));
        RecyclerView termsList = (RecyclerView) dialog.findViewById(R.id.rv_terms_of_use);
        // Tapping an item opens its terms_of_use_url with an ACTION_VIEW intent.
        adapter = new TermsOfUseAdapter(new ArrayList<>(), getActivity(), new ClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                String urlToLaunch = adapter.getItems().get(position).getTerms_of_use_url();
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToLaunch));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        termsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        termsList.setAdapter(adapter);
        // The dialog is shown before the fetch starts, so it opens with an empty list that fills
        // in when the terms arrive.
        dialog.show();
        presenter.getTermsOfUseForUser(username);

    }

    @Override
    public void displayTermsOfUseItems(List<ApiTermOfUse> terms) {
        adapter.add(terms);
    }

    @Override
    public void userAcceptedTermsOfUse() {
        // This runs after the presenter reports a successful acceptance, and it repeats the login
        // with whatever the fields hold now.
        final String username = usernameInput.getEditText().getText().toString();
        final String password = passwordInput.getEditText().getText().toString();
        presenter.login(username, password);
    }
}
