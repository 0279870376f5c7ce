/*
 * Shows the remark written for the service technician and lets the technician edit their own
 * remark, which is saved when saveData is called. The presenter is attached in onResume and
 * detached in onPause. Attaching refills the editable field from the stored ticket, so the text
 * typed before a pause is saved in pendingRemarkFromST and written back after the reattach.
 * saveData sends the field's current text to the presenter to be stored.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.ui.base.BaseFragment;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketRemarkFragment extends BaseFragment<TicketComponent> implements
  TicketRemarkPresenter.TicketRemarkView, TicketDataPersister {

  @Inject TicketRemarkPresenter presenter;

  @BindView(R.id.ticket_remark_for_st) TextView remarkForST;
  @BindView(R.id.ticket_remark_from_st) TextInputEditText remarkFromST;

  /**
   * Null means there is nothing to restore. It is set at every pause and cleared once it has been
   * written back.
   */
  private String pendingRemarkFromST;

  public static TicketRemarkFragment newInstance() {
    return new TicketRemarkFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ticket_remarks, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onResume() {
    // Attaching here makes the presenter refill both remark views from the held ticket every time
    // the fragment resumes; a remark typed before the pause is put back afterwards.
    super.onResume();
    presenter.attachView(this);
    // This has to come after attachView, or the presenter's stored remark would replace what the
    // technician had typed.
    if (pendingRemarkFromST != null) {
      remarkFromST.setText(pendingRemarkFromST);
      pendingRemarkFromST = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // The text is read before detaching. An empty field is saved as an empty string, which is not
    // null, so the field is still set again on resume.
    pendingRemarkFromST = remarkFromST.getText().toString();
    presenter.detach();
  }

  @Override
  protected void inject() {
    // Fills the presenter field from the ticket component, which must happen before onResume uses
    // it.
    getComponent().inject(this);
  }

  @Override
  public void setRemarkForServiceTechnician(String remarkForServiceTechnician) {
    remarkForST.setText(remarkForServiceTechnician);
  }

  @Override
  public void setRemarkFromServiceTechnician(String remarkFromServiceTechnician) {
    remarkFromST.setText(remarkFromServiceTechnician);
  }

  @Override
  public void saveData() {
    Timber.i("Saving TicketRemarkFragment data");
    // Stores the field exactly as shown, even if it is empty, and replaces the ticket's stored
    // remark.
    presenter.persist(remarkFromST.getText().toString());
  }
}
