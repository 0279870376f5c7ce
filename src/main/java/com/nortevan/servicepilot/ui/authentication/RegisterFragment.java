/*
 * Runs the account-request form: four text fields, a country spinner backed by the headquarter
 * list, and a language spinner refilled from whichever headquarter is selected. The register
 * button is enabled only while all four text fields hold text. A click sends the selected language
 * code, the texts and the selected headquarter's country id to RegisterPresenter. Headquarters are
 * requested on resume while either spinner is empty, and the presenter answers through
 * showLoading, showHeadquarters, showRetryDialog and returnToLogin.
 */
package com.nortevan.servicepilot.ui.authentication;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.model.habasit.ApiHabasitHeadquarter;
import com.nortevan.servicepilot.ui.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseFragment<AuthenticationComponent> implements RegisterPresenter.RegisterView, AdapterView.OnItemSelectedListener {

    @Inject
    RegisterPresenter presenter;

    @BindView(R.id.et_register_name)
    TextInputEditText nameInput;
    @BindView(R.id.et_register_companyname)
    TextInputEditText customerNameInput;
    @BindView(R.id.et_register_email)
    TextInputEditText emailInput;
    @BindView(R.id.et_register_phonenumber)
    TextInputEditText phoneNumberInput;
    @BindView(R.id.spinner_country)
    AppCompatSpinner countrySpinner;
    @BindView(R.id.spinner_language)
    AppCompatSpinner languageSpinner;
    @BindView(R.id.bt_register_button)
    Button registerButton;

    /**
     * This backs the country spinner, and each selection in it refills languageAdapter through
     * onItemSelected.
     */
    private HabasitHeadquarterAdapter headquarterAdapter;
    private LanguageAdapter languageAdapter;

    private MaterialDialog progressDialog;


    public RegisterFragment() { }

    public static RegisterFragment newInstance() { return new RegisterFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter is injected here so it is set before onResume attaches it.
        getComponent().inject(this);

        headquarterAdapter = new HabasitHeadquarterAdapter(getContext());
        countrySpinner.setAdapter(headquarterAdapter);
        countrySpinner.setOnItemSelectedListener(this);

        languageAdapter = new LanguageAdapter(getContext());
        languageSpinner.setAdapter(languageAdapter);

        // Each stream emits the field's current text on subscribe, so the combined check below
        // yields a value at once.
        final Observable<String> nameChangeObservable = RxTextView.afterTextChangeEvents(nameInput)
                .map(TextViewAfterTextChangeEvent::editable)
                .map(Editable::toString);

        final Observable<String> customerNameChangeObservable = RxTextView.afterTextChangeEvents(customerNameInput)
                .map(TextViewAfterTextChangeEvent::editable)
                .map(Editable::toString);

        final Observable<String> emailChangeObservable = RxTextView.afterTextChangeEvents(emailInput)
                .map(TextViewAfterTextChangeEvent::editable)
                .map(Editable::toString);

        final Observable<String> phoneNumberChangeObservable = RxTextView.afterTextChangeEvents(phoneNumberInput)
                .map(TextViewAfterTextChangeEvent::editable)
                .map(Editable::toString);

        // For example, name, company and email filled with phone empty gives false and keeps the
        // button disabled.
        Observable.combineLatest(nameChangeObservable, customerNameChangeObservable, emailChangeObservable, phoneNumberChangeObservable, (name, customerName, email, phoneNumber) ->
                !TextUtils.isEmpty(name) && !TextUtils.isEmpty(customerName) && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(phoneNumber))
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> registerButton.setEnabled(result));

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Both adapters start empty, so the first resume always fetches. Later resumes fetch again
        // only while either list is still empty, for instance after a failed load or when the
        // selected headquarter has no languages.
        if (headquarterAdapter.isEmpty() || languageAdapter.isEmpty()) {
            presenter.fetchHeadquarters();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @OnClick(R.id.bt_register_button)
    public void onRegisterClick(Button button) {
        // Both spinners need a selection, because the language code and the headquarter are looked
        // up by the selected position.
        final String locale = languageAdapter.getItem(languageSpinner.getSelectedItemPosition()).getCode();
        final String name = nameInput.getText().toString();
        final String customerName = customerNameInput.getText().toString();
        final ApiHabasitHeadquarter headquarter = headquarterAdapter.getItem(countrySpinner.getSelectedItemPosition());
        final String phoneNumber = phoneNumberInput.getText().toString();
        final String email = emailInput.getText().toString();
        // The argument order is locale, name, company name, country id, phone number, email. The
        // country id is read from the headquarter's address.
        presenter.register(locale, name, customerName, headquarter.getAddress().getCountry().getId(), phoneNumber, email);
    }

    /**
     * At most one dialog is kept: loading true replaces it with a new indeterminate progress
     * dialog showing the string resource message, and loading false only dismisses an open one.
     */
    @Override
    public void showLoading(boolean loading, @StringRes int message) {
        if (!loading) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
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
    public void showRetryDialog() {
        // Retry repeats the headquarter fetch. Cancel triggers the activity's back handling, which
        // leaves the form.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.unable_to_load_necessary_data_try_again)
                .positiveText(R.string.retry)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> {
                    presenter.fetchHeadquarters();
                })
                .onNegative((dialog, which) -> {
                    getActivity().onBackPressed();
                })
                .build()
                .show();
    }

    @Override
    public void showHeadquarters(List<ApiHabasitHeadquarter> headquarters) {
        // A call is ignored before onActivityCreated creates the adapter. Otherwise the list is
        // replaced rather than appended to.
        if (headquarterAdapter != null) {
            headquarterAdapter.clear();
            headquarterAdapter.addAll(headquarters);
            headquarterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void returnToLogin() {
        // LOGIN is posted on the default EventBus for whichever subscriber switches the screen.
        EventBus.getDefault().post(AuthenticationActivity.NavigationMode.LOGIN);
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner also reports its initial selection once items are present, so the language
        // list follows the first headquarter without a tap. Each change replaces the previous
        // languages.
        languageAdapter.clear();
        languageAdapter.addAll(headquarterAdapter.getItem(position).getLanguages());
        languageAdapter.notifyDataSetChanged();
    }

    /**
     * The language list is left as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
