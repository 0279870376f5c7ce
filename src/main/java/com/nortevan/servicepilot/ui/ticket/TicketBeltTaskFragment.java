/*
 * Presents the ticket's belt tasks and routes creating and editing through two activity results.
 * The adapter is built in onActivityCreated, and the presenter is attached only between onResume
 * and onPause; while attached it can replace the whole list through setBeltTasks. A result from
 * BeltTaskActivity either patches the adapter's task at the returned position or inserts a new
 * task at the top. saveData hands the adapter's list to the presenter as it stands.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.ui.adapter.ClickListener;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.ticket.barcode.TicketBarcodeActivity;
import com.nortevan.servicepilot.ui.ticket.belttask.BeltTaskActivity;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Lists the ticket's belt tasks. A new task starts with picking a belt in TicketBarcodeActivity
 * and is then filled in by BeltTaskActivity; a tapped task is edited there. The results are merged
 * into the adapter, and saveData stores every adapter item with the all-belts-checked flag.
 */
public class TicketBeltTaskFragment extends BaseFragment<TicketComponent> implements
        TicketBeltTaskPresenter.TicketBeltTaskView, ClickListener, TicketDataPersister {

    /**
     * The request codes only need to differ from each other, since onActivityResult dispatches on
     * them.
     */
    public static final int REQUEST_CODE_BARCODE = 1;
    /**
     * Used for both creating and editing. The returned position tells them apart.
     */
    public static final int REQUEST_CODE_BELT_TASK = 2;

    @Inject
    TicketBeltTaskPresenter presenter;

    @BindView(R.id.ll_all_belts_checked)
    LinearLayout allBeltsCheckedContainer;

    @BindView(R.id.all_belts_checked)
    CheckBox allBeltsChecked;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the list on screen, which is also the data saveData stores, so every edit must go
     * through it.
     */
    private TicketBeltTaskAdapter adapter;

    public static TicketBeltTaskFragment newInstance() {
        return new TicketBeltTaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_belt_tasks, container, false);
    }

    /**
     * The all-belts-checked box is offered on preventative tickets only. It starts from the
     * ticket's stored flag, and every change goes to the presenter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is its own click listener, so row taps land in onItemClick.
        adapter = new TicketBeltTaskAdapter(getActivity(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        if (presenter.isPreventativeTicket()) {
            allBeltsCheckedContainer.setVisibility(View.VISIBLE);
            // Boolean.TRUE.equals turns a null flag into unchecked.
            allBeltsChecked.setChecked(Boolean.TRUE.equals(presenter.isAllBeltsChecked()));
        } else {
            allBeltsCheckedContainer.setVisibility(View.GONE);
        }
        // The listener is set after the first setChecked, so restoring the stored flag does not
        // call back into the presenter.
        allBeltsChecked.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.setAllBeltsChecked(isChecked));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void setBeltTasks(List<BeltTask> beltTasks) {
        // Replaces rather than merges, so any unsaved edits held in the adapter are discarded.
        adapter.clear();
        adapter.add(beltTasks);
    }

    @OnClick(R.id.create_belt_task)
    void onCreateBeltTaskClick() {
        startActivityForResult(TicketBarcodeActivity.createIntent(getActivity(), presenter.getTicket()), REQUEST_CODE_BARCODE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Passes the row position so the result can update this same item; the state and diagnose
        // go as separate extras.
        BeltTask beltTask = adapter.get(position);
        startActivityForResult(BeltTaskActivity.createIntent(getActivity(), beltTask, beltTask.getBeltState(),
                beltTask.getBeltStateDiagnose(), beltTask.getBelt().getId(), presenter.getTicket(), position), REQUEST_CODE_BELT_TASK);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_BARCODE && resultCode == Activity.RESULT_OK) {
            // A picked belt gets a new task; position -1 marks it as new.
            String beltId = data.getStringExtra(TicketBarcodeActivity.EXTRA_BELT_ID);
            // The task, state and diagnose are all null here, and the belt id from the barcode
            // screen names the belt.
            startActivityForResult(BeltTaskActivity.createIntent(getActivity(), null, null, null, beltId,
                    presenter.getTicket(), -1), REQUEST_CODE_BELT_TASK);
        } else if (requestCode == REQUEST_CODE_BELT_TASK && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra(BeltTaskActivity.EXTRA_BELT_TASK_POSITION, -1);
            BeltTask beltTask = data.getParcelableExtra(BeltTaskActivity.EXTRA_BELT_TASK);
            // A parcelled task carries no associations, so its state and diagnose come separately.
            BeltState beltState = data.getParcelableExtra(BeltTaskActivity.EXTRA_BELT_STATE);
            BeltStateDiagnose beltStateDiagnose = data.getParcelableExtra(BeltTaskActivity.EXTRA_BELT_DIAGNOSE);
            // An edit copies fields onto the adapter's existing object, so that object is the one
            // persisted.
            if (position >= 0) {
                // Example: editing row 2 returns position 2, the task at adapter index 2 takes the
                // new values, and only that row is redrawn. The returned task object is dropped,
                // so the existing object keeps its id and belt.
                BeltTask existing = adapter.get(position);
                existing.setBeltState(beltState);
                existing.setBeltStateDiagnose(beltStateDiagnose);
                existing.setCustomStateDiagnose(beltTask.getCustomStateDiagnose());
                existing.setRemarks(beltTask.getRemarks());
                existing.setPhotoFilename(beltTask.getPhotoFilename());
                existing.setStretched(beltTask.isStretched());
                existing.setTuned(beltTask.isTuned());
                existing.setReturned(beltTask.isReturned());
                existing.setPlanned(beltTask.isPlanned());
                existing.setReplaced(beltTask.isReplaced());
                existing.setRepaired(beltTask.isRepaired());
                adapter.notifyItemChanged(position);
            } else {
                // A new task arrived with only a belt id, so the belt entity comes back as its own
                // extra. Inserting at index 0 puts the newest task first.
                beltTask.setBelt(data.getParcelableExtra(BeltTaskActivity.EXTRA_BELT));
                beltTask.setBeltState(beltState);
                beltTask.setBeltStateDiagnose(beltStateDiagnose);
                adapter.add(beltTask, 0);
            }
        }
        // Super runs for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void saveData() {
        Timber.i("Saving TicketBeltTaskFragment data");
        // Passes the live adapter list, so tasks edited in place above are saved with their
        // changes.
        presenter.persist(adapter.getItems());
    }
}
