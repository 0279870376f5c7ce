/*
 * Turns belt logs from a query into list rows showing date, remark, the user's name and first
 * role, an optional photo, and the belt state and diagnosis. The query, inflater, context and
 * click listener all come from the base adapter. Each bind resets or toggles every view, so
 * recycled rows carry nothing over from an earlier log.
 */
package com.nortevan.servicepilot.ui.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.data.database.model.user.Role;
import com.nortevan.servicepilot.ui.adapter.BaseQueryAdapter;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.util.Constants;
import com.nortevan.servicepilot.util.DateTimeUtils;
import com.nortevan.servicepilot.util.Utils;

import io.requery.query.Result;

import java.util.Objects;

public class BeltLogAdapter extends BaseQueryAdapter<BeltLog, BeltLogAdapter.ViewHolder> {
    public BeltLogAdapter(Result<BeltLog> query, Context context, ClickListener clickListener) {
        super(BeltLog.$TYPE, query, context, clickListener);
    }

    @Override @Nullable
    public Result<BeltLog> performQuery() {
        // Runs no query of its own and may return null, as it does while the fragment's adapter
        // still waits for its first setQuery.
        return query;
    }

    @Override
    public void onBindViewHolder(BeltLog item, ViewHolder holder, int position) {
        holder.date.setText(
                DateTimeUtils.formatToPattern(item.getCreatedAt(), "dd-MMM-yyyy HH:mm")
        );
        holder.remark.setText(item.getRemarks());
        // Clearing both texts first matters because a recycled row would otherwise keep the
        // previous log's user name and role when this log has no user or no roles.
        holder.mechanic.setText("");
        holder.loggedBy.setText("");
        if (item.getUser() != null) {
            holder.mechanic.setText(String.format("%s %s", item.getUser().getFirstName(), item.getUser().getLastName()));
            if (item.getUser().getRoles() != null && !item.getUser().getRoles().isEmpty()) {
                // Only the first role in the user's list is shown, even when the user holds
                // several.
                Role role = item.getUser().getRoles().get(0);
                holder.loggedBy.setText(role.getName());
            }
        }

        if (!TextUtils.isEmpty(item.getPhotoFileName())) {
            holder.image.setVisibility(View.VISIBLE);

            Glide.with(context).load(item.getPhotoFileName()).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
        }

        if (item.getBeltState() != null && !TextUtils.isEmpty(item.getBeltState().getLabel())) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            // The state label is passed to Utils.getStringResourceByName as a resource name,
            // together with the context, to get the text shown.
            holder.status.setText(Utils.getStringResourceByName(context, item.getBeltState().getLabel()));
        } else {
            holder.statusLayout.setVisibility(View.GONE);
        }

        if (item.getBeltStateDiagnose() != null && !TextUtils.isEmpty(item.getBeltStateDiagnose().getLabel())) {
            holder.substatusLayout.setVisibility(View.VISIBLE);
            // A diagnosis marked custom on a belt in the attention state shows the log's free-text
            // diagnosis. Any other diagnosis, including a custom one under another state, shows
            // its label resolved as a string resource.
            if (item.getBeltState() != null && Objects.equals(item.getBeltState().getId(), Constants.BELT_STATE_ATTENTION) && Objects.equals(item.getBeltStateDiagnose().getId(), Constants.BELT_DIAGNOSE_CUSTOM)) {
                holder.subStatus.setText(item.getCustomStateDiagnose());
            } else {
                holder.subStatus.setText(Utils.getStringResourceByName(context, item.getBeltStateDiagnose().getLabel()));
            }
        } else {
            holder.substatusLayout.setVisibility(View.GONE);
        }
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_product_log, parent, false);
        return new ViewHolder(view, clickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_belt_history_logged_by) TextView loggedBy;
        @BindView(R.id.tv_logboek_title) TextView date;
        @BindView(R.id.tv_logboek_mechanic) TextView mechanic;
        @BindView(R.id.tv_logboek_remark) TextView remark;
        @BindView(R.id.tv_logboek_status) TextView status;
        @BindView(R.id.tv_logboek_substatus) TextView subStatus;
        @BindView(R.id.ll_log_status) LinearLayout statusLayout;
        @BindView(R.id.ll_log_substatus) LinearLayout substatusLayout;
        @BindView(R.id.iv_logboek_image) ImageView image;

        public ViewHolder(View itemView, final ClickListener clickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Rows get a click handler only when a listener is given, and the fragment passes
            // none. The position is read at click time, so it follows later moves of the row.
            if (clickListener != null) {
                itemView.setOnClickListener(v ->
                        clickListener.onItemClick(v, getAdapterPosition())
                );
            }
        }
    }
}
