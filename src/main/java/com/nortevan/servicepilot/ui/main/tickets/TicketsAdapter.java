/*
 * Shows tickets from a requery result in a RecyclerView, one row per ticket with client, location,
 * start date, type and leading technician. The query-adapter base hands each ticket and its holder
 * to onBindViewHolder, and row views are looked up once per holder through ButterKnife. Both row
 * buttons report to the same click listener, told apart by which of its two callbacks is used.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class TicketsAdapter
		extends BaseQueryAdapter<Ticket, TicketsAdapter.ViewHolder> {

	public TicketsAdapter(Result<Ticket> result, Context context, ClickListener listener) {
		super(Ticket.$TYPE, result, context, listener);
	}

	@Override
	public Result<Ticket> performQuery() {
		// Supplies the query held by the base class instead of issuing a new one.
		return query;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onBindViewHolder(Ticket item, ViewHolder holder, int position) {
		// Requires every ticket to have a location with a headquarter and a client, since the name
		// is reached through all three.
		holder.customer.setText(item.getClientLocation().getClientHeadquarter().getClient().getName());
		holder.location.setText(item.getClientLocation().getName());
		// The pattern gives a two-digit day, the full month name and a four-digit year.
		holder.date.setText(DateTimeUtils.formatToPattern(item.getStartDate(), "dd MMMM yyyy"));
		holder.type.setText(item.getTicketType().getLabel());
		holder.lead.setText(item.getLeadingServiceTechnician().getFirstName() + " " + item.getLeadingServiceTechnician().getLastName());
		// The position captured at bind time is passed along; start goes to onItemClick and cancel
		// to onItemLongClick so the listener can tell the two buttons apart.
		holder.start.setOnClickListener(v -> clickListener.onItemClick(v, position));
		holder.cancel.setOnClickListener(v -> clickListener.onItemLongClick(v, position));
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.row_ticket, parent, false);
		return new ViewHolder(view);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.tickets_customer) TextView customer;
		@BindView(R.id.tickets_location) TextView location;
		@BindView(R.id.tickets_date) TextView date;
		@BindView(R.id.tickets_type) TextView type;
		@BindView(R.id.tickets_lead) TextView lead;
		@BindView(R.id.tickets_start) Button start;
		@BindView(R.id.tickets_cancel) Button cancel;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
