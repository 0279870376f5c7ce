/*
 * Connects a TicketBeltTaskFragment to its inflated layout. The constructor looks up three
 * required views by id, stores them in the fragment's fields, and puts a debouncing click listener
 * on the create-belt-task view that calls onCreateBeltTaskClick. unbind reverses this by nulling
 * those fields and removing the listener, and it works only once per binding.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class TicketBeltTaskFragment_ViewBinding implements Unbinder {
    private TicketBeltTaskFragment target;

    /**
     * Kept only so that unbind can remove the listener set below, because the fragment has no
     * field for this view.
     */
    private View createBeltTaskView;

    public TicketBeltTaskFragment_ViewBinding(final TicketBeltTaskFragment target, View source) {
        this.target = target;

        View view;
        target.allBeltsCheckedContainer = Utils.findRequiredViewAsType(source, R.id.ll_all_belts_checked, "field 'allBeltsCheckedContainer'", LinearLayout.class);
        target.allBeltsChecked = Utils.findRequiredViewAsType(source, R.id.all_belts_checked, "field 'allBeltsChecked'", CheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Throws if the id is absent, and the quoted text names the method in that error. The
        // debouncing listener ignores clicks that arrive in quick succession, so one tap does not
        // start two creations.
        view = Utils.findRequiredView(source, R.id.create_belt_task, "method 'onCreateBeltTaskClick'");
        createBeltTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCreateBeltTaskClick();
            }
        });
    }

    @Override
    public void unbind() {
        TicketBeltTaskFragment target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allBeltsCheckedContainer = null;
        target.allBeltsChecked = null;
        target.recyclerView = null;

        createBeltTaskView.setOnClickListener(null);
        createBeltTaskView = null;
    }
}
