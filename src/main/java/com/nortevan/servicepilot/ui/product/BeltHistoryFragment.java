/*
 * Shows a product's belt log history as a list, with a spinner that narrows it by who logged each
 * entry. The spinner position goes straight to the injected presenter, which builds a query and
 * hands the result back through setQuery to the list adapter. The fragment attaches itself to the
 * presenter in onResume and detaches in onPause, and it closes the adapter when its view is
 * destroyed.
 */
package com.nortevan.servicepilot.ui.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.ui.adapter.StringSpinnerAdapter;
import com.nortevan.servicepilot.ui.base.BaseFragment;

import io.requery.query.Result;

import javax.inject.Inject;

public class BeltHistoryFragment extends BaseFragment<ProductComponent> implements BeltHistoryPresenter.BeltHistoryView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.rv_product_logs) RecyclerView recyclerView;
    @BindView(R.id.spinner_products_belt_history_filter) Spinner filterSpinner;
    @Inject BeltHistoryPresenter presenter;

    private BeltLogAdapter adapter;

    public static BeltHistoryFragment newInstance() {
        return new BeltHistoryFragment();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_belt_history, container, false);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order of these three adds fixes positions 0, 1 and 2, which the presenter's filter
        // switch maps to roles; reordering them would mismatch the labels and the filter.
        StringSpinnerAdapter filterAdapter = new StringSpinnerAdapter(getActivity());
        filterAdapter.add(getString(R.string.both));
        filterAdapter.add(getString(R.string.customer));
        filterAdapter.add(getString(R.string.technician));
        filterAdapter.notifyDataSetChanged();
        filterSpinner.setAdapter(filterAdapter);
        filterSpinner.setOnItemSelectedListener(this);

        // The adapter starts with no query, so the list stays empty until a spinner selection
        // makes the presenter call setQuery.
        adapter = new BeltLogAdapter(null, getContext(), null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
    }

    @Override public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Closes the adapter together with the view that owns it; the next onActivityCreated
        // builds a fresh one.
        adapter.close();
    }

    @Override protected void inject() {
        this.getComponent().inject(this);
    }

    @Override public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Forwards the raw spinner position: 1 asks for customer logs, 2 for technician logs, and
        // anything else for both.
        presenter.filter(position);
    }

    @Override
    public void setQuery(Result<BeltLog> query) {
        adapter.setQuery(query);
    }
}
