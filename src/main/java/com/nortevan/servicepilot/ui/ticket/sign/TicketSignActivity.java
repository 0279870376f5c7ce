/*
 * Screen where a customer signs to resolve a ticket. The ticket travels in the launching intent
 * and goes into the DI module, which builds the presenter. The presenter is attached in onResume
 * and detached in onPause, and it fills the views through the TicketSignView callbacks. The send
 * menu item writes the pad's bitmap to a file through the presenter and starts the resolve
 * request. The activity sets RESULT_OK and finishes only when the presenter reports success.
 */
package com.nortevan.servicepilot.ui.ticket.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.base.BaseActivity;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

public class TicketSignActivity extends BaseActivity implements
    HasComponent<TicketSignComponent>, TicketSignPresenter.TicketSignView {

  /**
   * createIntent stores the ticket under this key, and getComponent reads it back with
   * getParcelableExtra, so both sides must use the same key.
   */
  public static final String EXTRA_TICKET = "extra-ticket";

  @Inject
  TicketSignPresenter presenter;
  @BindView(R.id.signature_pad)
  SignaturePad signaturePad;
  @BindView(R.id.ticket_sign_remark)
  TextInputEditText customerRemark;
  @BindView(R.id.ticket_sign_st)
  TextView serviceTechnician;
  @BindView(R.id.ticket_sign_contact_person)
  TextView contactPerson;
  @BindView(R.id.ticket_sign_contact_person_email)
  TextView contactPersonEmail;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  /**
   * Holds the open loading dialog so showLoading can dismiss it before opening another or when
   * loading ends.
   */
  private MaterialDialog progressDialog;

  public static Intent createIntent(Context context, Ticket ticket) {
    Intent intent = new Intent(context, TicketSignActivity.class);
    intent.putExtra(EXTRA_TICKET, ticket);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSupportActionBar(toolbar);
    // The Up arrow's item is not handled by this class; onOptionsItemSelected passes it to the
    // superclass.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    // The callbacks are empty: the send handler asks signaturePad.isEmpty() when the item is
    // pressed instead of tracking these events.
    signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
      @Override
      public void onStartSigning() {
        //Event triggered when the pad is touched
      }

      @Override
      public void onSigned() {
        //Event triggered when the pad is signed
      }

      @Override
      public void onClear() {
        //Event triggered when the pad is cleared
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_send, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the send item is handled here and always returns true; any other item, Up included,
    // goes to the superclass and its return value.
    int i = item.getItemId();
    if (i == R.id.send) {
      // With an empty pad nothing is sent; a dialog asks for a signature and the menu event is
      // still consumed.
      if (!signaturePad.isEmpty()) {

        // The presenter writes the bitmap to signature.png in the app files directory, replacing
        // the file from any earlier send.
        File file = presenter.getSignatureFile(getApplicationContext(), signaturePad.getSignatureBitmap());
        Timber.d(file.toString());

        presenter.resolveTicketRequest(customerRemark.getText().toString(), file);
      } else {
        new MaterialDialog.Builder(this)
            .titleColorRes(R.color.theme_primary)
            .content(R.string.signature_required)
            .positiveText(R.string.ok).show();
      }
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-attaching also re-subscribes to a resolve request the presenter still holds, so an answer
    // that arrives while paused is shown after resuming.
    presenter.attachView(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenter.detach();
  }

  @Override
  public int getLayout() {
    return R.layout.activity_ticket_sign;
  }

  @Override
  protected void inject() {
    getComponent().inject(this);
  }

  @Override
  public TicketSignComponent getComponent() {
    // Each call builds a new component, and so a new scoped presenter; the ticket comes from the
    // launching intent's extra.
    return DaggerTicketSignComponent.builder()
        .userComponent(getUserComponent())
        .ticketSignModule(new TicketSignModule(getIntent().getParcelableExtra(EXTRA_TICKET)))
        .build();
  }

  @OnClick(R.id.signature_delete)
  public void deleteSignature() {
    // Clearing the pad makes isEmpty true again, so the next send shows the signature-required
    // dialog until the customer signs again.
    signaturePad.clear();
  }

  @Override
  public void showLoading(boolean show, int contentRes) {
    // With show false an open dialog is only closed. Otherwise any open dialog is
    // replaced by a new indeterminate progress dialog showing contentRes.
    if (!show) {
      if (progressDialog != null) progressDialog.dismiss();
    } else {
      if (progressDialog != null) progressDialog.dismiss();
      progressDialog = new MaterialDialog.Builder(this).content(contentRes).progress(true, 0).show();
    }
  }

  @Override
  public void setTicketDetails(ClientLocation clientLocation) {
    contactPerson.setText(clientLocation.getContactPerson());
    contactPersonEmail.setText(clientLocation.getContactEmail());
  }

  @Override
  public void setServiceTechnician(User user) {
    serviceTechnician.setText(user.getFirstName() + " " + user.getLastName());
  }

  /**
   * Only success closes the screen; on failure the activity stays open, and the presenter posts
   * the error message through EventBus.
   */
  @Override
  public void ticketResolved(boolean successful) {
    if (successful) {
      // set result
      setResult(Activity.RESULT_OK);
      // kill this activity
      finish();
    }
  }
}
