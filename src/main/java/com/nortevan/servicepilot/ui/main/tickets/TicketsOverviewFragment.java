/*
 * Shows open tickets in a RecyclerView backed by a TicketsAdapter built on the presenter's query
 * result. The list is reloaded on each resume and whenever the presenter asks for a refresh. A tap
 * opens TicketActivity for the ticket, and a long press asks for confirmation before the presenter
 * cancels it. While a cancel runs, the presenter drives showLoading, which keeps at most one
 * progress dialog open. The adapter is created in onActivityCreated and closed in onDestroy.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;
import com.nortevan.servicepilot.ui.ticket.TicketActivity;

import javax.inject.Inject;

public class TicketsOverviewFragment extends BaseFragment<MainComponent>
        implements TicketsOverviewPresenter.TicketsOverviewView, ClickListener {

    @BindView(R.id.tickets_overview_recycler) RecyclerView recyclerView;
    @Inject TicketsOverviewPresenter presenter;

    private TicketsAdapter adapter;
    private MaterialDialog progressDialog;

    public static TicketsOverviewFragment newInstance() {
        return new TicketsOverviewFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tickets_overview, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the injected presenter. loadTickets hands the adapter a query result rather than a
        // fixed list, and queryAsync reruns it.
        adapter = new TicketsAdapter(presenter.loadTickets(), getActivity(), this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        // Runs after attachView so the list is queried again each time the fragment returns to the
        // front.
        adapter.queryAsync();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the adapter created in onActivityCreated.
        adapter.close();
    }

    @Override
    protected void inject() {
        this.getComponent().inject(this);
    }

    @Override
    public void refresh() {
        // The guard covers a refresh that arrives before onActivityCreated has built the adapter.
        if(adapter != null) {
            adapter.queryAsync();
        }
    }

    /***********************************************************************************************
     * OnClick
     **********************************************************************************************/

    @Override
    public void onItemClick(View view, int position) {
        // The ticket is read from the adapter by its list position at tap time.
        startActivity(TicketActivity.createIntent(getActivity(), adapter.get(position)));
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Nothing is cancelled unless the user confirms. Only the position is captured, so the
        // ticket cancelled is whichever one the adapter holds at that position when yes is
        // pressed.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.cancel)
                .titleColorRes(R.color.theme_primary)
                .content(R.string.cancel_ticket_message)
                .negativeText(R.string.no)
                .positiveText(R.string.yes)
                .onPositive((dialog, which) -> presenter.cancelTicket(adapter.get(position)))
                .show();
    }

    /***********************************************************************************************
     * MVP
     **********************************************************************************************/

    @Override
    public void showLoading(boolean isLoading, String msg) {
        // Hiding dismisses any existing dialog. Showing replaces any shown dialog with a new
        // indeterminate one, so at most one is visible.
        if(!isLoading) {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            if(progressDialog != null) {
                progressDialog.dismiss();
            }
            // progress(true, 0) makes the dialog indeterminate, and the reference is kept so the
            // next call can dismiss it.
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .content(msg)
                    .progress(true, 0)
                    .show();
        }
    }
}
