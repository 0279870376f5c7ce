/*
 * Shows tickets from a requery Result as dashboard appointment rows. Each row holds the ticket's
 * start date, its start time and the leading technician's full name. BaseQueryAdapter supplies the
 * stored query, inflater, context and click listener. Rows are made in onCreateViewHolder, which
 * inflates the row layout and wraps it in a ViewHolder, and onBindViewHolder fills each holder
 * from the ticket at its position.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.ui.adapter.BaseQueryAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.util.DateTimeUtils;

import io.requery.query.Result;

public class AppointmentsAdapter extends BaseQueryAdapter<Ticket, AppointmentsAdapter.ViewHolder> {

    public AppointmentsAdapter(Result<Ticket> query, Context context, ClickListener clickListener) {

        super(Ticket.$TYPE, query, context, clickListener);
    }

    @Override
    public Result<Ticket> performQuery() {

        // Hands back the Result passed to the constructor, or one set later, without changes.
        // Filtering, ordering and limits are therefore entirely up to the caller that builds the
        // query.
        return query;
    }

    @Override
    public void onBindViewHolder(Ticket ticket, ViewHolder holder, final int position) {


        // One start date fills two views through two patterns: a day, full month name and year for
        // the date, and a 24-hour HH:mm value for the time.
        holder.date.setText(DateTimeUtils.formatToPattern(ticket.getStartDate(),"dd MMMM yyyy"));
        holder.time.setText(DateTimeUtils.formatToPattern(ticket.getStartDate(),"HH:mm"));
        // Assumes every ticket has a leading technician. The name is the first and last name
        // joined by a single space.
        holder.serviceTechnician.setText(ticket.getLeadingServiceTechnician().getFirstName() + " " + ticket.getLeadingServiceTechnician().getLastName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_dashboard_appointments, parent, false);
        return new ViewHolder(view, clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_row_appointments_date)
        TextView date;
        @BindView(R.id.tv_row_appointments_time)
        TextView time;
        @BindView(R.id.tv_row_appointments_mechanic)
        TextView serviceTechnician;

        public ViewHolder(View view, ClickListener listener) {

            super(view);
            ButterKnife.bind(this, view);

            if (listener != null) {

                // getAdapterPosition is read when the click happens, not when the holder is built,
                // so a recycled or shifted row reports its current position.
                view.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
            }
        }
    }
}
