/*
 * Shows each related belt as a row with its barcode and the client application, process and belt
 * names of its implementation. Rows come from the requery Result passed to the constructor.
 * performQuery returns that same Result every time it is called, so no new query is built here.
 * Row clicks report the adapter position to the ClickListener supplied by the caller.
 */
package com.nortevan.servicepilot.ui.main.barcode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.ui.adapter.BaseQueryAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;

import io.requery.query.Result;

/**
 * Adapter for showing the belts related to a scanned belt in the barcode dialog.
 */
public class BarcodeMultipleBeltsAdapter extends BaseQueryAdapter<Belt, BarcodeMultipleBeltsAdapter.ViewHolder> {

    /**
     *
     * @param query result you want to bind
     * @param ctx for layout_inflation
     */
    public BarcodeMultipleBeltsAdapter(Result<Belt> query, Context ctx, ClickListener clickListener) {
        super(Belt.$TYPE, query, ctx, clickListener);
    }

    @Override
    public Result<Belt> performQuery() {
        return query;
    }

    @Override
    public void onBindViewHolder(Belt belt, ViewHolder holder, int position) {
        // getBeltImplementation() is dereferenced without a check, so every row expects a belt
        // that has an implementation.
        holder.barcode.setText(belt.getBarcode());
        holder.app.setText(belt.getBeltImplementation().getClientApplicationName());
        holder.line.setText(belt.getBeltImplementation().getClientProcessName());
        holder.belt.setText(belt.getBeltImplementation().getClientBeltName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_barcode_related_products, parent, false);
        return new ViewHolder(view, clickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_barcode_number) TextView barcode;
        @BindView(R.id.tv_related_application) TextView app;
        @BindView(R.id.tv_related_line) TextView line;
        @BindView(R.id.tv_related_belt) TextView belt;

        /**
         * ButterKnife.bind fills the four fields before any bind call uses them. Without a
         * listener, rows are not clickable. With one, getAdapterPosition is read at click time, so
         * it reflects items that moved after binding.
         */
        ViewHolder(View v, final ClickListener clickListener) {
            super(v);
            ButterKnife.bind(this, v);
            if (clickListener != null) {
                v.setOnClickListener(view -> clickListener.onItemClick(view, getAdapterPosition()));
            }
        }
    }
}
