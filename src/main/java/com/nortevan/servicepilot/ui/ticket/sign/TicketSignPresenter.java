/*
 * Presenter behind the signing screen: it fills in the view and sends the resolve request for one
 * ticket. attachView reloads the ticket from the entity store and pushes the contact and
 * technician details to the view. resolveTicketRequest sends the ticket, remark and signature file
 * through WebPortalClient, reports the outcome with EventBus messages and tells the view on
 * success. The cached resolveRequest field lets an answer that arrives after a detach reach the
 * next attached view.
 */
package com.nortevan.servicepilot.ui.ticket.sign;

import android.content.Context;
import android.graphics.Bitmap;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class TicketSignPresenter extends BasePresenter<TicketSignPresenter.TicketSignView> {

  private final Ticket ticket;
  private final User user;
  private final EntityDataStore<Persistable> dataStore;
  private final WebPortalClient client;
  // The resolve request that has not yet answered the view; a pause doesn't cancel it.
  private Observable<Response<Void>> resolveRequest;

  public TicketSignPresenter(Ticket ticket, EntityDataStore<Persistable> dataStore, User user, WebPortalClient client) {
    this.ticket = ticket;
    this.dataStore = dataStore;
    this.user = user;
    this.client = client;
  }

  @Override
  public void attachView(TicketSignView mvpView) {
    super.attachView(mvpView);
    // Reloads the ticket's fields from the database on every attach, so the details shown match
    // the stored state, not the copy in the intent.
    dataStore.refresh(ticket);
    setClientLocation(ticket);
    getMvpView().setServiceTechnician(user);
    // A resolve request whose answer came during a pause, or is still coming, is picked up again.
    if (resolveRequest != null) {
      // The null arguments are never used: because resolveRequest is already set, the call only
      // shows the loading dialog again and re-subscribes to the cached request.
      resolveTicketRequest(null, null);
    }
  }

  private void setClientLocation(Ticket ticket) {
    // Without a location or an address the contact fields keep their layout defaults.
    if (ticket.getClientLocation() != null && ticket.getClientLocation().getAddress() != null) {
      getMvpView().setTicketDetails(ticket.getClientLocation());
    }
  }

  public File getSignatureFile(Context context, Bitmap bm) {
    // A fixed name in the app files directory, so each call overwrites the previous signature.
    File file = new File(context.getFilesDir(), "signature.png");
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // PNG is lossless, so Bitmap.compress ignores the quality argument of 0.
      bm.compress(Bitmap.CompressFormat.PNG, 0, bytes);
      byte[] bitmapdata = bytes.toByteArray();

      FileOutputStream fos = new FileOutputStream(file);
      try {
        fos.write(bitmapdata);

        fos.flush();
      } finally {
        fos.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure while compressing or writing makes the method return null instead of a
      // partially written file.
      file = null;
    }
    return file;
  }

  public void resolveTicketRequest(String remark, File file) {
    getMvpView().showLoading(true, R.string.sending_request);
    // The call runs on the io scheduler, and results come back on the main thread because they
    // update views. It is sent once: the cached request outlives the view's subscription, which
    // detach disposes, and a later call only subscribes to it again.
    if (resolveRequest == null) {
      // cache() makes the first subscriber start the one network call and replays its result to
      // later subscribers; the delay holds back each emission by the UiConstants amount.
      resolveRequest = client.resolveTicket(ticket, remark, file)
          .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
          .subscribeOn(Schedulers.io())
          .cache();
    }
    // doOnEach runs on each notification, success, error and completion, so once an answer is
    // delivered the field is cleared and the next send starts a fresh request.
    Disposable d = resolveRequest
        .observeOn(AndroidSchedulers.mainThread())
        .doOnEach(notification -> resolveRequest = null)
        .subscribe(
            response -> {
              getMvpView().showLoading(false, 0);
              // A non-null response counts as success here whatever its HTTP status, since the
              // response's status is never checked.
              if (response != null) {
                EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.request_success));
                getMvpView().ticketResolved(true);
              } else {
                EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.register_request_failed));
              }
            },
            throwable -> {
              Timber.e(throwable);
              getMvpView().showLoading(false, 0);
              EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
            });
    // Collected with the presenter's other subscriptions, so a detach stops delivery to the view
    // while the cached request keeps running.
    compositeDisposable.add(d);
  }

  /**
   * Callbacks the presenter runs on the main thread to show progress, fill in details and report
   * the resolve outcome.
   */
  public interface TicketSignView extends MvpView {
    void showLoading(boolean show, int contentRes);

    void setTicketDetails(ClientLocation clientLocation);

    void setServiceTechnician(User user);

    void ticketResolved(boolean successful);
  }

}
