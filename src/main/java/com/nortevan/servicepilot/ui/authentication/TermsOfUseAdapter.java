/*
 * Builds each row from row_single_text_underlined and sets its text to the resource's name. The
 * holder gets the listener when it is created, and a tap reports the row's position at that moment
 * rather than at bind time.
 */
package com.nortevan.servicepilot.ui.authentication;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.model.user.ApiTermOfUse;
import com.nortevan.servicepilot.ui.adapter.BaseAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;

import java.util.List;

/**
 * Lists the languages in which the terms of use can be read, one row each. A tap reports the row
 * to the click listener, which opens that language's terms.
 */
public class TermsOfUseAdapter extends BaseAdapter<ApiTermOfUse> {

    /**
     * The parameter order differs from the super constructor, which takes the context first.
     */
    public TermsOfUseAdapter(List<ApiTermOfUse> items, Context context, ClickListener clickListener) {
        super(context, items, clickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.row_single_text_underlined, parent, false);
        return new ViewHolder(itemView, clickListener);
    }

    /**
     * The cast holds because onCreateViewHolder builds only this ViewHolder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).text.setText(get(position).getName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        public ViewHolder(View itemView, ClickListener clickListener) {
            super(itemView);
            text = itemView.findViewById(R.id.text);

            // With a null listener the rows are given no click handler.
            if (clickListener != null) {
                // The position is read when tapped, so it follows inserts and removals; it is
                // RecyclerView.NO_POSITION (-1) if the row has no adapter position at that moment.
                itemView.setOnClickListener(v -> clickListener.onItemClick(v, getAdapterPosition()));
            }
        }
    }
}
