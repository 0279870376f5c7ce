/*
 * Runs the settings screen: a document-language spinner, a replacement-period spinner and a
 * force-synchronization action, each passing the user's choice to SettingsPresenter. Both spinners
 * are set up once the activity exists. The presenter is attached in onResume and detached in
 * onPause, and attaching makes it hand over a language observable that fills the language spinner.
 * Saved values are read back through the presenter so each spinner opens on them, and reloading
 * the user shows a progress dialog until the presenter hides it.
 */
package com.nortevan.servicepilot.ui.main.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.location.Language;
import com.nortevan.servicepilot.ui.adapter.StringSpinnerAdapter;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;
import com.nortevan.servicepilot.ui.synchronization.SyncActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsFragment extends BaseFragment<MainComponent> implements SettingsPresenter.SettingsView {

    @Inject
    SettingsPresenter presenter;

    @BindView(R.id.spinner_language)
    Spinner languageSpinner;
    @BindView(R.id.spinner_replacement_period)
    Spinner replacementPeriod;

    private LanguageAdapter languageAdapter;

    private MaterialDialog progressDialog;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The language adapter starts empty and is filled later, when observeLanguages delivers
        // the list after the presenter is attached in onResume.
        setupDocumentLanguageAdapter();
        setupReplacementsAdapter();
    }

    private void setupDocumentLanguageAdapter() {
        languageAdapter = new LanguageAdapter(getActivity());
        languageSpinner.setAdapter(languageAdapter);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long l) {
                // Stores the language code, not its display name.
                Language language = languageAdapter.getItem(position);
                presenter.onDocumentLanguageSelected(language.getCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // nothing to do
            }
        });
    }

    private void setupReplacementsAdapter() {
        StringSpinnerAdapter adapter = new StringSpinnerAdapter(getActivity());
        // These four entries must stay in this order, because onReplacementPeriodSelected maps
        // positions 0 to 3 to last month, last quarter, year to date and last year.
        adapter.add(getString(R.string.last_month));
        adapter.add(getString(R.string.last_quarter));
        adapter.add(getString(R.string.year_to_date));
        adapter.add(getString(R.string.last_year));
        adapter.notifyDataSetChanged();

        replacementPeriod.setAdapter(adapter);
        // Set without animation before the listener, so the stored period shows and its first
        // layout is not taken for the user's choice.
        replacementPeriod.setSelection(presenter.getReplacementPeriodFromPrefs(), false);
        replacementPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                    long l) {
                presenter.onReplacementPeriodSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // nothing to do
            }
        });
    }

    @Override
    public void observeLanguages(Observable<List<Language>> listObservable) {
        // The database is read on an I/O thread and the adapter is updated on the main thread.
        // Each emitted list replaces the whole content, and an error is only logged, leaving the
        // spinner as it was.
        listObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(languages -> {
                    languageAdapter.clear();
                    languageAdapter.addAll(languages);
                    languageAdapter.notifyDataSetChanged();
                    // Runs after every refill, so a new list still opens on the stored language.
                    setLanguageFromPrefs();
                }, throwable -> {
                            Timber.e(throwable);
                        }
                );
    }

    /**
     * Selects the first row whose code equals the stored document language. If no row matches, for
     * example when the empty default code is read, the spinner keeps its current row.
     */
    private void setLanguageFromPrefs() {
        for (int i = 0; i < languageAdapter.getCount(); i++) {
            if (languageAdapter.getItem(i).getCode().equals(presenter.getDocumentLanguageFromPrefs())) {
                languageSpinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each attach asks for the languages again, so returning to the screen reloads the list.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @OnClick(R.id.tv_force_synchronization)
    public void onForceSyncClick() {
        presenter.reloadUser();
    }

    @Override
    public void navigateToSyncScreen() {
        startActivity(SyncActivity.createIntent(getActivity()));
    }

    @Override
    public void showLoading(boolean show, int message) {
        if (!show) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            // A second show call closes the earlier dialog first, so only one stays on screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // message is a string resource id, and progress(true, 0) gives an indeterminate
            // indicator with no percentage.
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content(message)
                    .progress(true, 0)
                    .show();
        }
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }
}
