/*
 * Turns each BeltTask into a row of three text views. onCreateViewHolder inflates the row and
 * hands the click listener to the holder, and onBindViewHolder fills the texts from the task at
 * that position. A click reports the holder's adapter position back to the listener.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.ui.adapter.BaseAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.util.Utils;

import java.util.ArrayList;

/**
 * Shows a ticket's belt tasks, one row each: the belt's barcode, the state and the diagnose. The
 * list starts empty and items are added through BaseAdapter.
 */
public class TicketBeltTaskAdapter extends BaseAdapter<BeltTask> {

    /**
     * The click listener may be null, and then the holder sets no row click handler.
     */
    public TicketBeltTaskAdapter(Context context, ClickListener clickListener) {
        super(context, new ArrayList<>(), clickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.row_ticket_belt_task, parent, false);
        return new ViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The task's belt and belt state must be set, or the calls below throw
        // NullPointerException.
        BeltTask beltTask = get(position);

        vh.barcode.setText(beltTask.getBelt().getBarcode());
        // State and diagnose labels name string resources.
        vh.state.setText(Utils.getStringResourceByName(context, beltTask.getBeltState().getLabel()));
        // A custom diagnose text wins over the chosen diagnose. With neither, the text is set to
        // null, so a recycled row shows no old diagnose.
        if (beltTask.getCustomStateDiagnose() != null) {
            vh.diagnose.setText(beltTask.getCustomStateDiagnose());
        } else {
            vh.diagnose.setText(beltTask.getBeltStateDiagnose() != null
                    ? Utils.getStringResourceByName(context, beltTask.getBeltStateDiagnose().getLabel()) : null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_row_belt_task_barcode)
        TextView barcode;
        @BindView(R.id.tv_row_belt_task_state)
        TextView state;
        @BindView(R.id.tv_row_belt_task_diagnose)
        TextView diagnose;

        public ViewHolder(View itemView, ClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (clickListener != null) {
                // The position is read when the click happens, not when the row was bound.
                itemView.setOnClickListener(view -> clickListener.onItemClick(view, getAdapterPosition()));
            }
        }
    }
}
