/*
 * Lists belt tasks from a requery Result, one row per task, showing the belt's barcode,
 * application, process line and belt name. performQuery returns the Result given to the
 * constructor unchanged, so the adapter shows exactly what the caller queried. Each row comes from
 * one layout, and the shared ClickListener reports the clicked row's position.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.ui.adapter.BaseQueryAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;

import io.requery.query.Result;

public class BeltTaskAdapter extends BaseQueryAdapter<BeltTask, BeltTaskAdapter.ViewHolder> {

    public BeltTaskAdapter(Result<BeltTask> query, Context context, ClickListener clickListener) {
        super(BeltTask.$TYPE, query, context, clickListener);
    }

    @Override
    public Result<BeltTask> performQuery() {
        // The query is not rebuilt here, so re-running it reuses the caller's Result.
        return query;
    }

    @Override
    public void onBindViewHolder(BeltTask beltTask, BeltTaskAdapter.ViewHolder holder, int position) {
        // Assumes each task has a belt with an implementation, because all four texts are read
        // through that chain.
        holder.barcode.setText(beltTask.getBelt().getBarcode());
        holder.application.setText(beltTask.getBelt().getBeltImplementation().getApplicationName());
        holder.line.setText(beltTask.getBelt().getBeltImplementation().getClientProcessName());
        holder.belt.setText(beltTask.getBelt().getBeltImplementation().getClientBeltName());
    }

    @Override
    public BeltTaskAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView can add the row itself while the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.row_ticket_select_belt_task, parent, false);
        return new BeltTaskAdapter.ViewHolder(view, clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_row_belt_diagnostics_barcode)
        TextView barcode;

        @BindView(R.id.tv_row_belt_diagnostics_application)
        TextView application;

        @BindView(R.id.tv_row_belt_diagnostics_line)
        TextView line;

        @BindView(R.id.tv_row_belt_diagnostics_belt)
        TextView belt;

        public ViewHolder(View view, ClickListener listener) {
            super(view);

            ButterKnife.bind(this, view);

            // Without a listener the rows are not clickable; with one, a click reports
            // getAdapterPosition(), the row's current position in the adapter.
            if (listener != null) {
                view.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
            }
        }
    }
}
