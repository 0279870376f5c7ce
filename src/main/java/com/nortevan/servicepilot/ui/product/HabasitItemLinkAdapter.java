/*
 * Lists document links from a query, showing each one as a text that names its document kind and
 * language. Like the belt log adapter, it runs no query itself and returns the query the base
 * class holds. Rows get a click handler only when a listener is passed.
 */
package com.nortevan.servicepilot.ui.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.HabasitItemLink;
import com.nortevan.servicepilot.ui.adapter.BaseQueryAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;

import io.requery.query.Result;

public class HabasitItemLinkAdapter extends BaseQueryAdapter<HabasitItemLink, HabasitItemLinkAdapter.ViewHolder> {

    public HabasitItemLinkAdapter(Result<HabasitItemLink> query, Context context, ClickListener clickListener) {
        super(HabasitItemLink.$TYPE, query, context, clickListener);
    }

    @Nullable
    @Override public Result<HabasitItemLink> performQuery() {
        return query;
    }

    @Override
    public void onBindViewHolder(HabasitItemLink item, ViewHolder holder, int position) {
        // Types match case-sensitively: "pds" picks the product data sheet text and "DoC" the
        // declaration of compliance text, both formatted with the link's language. Any other type,
        // for example "PDS", keeps the unknown document text.
        String docText = context.getResources().getString(R.string.unknown_document);
        if (item.getType().equals("pds")) {
            docText = context.getResources().getString(R.string.product_data_sheet, item.getLang());
        } else if (item.getType().equals("DoC")) {
            docText = context.getResources().getString(R.string.declaration_of_compliance, item.getLang());
        }
        holder.text.setText(docText);
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_product_document, parent, false);
        return new ViewHolder(view, clickListener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text) TextView text;

        public ViewHolder(View itemView, final ClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if(clickListener != null) {
                itemView.setOnClickListener(v -> {
                    // getAdapterPosition is read at click time, so the reported position matches
                    // the row's current place in the list.
                    clickListener.onItemClick(v, getAdapterPosition());
                });
            }
        }
    }
}
