/*
 * Lists the belt logs that match the passed filters in a RecyclerView through BeltLogAdapter, and
 * offers a send action in the options menu. The filters are read from the arguments in
 * onActivityCreated. Each onResume attaches the presenter and runs filterBeltLogs again; results
 * come back through setQuery and progress state through showLoading. Sending is refused with a
 * dialog when more than 100 results are listed, and otherwise goes to presenter.sendRequest. The
 * adapter is closed in onDestroyView.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.product.BeltLogAdapter;

import io.requery.query.Result;

import javax.inject.Inject;

public class CockpitResultFragment extends BaseFragment<CockpitResultComponent> implements CockpitResultPresenter.BeltHistoryView {
    private BeltLogAdapter adapter;
    @BindView(R.id.rv_product_logs)
    RecyclerView recyclerView;
    @Inject
    CockpitResultPresenter presenter;
    private MaterialDialog progressDialog;
    /**
     * Filter values from the arguments; null means that filter is not set.
     */
    private String locationId, stateId, diagnoseId, dateFrom, dateTo;

    public static CockpitResultFragment newInstance() {
        return new CockpitResultFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is not invoked and the send item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cockpit_result, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts with no query; rows appear once the presenter calls setQuery.
        adapter = new BeltLogAdapter(null, getContext(), null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // With no arguments bundle, every filter stays null.
        if (getArguments() != null) {
            locationId = getArguments().getString("location-id", null);
            stateId = getArguments().getString("state-id", null);
            diagnoseId = getArguments().getString("diagnose-id", null);
            dateFrom = getArguments().getString("date-from", null);
            dateTo = getArguments().getString("date-to", null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_send, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.send){
            // More than 100 items shows a dialog with the count, for example 150. A count of 100
            // or fewer, including 0, goes to sendRequest.
            if(adapter.getItemCount()!=0 && adapter.getItemCount()>100){
                new MaterialDialog.Builder(getActivity()).title(R.string.too_many_results_title)
                        .titleColorRes(R.color.theme_primary)
                        .content(getString(R.string.too_many_results_message)+adapter.getItemCount()+getString(R.string.too_many_results_items))
                        .positiveText(R.string.ok)
                        .onPositive((dialog, which) -> {}).show();
            }else {
                presenter.sendRequest(locationId, stateId, diagnoseId, dateFrom, dateTo);
            }
            // Returning true marks the send item as handled, even when only the dialog was shown.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Filtering is repeated on every resume, so returning to the screen queries the store
        // again.
        presenter.filterBeltLogs(locationId, stateId, diagnoseId, dateFrom, dateTo);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is closed with the view; onActivityCreated builds a new one when the view is
        // recreated.
        adapter.close();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void setQuery(Result<BeltLog> query) {
        adapter.setQuery(query);
    }

    /**
     * message is a string resource id. Showing always dismisses any dialog already open before
     * creating a new indeterminate one, so at most one progress dialog is open at a time.
     */
    @Override
    public void showLoading(boolean progress, int message) {
        if (!progress) {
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

}
