/*
 * Lists the technical documents linked to the current belt and opens a tapped document's link in
 * another app. The presenter is injected from the product component, and once the activity exists
 * an adapter is built over the presenter's document query and attached to a vertical list with
 * dividers. An observer on the adapter shows the empty-state text whenever the list has no items.
 * On each resume the view attaches and the query runs, on pause the view detaches, and the adapter
 * is closed when the view is destroyed.
 */
package com.nortevan.servicepilot.ui.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseFragment;

import javax.inject.Inject;

public class TechnicalInfoFragment extends BaseFragment<ProductComponent> implements
        TechnicalInfoPresenter.TechnicalInfoView, ClickListener {

    @BindView(R.id.rv_documents)
    RecyclerView recyclerView;

    @BindView(R.id.tv_product_documents_none)
    TextView noDocuments;

    @Inject
    TechnicalInfoPresenter presenter;

    private HabasitItemLinkAdapter adapter;

    public static TechnicalInfoFragment newInstance() {
        return new TechnicalInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_technical_info, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter must already be injected at this point. documentQuery only builds the
        // query, and queryAsync in onResume is what runs it.
        adapter = new HabasitItemLinkAdapter(presenter.documentQuery(), getActivity(), this);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Decided from the query's result, which reaches the adapter after onResume.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                noDocuments.setVisibility(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // attachView comes before the query, and the query runs again on every resume, so the list
        // is reloaded each time the screen returns.
        adapter.queryAsync();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Closing releases the adapter's query result. If the view is created again,
        // onActivityCreated builds a new adapter.
        adapter.close();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The link of the tapped item is parsed as a URI and opened with a view intent.
        final String link = adapter.get(position).getLink();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

        // resolveActivity returns null when no installed app can handle the link, in which case
        // nothing starts instead of startActivity throwing ActivityNotFoundException. The chooser
        // is shown with an empty title.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, ""));
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {

    }
}
