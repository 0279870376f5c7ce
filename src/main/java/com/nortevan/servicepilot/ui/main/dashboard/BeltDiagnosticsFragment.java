/*
 * Dashboard section listing the belts of one client headquarter whose status expiration falls
 * within the presenter's window. It starts with at most three rows and shows up to twenty after a
 * load-more tap. The calls follow this order: newInstance stores the headquarter id,
 * onActivityCreated hands it to the presenter before any query runs and builds the adapter,
 * onResume attaches the presenter and sets a fresh query, and onPause closes the adapter and
 * detaches. Tapping a row opens ProductActivity for that belt.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;
import com.nortevan.servicepilot.ui.product.ProductActivity;

import javax.inject.Inject;

public class BeltDiagnosticsFragment extends BaseFragment<MainComponent> implements BeltDiagnosticsPresenter.BeltDiagnosticsView, ClickListener {

    public final static String ARG_CLIENT_HQ_ID = "arg-client_headquarter-id";

    @Inject BeltDiagnosticsPresenter presenter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bt_dashboard_replacement_button)
    Button loadMoreButton;
    @BindView(R.id.tv_dashboard_replacements_none)
    TextView noDataText;

    /**
     * Holds the current row cap. It is raised to 20 by load more and never lowered here, so later
     * resumes of the same instance keep using 20.
     */
    int resultLimit = 3;

    private BeltDiagnosticsAdapter adapter;

    public static BeltDiagnosticsFragment newInstance(ClientHeadquarter clientHeadquarter) {

        Bundle args = new Bundle();
        // clientHeadquarter must not be null. Only its id travels in the arguments, under
        // ARG_CLIENT_HQ_ID.
        args.putString(ARG_CLIENT_HQ_ID, clientHeadquarter.getId());

        BeltDiagnosticsFragment fragment = new BeltDiagnosticsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {

        getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_dashboard_belt_diagnostics, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This must run before any createQuery call, because the query filters on this id.
        // getArguments is expected to hold the id put there by newInstance.
        presenter.setClientHeadquarterId(getArguments().getString(ARG_CLIENT_HQ_ID));

        // show the empty hint when the query has no results
        int resultSize = presenter.createQuery(resultLimit).toList().size();
        // Both queries run right away against the data store. With no matching belts, resultSize
        // is 0, which is at most 3, and the second run also returns 0, so the hint appears. This
        // class only ever makes noDataText visible and never hides it.
        if (resultSize <= resultLimit && presenter.createQuery(resultLimit).toList().size() == 0) {

            noDataText.setVisibility(View.VISIBLE);
        }


        // Passing false hides the diagnose-date and diagnose sections in every row of this list.
        adapter = new BeltDiagnosticsAdapter(presenter.createQuery(resultLimit), getActivity(), this, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off for the list.
        recyclerView.setNestedScrollingEnabled(false);
        //------------- This is just for a divider line -----------
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Sets a new query on every resume, using the current resultLimit, so the rows reflect
        // data that changed while the fragment was paused.
        adapter.setQuery(presenter.createQuery(resultLimit));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause closes the adapter, and the next onResume gives it a fresh query.
        adapter.close();
        presenter.detach();
    }

    @OnClick(R.id.bt_dashboard_replacement_button)
    public void onLoadMoreClick(Button loadMoreButton) {
        // Raises the cap to 20 and runs the query again. The button is then hidden, so it can act
        // only once per view.
        resultLimit = 20;
        adapter.setQuery(presenter.createQuery(resultLimit));
        loadMoreButton.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Maps the tapped position to the adapter's belt and opens ProductActivity with that
        // belt's id.
        startActivity(ProductActivity.createIntent(getActivity(), adapter.get(position).getId()));
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
