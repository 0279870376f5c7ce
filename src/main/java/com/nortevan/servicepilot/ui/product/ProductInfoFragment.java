/*
 * Shows one belt's details, lifetime progress and status, and offers order, replacement and belt
 * doctor actions, plus an edit action for one role. Each action opens another screen with the id
 * passed in through newInstance. The injected presenter supplies the user role and user, which
 * decide which buttons and fields are available, and it computes the current lifetime. The
 * presenter is attached while the fragment is resumed and delivers the belt through setProductInfo
 * as an Observable, which this class subscribes to and renders on the main thread. A lifetime
 * within the expected value is drawn as a two-slice pie; an overdue lifetime shows an exclamation
 * mark instead.
 */
package com.nortevan.servicepilot.ui.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.product.beltdoctor.BeltDoctorActivity;
import com.nortevan.servicepilot.ui.product.beltreplace.BeltReplaceActivity;
import com.nortevan.servicepilot.ui.product.changerequest.ProductChangeRequestActivity;
import com.nortevan.servicepilot.ui.product.order.OrderActivity;
import com.nortevan.servicepilot.util.Constants;
import com.nortevan.servicepilot.util.DateTimeUtils;
import com.nortevan.servicepilot.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductInfoFragment extends BaseFragment<ProductComponent> implements ProductInfoPresenter.ProductInfoView {

    /**
     * Argument key under which newInstance stores the id; the click handlers and the edit menu
     * read it back with this same key.
     */
    public static final String EXTRA_BELT_ID = "extra-belt-id";

    @BindView(R.id.tv_product_info_barcode)
    TextView barcode;

    @BindView(R.id.tv_product_info_line)
    TextView line;

    @BindView(R.id.tv_product_info_beltnumber)
    TextView beltNumber;

    @BindView(R.id.tv_product_info_name)
    TextView name;

    @BindView(R.id.tv_product_info_type)
    TextView type;

    @BindView(R.id.tv_product_info_length)
    TextView length;

    @BindView(R.id.tv_product_info_width)
    TextView width;

    @BindView(R.id.ll_extra_product_info_fields)
    LinearLayout layoutExtraFields;

    @BindView(R.id.tv_product_info_joining_method)
    TextView joiningMethod;

    @BindView(R.id.tv_product_info_course)
    TextView course;

    @BindView(R.id.tv_product_info_profile)
    TextView profile;

    @BindView(R.id.tv_product_info_holes)
    TextView holes;

    @BindView(R.id.tv_product_info_cleats)
    TextView cleats;

    @BindView(R.id.tv_product_info_sidewalls)
    TextView sidewalls;

    @BindView(R.id.tv_product_statetime_current)
    TextView currentStateTime;

    @BindView(R.id.tv_product_statetime_required)
    TextView requiredStateTime;

    @BindView(R.id.tv_product_statetime_predicted_date)
    TextView predictedStateTime;

    @BindView(R.id.pc_belt_lifetime)
    PieChart pieChart;

    @BindView(R.id.tv_product_info_belt_lifetime_overdue)
    TextView overdueExclamationMark;

    @BindView(R.id.tv_product_beltstatus_status)
    TextView beltStatus;

    @BindView(R.id.tv_product_beltstatus_belt_availability)
    TextView beltAvailability;

    @BindView(R.id.tv_product_beltstatus_belt_diagnose)
    TextView beltDiagnose;

    @BindView(R.id.rl_product_order)
    RelativeLayout orderButton;

    @BindView(R.id.rl_product_replacement)
    RelativeLayout replaceButton;

    @BindView(R.id.rl_product_belt_doctor)
    RelativeLayout beltDoctorButton;

    @Inject
    ProductInfoPresenter presenter;

    /**
     * ProductActivity passes its product id here, so the value stored under EXTRA_BELT_ID is that
     * product id. Keeping it in the arguments means it survives when the fragment is recreated.
     */
    public static ProductInfoFragment newInstance(final String productId) {
        final Bundle arguments = new Bundle();
        arguments.putString(EXTRA_BELT_ID, productId);

        final ProductInfoFragment fragment = new ProductInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu would not be invoked, so the ST edit action would
        // never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_info, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only three roles change the layout; any other role keeps every button active and leaves
        // the extra fields as inflated. Disabled buttons are made non-clickable and grey rather
        // than hidden, and the belt doctor button is never disabled here.
        switch (presenter.getUserRole()) {
            case Constants.USERROLE_ST:
                orderButton.setClickable(false);
                orderButton.setBackgroundColor(Utils.getColor(getContext(), R.color.gray));
                replaceButton.setClickable(false);
                replaceButton.setBackgroundColor(Utils.getColor(getContext(), R.color.gray));
                // ST is the only role that reveals the extra configuration block, matching the
                // extra fields that setProductInfo fills only for ST.
                layoutExtraFields.setVisibility(View.VISIBLE);
                break;

            case Constants.USERROLE_CU:
                // Order stays available if the user holds either the order or the quote
                // permission; only lacking both disables it, and replacement remains enabled for
                // this role.
                if (!presenter.getUser().isBeltOrderPermission() && !presenter.getUser().isBeltQuotePermission()) {
                    orderButton.setClickable(false);
                    orderButton.setBackgroundColor(Utils.getColor(getContext(), R.color.gray));
                }
                break;

            case Constants.USERROLE_AM:
                orderButton.setClickable(false);
                orderButton.setBackgroundColor(Utils.getColor(getContext(), R.color.gray));
                replaceButton.setClickable(false);
                replaceButton.setBackgroundColor(Utils.getColor(getContext(), R.color.gray));
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Objects.equals tolerates a null role without throwing; only ST gets the edit item, which
        // onOptionsItemSelected handles.
        if (Objects.equals(presenter.getUserRole(), Constants.USERROLE_ST)) {
            inflater.inflate(R.menu.menu_edit, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Edit opens the change request screen for the same id that was stored in the
            // arguments.
            case R.id.edit:
                startActivity(ProductChangeRequestActivity.createIntent(
                    getActivity(), getArguments().getString(EXTRA_BELT_ID)));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and detaching in onPause keeps the presenter and this view linked only
        // between these two callbacks.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void setProductInfo(Observable<Belt> beltObservable) {
        // bindToLifecycle ends the subscription with the fragment's lifecycle. The source runs on
        // the IO scheduler and the callback runs on the main thread because it updates views.
        // Errors are only logged, and the fields keep whatever text they had.
        beltObservable
            .compose(this.bindToLifecycle())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(belt -> {
                barcode.setText(belt.getBarcode());
                line.setText(belt.getBeltImplementation().getClientProcessName());
                beltNumber.setText(belt.getBeltImplementation().getClientBeltName());
                name.setText(belt.getBeltImplementation().getClientApplicationName());
                // When an item record exists, its name is used only if it is non-null; otherwise
                // the type text stays unchanged. The supplier belt name is consulted only when
                // there is no item record at all.
                if (belt.getHabasitItem() != null) {
                    if (belt.getHabasitItem().getName() != null) {
                        type.setText(belt.getHabasitItem().getName());
                    }
                } else if (belt.getSupplierBeltName() != null) {
                    type.setText(belt.getSupplierBeltName());
                }
                length.setText(String.valueOf(belt.getBeltConfiguration().getLength()));
                width.setText(String.valueOf(belt.getBeltConfiguration().getWidth()));

                // These fields sit in the block that only ST makes visible, so they are filled
                // only for that role.
                if (Objects.equals(presenter.getUserRole(), Constants.USERROLE_ST)) {
                    joiningMethod.setText(String.valueOf(belt.getBeltConfiguration().getJoiningMethod()));
                    course.setText(String.valueOf(belt.getBeltConfiguration().getCourse()));
                    profile.setText(String.valueOf(belt.getBeltConfiguration().getProfile()));
                    holes.setText(String.valueOf(belt.getBeltConfiguration().getHoles()));
                    cleats.setText(String.valueOf(belt.getBeltConfiguration().getCleats()));
                    sidewalls.setText(String.valueOf(belt.getBeltConfiguration().getSideWalls()));
                }

                // The presenter derives the elapsed lifetime from the installation date and the
                // working hours and days. The same number is both shown and compared with the
                // expected lifetime below.
                int currentBeltLifeTime = presenter.currentBeltLifeTime(
                    belt.getBeltStatusData().getInstallationDate(),
                    belt.getBeltStatusData().getWorkHoursPerDay(),
                    belt.getBeltStatusData().getWorkDaysPerWeek());

                currentStateTime.setText(String.valueOf(currentBeltLifeTime));
                requiredStateTime.setText(String.valueOf(belt.getBeltStatusData().getExpectedLifetime()));

                // The pattern produces a two-digit day, the full month name and a four-digit year.
                predictedStateTime.setText(DateTimeUtils.formatToPattern(
                    belt.getBeltStatusData().getExpirationDate(),
                    "dd MMMM yyyy"));

                // Equal values still count as within lifetime. For example, current 300 with
                // expected 1000 draws slices of 300 and 700, while current 1200 hides the chart
                // and shows the overdue mark.
                if (currentBeltLifeTime <= belt.getBeltStatusData().getExpectedLifetime()) {
                    pieChart.setVisibility(View.VISIBLE);
                    overdueExclamationMark.setVisibility(View.INVISIBLE);
                    createPieChart(currentBeltLifeTime, belt.getBeltStatusData().getExpectedLifetime());
                } else {
                    pieChart.setVisibility(View.INVISIBLE);
                    overdueExclamationMark.setVisibility(View.VISIBLE);
                }

                beltStatus.setText(Utils.getStringResourceByName(getContext(), belt.getBeltStatusData().getBeltState().getLabel()));
                // Free-text diagnose is shown only when the state is attention and the diagnose is
                // the custom one; every other combination shows the diagnose label, looked up as a
                // string resource by name.
                if (Objects.equals(belt.getBeltStatusData().getBeltState().getId(), Constants.BELT_STATE_ATTENTION)
                    && Objects.equals(belt.getBeltStatusData().getBeltStateDiagnose().getId(),
                    Constants.BELT_DIAGNOSE_CUSTOM)) {
                    beltDiagnose.setText(belt.getBeltStatusData().getCustomBeltDiagnose());
                } else {
                    beltDiagnose.setText(Utils.getStringResourceByName(getContext(),
                        belt.getBeltStatusData().getBeltStateDiagnose().getLabel()));
                }

                beltAvailability.setText(belt.getBeltStatusData().getAvailability());

            }, e -> Timber.e(e));
    }

    /**
     * The two entries share one data set, so with percent values on the pie splits into the used
     * share and the remainder. The caller only gets here when current does not exceed expected,
     * which keeps the remainder from going negative.
     */
    private void createPieChart(final int currentLifeTime, final int expectedLifeTime) {
        List<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(currentLifeTime, 0));
        entries.add(new PieEntry(expectedLifeTime - currentLifeTime, 1));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(5f);
        dataSet.setHighlightEnabled(true);
        // The colour resource ids are resolved through the activity context: the first colour is
        // for the used slice, the second for the remainder.
        dataSet.setColors(new int[]{R.color.chart_green, R.color.chart_green_dark}, getActivity());
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        pieChart.setData(data);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setTouchEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        // Clears any highlight and redraws with the new data, then animates both axes over 1000
        // ms.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateXY(1000, 1000);
    }

    @OnClick(R.id.rl_product_order)
    public void onProductOrderClick() {
        // Each action handler passes the id from the arguments to the target screen's intent
        // factory.
        startActivity(OrderActivity.createIntent(getActivity(), getArguments().getString(EXTRA_BELT_ID)));
    }

    @OnClick(R.id.rl_product_replacement)
    public void onProductReplacementClick() {
        startActivity(BeltReplaceActivity.createIntent(getActivity(), getArguments().getString(EXTRA_BELT_ID)));
    }

    @OnClick(R.id.rl_product_belt_doctor)
    public void onProductBeltDoctorClick() {
        startActivity(BeltDoctorActivity.createIntent(getActivity(), getArguments().getString(EXTRA_BELT_ID)));
    }
}
