/*
 * Lists Belt entities from a requery Result as dashboard rows. Each row shows the last update date
 * and time, barcode, client application, process line, belt name, current state and diagnose.
 * BaseQueryAdapter provides the query, context, inflater and listener. The showDiagnosticData
 * flag, fixed at construction, decides for every row whether the diagnose-date and diagnose
 * sections are visible.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.ui.adapter.BaseQueryAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.util.Constants;
import com.nortevan.servicepilot.util.DateTimeUtils;
import com.nortevan.servicepilot.util.Utils;

import io.requery.query.Result;

import java.util.Objects;

public class BeltDiagnosticsAdapter extends BaseQueryAdapter<Belt, BeltDiagnosticsAdapter.ViewHolder> {

    /**
     * Set once in the constructor and read on every bind, so all rows of one adapter share the
     * same visibility for the two diagnose sections.
     */
    private final boolean showDiagnosticData;

    public BeltDiagnosticsAdapter(Result<Belt> query, Context context, ClickListener listener, boolean showDiagnosticData) {

        super(Belt.$TYPE, query, context, listener);
        this.showDiagnosticData = showDiagnosticData;
    }

    @Override
    public Result<Belt> performQuery() {

        // Returns the caller's Result unchanged. Which belts appear and in what order is decided
        // where the query is built.
        return query;
    }

    @Override
    public void onBindViewHolder(Belt belt, ViewHolder holder, final int position) {


        // Date and time come from the belt's update timestamp, formatted with a day, full month
        // name and year pattern and with a 24-hour HH:mm pattern.
        holder.diagnosticsDate.setText(DateTimeUtils.formatToPattern(belt.getUpdatedAt(),"dd MMMM yyyy"));
        holder.diagnosticsTime.setText(DateTimeUtils.formatToPattern(belt.getUpdatedAt(),"HH:mm"));
        holder.barcode.setText(belt.getBarcode());
        // The three client names come through getBeltImplementation, so each bound belt is
        // expected to have one.
        holder.application.setText(belt.getBeltImplementation().getClientApplicationName());
        holder.line.setText(belt.getBeltImplementation().getClientProcessName());
        holder.belt.setText(belt.getBeltImplementation().getClientBeltName());

        // The state's label is used as a string resource name and resolved through
        // Utils.getStringResourceByName. Any label added to the data must have a matching resource
        // name.
        holder.currentStatus.setText(Utils.getStringResourceByName(context, belt.getBeltStatusData().getBeltState().getLabel()));
        // The free-text custom diagnose is shown only when both conditions hold: the state id
        // equals BELT_STATE_ATTENTION and the diagnose id equals BELT_DIAGNOSE_CUSTOM. For
        // example, attention with a custom diagnose shows the typed text, while attention with any
        // other diagnose, or any other state with a custom diagnose, shows the diagnose label
        // resource. Objects.equals lets a null id compare without throwing.
        if(Objects.equals(belt.getBeltStatusData().getBeltState().getId(), Constants.BELT_STATE_ATTENTION) && Objects.equals(belt.getBeltStatusData().getBeltStateDiagnose().getId(), Constants.BELT_DIAGNOSE_CUSTOM))
            holder.diagnose.setText(belt.getBeltStatusData().getCustomBeltDiagnose());
        else
            holder.diagnose.setText(Utils.getStringResourceByName(context, belt.getBeltStatusData().getBeltStateDiagnose().getLabel()));

        // Visibility is set in both directions on every bind, so a recycled holder never keeps
        // state from an earlier row.
        if(!showDiagnosticData){
            holder.diagnoseDateLayout.setVisibility(View.GONE);
            holder.diagnoseLayout.setVisibility(View.GONE);
        }else{
            holder.diagnoseDateLayout.setVisibility(View.VISIBLE);
            holder.diagnoseLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving the attaching to RecyclerView.
        View view = inflater.inflate(R.layout.row_dashboard_belt_diagnostics, parent, false);
        return new ViewHolder(view, clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_diagnose_date_layout)
        LinearLayout diagnoseDateLayout;
        @BindView(R.id.ll_diagnose_layout)
        LinearLayout diagnoseLayout;
        @BindView(R.id.tv_row_belt_diagnostics_date)
        TextView diagnosticsDate;
        @BindView(R.id.tv_row_belt_diagnostics_time)
        TextView diagnosticsTime;
        @BindView(R.id.tv_row_belt_diagnostics_barcode)
        TextView barcode;
        @BindView(R.id.tv_row_belt_diagnostics_application)
        TextView application;
        @BindView(R.id.tv_row_belt_diagnostics_line)
        TextView line;
        @BindView(R.id.tv_row_belt_diagnostics_belt)
        TextView belt;
        @BindView(R.id.tv_row_belt_diagnostics_current_status)
        TextView currentStatus;
        @BindView(R.id.tv_row_belt_diagnostics_belt_diagnose)
        TextView diagnose;


        public ViewHolder(View view, ClickListener listener) {

            super(view);
            ButterKnife.bind(this, view);

            if (listener != null) {

                // The position is looked up at click time, so it matches the row's current place
                // in the list.
                view.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
            }
        }
    }
}
