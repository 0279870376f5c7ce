/*
 * Shows ticket logs in a RecyclerView. Each row is inflated from row_ticket_log, bound by
 * ButterKnife in the ViewHolder, and filled from the TicketLog at its position. Tapping the row or
 * its edit icon calls the shared ClickListener with the holder's adapter position.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;
import com.nortevan.servicepilot.ui.adapter.BaseAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.util.DateTimeUtils;

import java.util.ArrayList;

public class TicketLogAdapter extends BaseAdapter<TicketLog> {

    public TicketLogAdapter(Context context, ClickListener clickListener) {
        // Starts with an empty list, so no rows show until the list held by BaseAdapter gets
        // entries.
        super(context, new ArrayList<>(), clickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.row_ticket_log, parent, false);
        return new ViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder vh = (ViewHolder)holder;
        TicketLog log = get(position);

        // Set the values
        vh.date.setText(DateTimeUtils.formatToPattern(log.getDate(), "dd MMMM yyyy"));
        vh.preparationTime.setText(log.getPreparationTime());
        vh.arrival.setText(log.getArrivalTime());
        vh.departure.setText(log.getDepartureTime());
        vh.travelTime.setText(log.getTravelTime());
        vh.kilometers.setText(log.getDistance());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_task_times_register_date)
        TextView date;
        @BindView(R.id.tv_task_times_register_arrival)
        TextView arrival;
        @BindView(R.id.tv_task_times_register_departure)
        TextView departure;
        @BindView(R.id.tv_task_times_register_preparation)
        TextView preparationTime;
        @BindView(R.id.tv_task_times_register_traveltime)
        TextView travelTime;
        @BindView(R.id.tv_task_times_register_distance)
        TextView kilometers;
        @BindView(R.id.bt_task_times_register_edit)
        ImageView edit;

        public ViewHolder(View itemView, ClickListener clickListener) {
            super(itemView);
            //This binds the Views in the ViewHolder, must occur
            ButterKnife.bind(this, itemView);

            // Register the click listeners
            if (clickListener != null) {
                // The row and the edit icon report the same position, so the listener must tell
                // them apart by its view argument. getAdapterPosition can return
                // RecyclerView.NO_POSITION (-1) while the holder's position is waiting on a
                // pending update.
                itemView.setOnClickListener(view -> clickListener.onItemClick(view, getAdapterPosition()));
                edit.setOnClickListener(view -> clickListener.onItemClick(view, getAdapterPosition()));
            }
        }
    }

}
