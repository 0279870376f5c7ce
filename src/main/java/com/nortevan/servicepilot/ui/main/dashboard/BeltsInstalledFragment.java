/*
 * Shows a dashboard card that compares how many belts one client headquarter had at two cutoff
 * dates, with a segmented control that picks the period. The headquarter id goes from newInstance
 * into the arguments Bundle, and onActivityCreated hands it to the presenter before onResume
 * attaches the view. On attach, the presenter sends back the saved period through
 * setDataSelection, which checks a segment. The checked-change callback then calls generateData,
 * which fills both date labels and passes a Single of the two counts to observeComparison. onPause
 * detaches the presenter again.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.DataSelection;
import com.nortevan.servicepilot.ui.main.MainComponent;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class BeltsInstalledFragment extends BaseFragment<MainComponent> implements BeltsInstalledPresenter.BeltsInstalledView, RadioGroup.OnCheckedChangeListener {

    /**
     * Key under which newInstance stores the headquarter id and onActivityCreated reads it back.
     */
    public static final String ARG_CLIENT_HQ_ID = "arg-client_headquarter-id";

    // region Views
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;

    @BindView(R.id.tv_date_label_1)
    TextView label1;

    @BindView(R.id.tv_date_year_1)
    TextView year1;

    @BindView(R.id.tv_count_1)
    TextView count1;


    @BindView(R.id.tv_date_label_2)
    TextView label2;

    @BindView(R.id.tv_date_year_2)
    TextView year2;

    @BindView(R.id.tv_count_2)
    TextView count2;

    @BindView(R.id.iv_arrow)
    ImageView arrowImage;

    @BindView(R.id.tv_arrow_label)
    TextView arrowLabel;

    @BindView(R.id.tv_compare_label)
    TextView compareLabel;

    @BindView(R.id.tv_compare_percentage)
    TextView comparePercentage;

    /**
     * Filled by inject() through MainComponent, so it is null until injection has run.
     */
    @Inject BeltsInstalledPresenter presenter;


    // endregion

    public static BeltsInstalledFragment newInstance(ClientHeadquarter selectedClientHeadquarter) {
        Bundle args = new Bundle();

        // selectedClientHeadquarter must not be null. Only its id string is kept, so the fragment
        // can be rebuilt from its arguments alone.
        args.putString(ARG_CLIENT_HQ_ID, selectedClientHeadquarter.getId());

        BeltsInstalledFragment fragment = new BeltsInstalledFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BeltsInstalledFragment() {
    }


    @Override
    protected void inject() {
        // MainComponent fills the @Inject presenter field through
        // BeltsInstalledFragment_MembersInjector.
        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_dashboard_belts_installed, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs before onResume attaches the view, so the first count query filters by this id
        // rather than by null.
        presenter.setClientHeadquarterId(getArguments().getString(ARG_CLIENT_HQ_ID));

        // The listener is registered before onResume, so the check made by setDataSelection during
        // attach reaches onCheckedChanged and starts the first load.
        segmentedGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching makes the presenter read the saved period and call setDataSelection on this
        // fragment.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is only attached between onResume and onPause, so presenter calls to the view
        // are expected within that window.
        presenter.detach();
    }

    @Override
    public void observeComparison(Single<BeltsInstalledPresenter.ComparisonResult> singleComparisonResult) {
        // Subscribes on the io scheduler and delivers on the main thread, where the TextViews may
        // be touched. bindToLifecycle ties the subscription to this fragment. An error is only
        // logged through Timber.i, so the previous numbers stay on screen.
        singleComparisonResult
                .compose(this.<BeltsInstalledPresenter.ComparisonResult>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        comparisonResult -> {
                            count1.setText(String.valueOf(comparisonResult.getCount1()));
                            count2.setText(String.valueOf(comparisonResult.getCount2()));
                            // getArrowDrawable returns a drawable resource id, either the up arrow
                            // or the down arrow.
                            arrowImage.setImageResource(comparisonResult.getArrowDrawable());
                            arrowLabel.setText(comparisonResult.getDifference());
                            compareLabel.setText(comparisonResult.getIncreased());
                            comparePercentage.setText(comparisonResult.getPercentageDifference());
                        },
                        Timber::i);
    }

    @Override
    public void setDateRange1(String part1, String part2) {
        // part1 is the month or quarter text and part2 the year, both from
        // getLabelsForDataSelection for the first cutoff.
        label1.setText(part1);
        year1.setText(part2);
    }

    @Override
    public void setDateRange2(String part1, String part2) {
        label2.setText(part1);
        year2.setText(part2);
    }

    /**
     * Checking a segment is what triggers generateData through onCheckedChanged. RadioGroup.check
     * only notifies the listener when the checked id actually changes, so restoring the segment
     * already checked does not reload the counts. Any unlisted value falls back to the last-month
     * segment.
     */
    @Override
    public void setDataSelection(DataSelection dataSelection) {
        // Update UI selection
        switch (dataSelection) {
            case LAST_MONTH:
                segmentedGroup.check(R.id.btn_last_month);
                break;
            case LAST_QUARTER:
                segmentedGroup.check(R.id.btn_last_quarter);
                break;
            case YEAR_TO_DATE:
                segmentedGroup.check(R.id.btn_year_to_date);
                break;
            case LAST_YEAR:
                segmentedGroup.check(R.id.btn_last_year);
                break;
            default:
                segmentedGroup.check(R.id.btn_last_month);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The ids handled below must match the ones checked in setDataSelection, so that the
        // restored selection and the generated data describe the same period.
        RadioButton checkedButton = group.findViewById(checkedId);
        int checkedButtonId = checkedButton.getId();

        switch (checkedButtonId) {
            case R.id.btn_last_month:
                presenter.generateData(DataSelection.LAST_MONTH);
                break;
            case R.id.btn_last_quarter:
                presenter.generateData(DataSelection.LAST_QUARTER);
                break;
            case R.id.btn_year_to_date:
                presenter.generateData(DataSelection.YEAR_TO_DATE);
                break;
            case R.id.btn_last_year:
                presenter.generateData(DataSelection.LAST_YEAR);
                break;
            default:
                // Fall back to LAST_MONTH
                presenter.generateData(DataSelection.LAST_MONTH);
        }
    }
}
