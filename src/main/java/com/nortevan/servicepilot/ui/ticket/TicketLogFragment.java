/*
 * Lists a ticket's log entries together with its reference, date and time. The presenter is
 * attached on resume and detached on pause, and it pushes the logs and details to this view.
 * Tapping an entry or the create button opens TicketLogActivity for a result. The returned log
 * then updates the row at the returned position or is appended as a new row. Edits stay in the
 * adapter until saveData passes its items to the presenter's persist.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.ticket.ticketlog.TicketLogActivity;
import com.nortevan.servicepilot.ui.ticket.ticketlog.TicketLogAdapter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketLogFragment extends BaseFragment<TicketComponent> implements TicketLogPresenter.TicketLogView, ClickListener, TicketDataPersister {

    @Inject
    TicketLogPresenter presenter;

    @BindView(R.id.ticket_log_reference)
    TextView customerReference;

    @BindView(R.id.ticket_log_date)
    TextView date;

    @BindView(R.id.ticket_log_time)
    TextView time;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TicketLogAdapter adapter;

    /**
     * Used for both creating and editing a log, and onActivityResult tells the two apart by the
     * returned position.
     */
    public static final int REQUEST_CODE = 1;

    public static TicketLogFragment newInstance() {
        return new TicketLogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_logs, container, false);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here because this runs before onResume, where the presenter starts
        // calling setTicketLogs.
        adapter = new TicketLogAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void setTicketLogs(List<TicketLog> ticketLogs) {
        // Clearing first replaces the list, so repeated resumes do not duplicate rows.
        adapter.clear();
        adapter.add(ticketLogs);
    }

    @Override
    public void setTicketDetails(String reference, String date, String time) {
        this.customerReference.setText(reference);
        this.date.setText(date);
        this.time.setText(time);
    }

    @OnClick(R.id.create_ticket_log)
    void onCreateTicketLogClick() {
        // Position -1 marks a new log, and it comes back in the result to select the append
        // branch.
        startActivityForResult(TicketLogActivity.createIntent(getActivity(), null, -1), REQUEST_CODE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Sends the tapped log and its index so the result can be written back to the same row.
        startActivityForResult(TicketLogActivity.createIntent(getActivity(), adapter.get(position), position), REQUEST_CODE);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Defaults to -1, so a result without a position is appended as a new entry.
            int position = data.getIntExtra("extra-ticket-log-position", -1);
            TicketLog ticketLog = data.getParcelableExtra("extra-ticket-log");
            // The result is copied field by field into the adapter's own object. For example,
            // position 2 updates the third row's date, times and distance, and only that row is
            // redrawn.
            if (position >= 0) {
                adapter.get(position).setDate(ticketLog.getDate());
                adapter.get(position).setPreparationTime(ticketLog.getPreparationTime());
                adapter.get(position).setArrivalTime(ticketLog.getArrivalTime());
                adapter.get(position).setDepartureTime(ticketLog.getDepartureTime());
                adapter.get(position).setTravelTime(ticketLog.getTravelTime());
                adapter.get(position).setDistance(ticketLog.getDistance());
                adapter.notifyItemChanged(position);
            } else {
                adapter.add(ticketLog);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void saveData() {
        Timber.i("Saving TicketLogFragment data");
        // Persists whatever the adapter holds, including every edit returned from
        // TicketLogActivity.
        presenter.persist(adapter.getItems());
    }
}
