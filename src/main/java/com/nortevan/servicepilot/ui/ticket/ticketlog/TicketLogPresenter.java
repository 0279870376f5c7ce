/*
 * Passes one ticket log between a view and its editing form: attaching a view shows the stored
 * log's details once, and prepareTicketLog writes the view's raw field values into a TicketLog and
 * hands it back through onTicketLogPrepared. The view must be attached before prepareTicketLog is
 * called, since both paths report through getMvpView().
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.DateTimeUtils;

public class TicketLogPresenter extends BasePresenter<TicketLogPresenter.TicketLogView> {
    private final TicketLog ticketLog;
    /**
     * Set after the first successful push, so re-attaching a view does not overwrite fields the
     * user may have edited.
     */
    private boolean ticketLogDetailsLoaded;

    public TicketLogPresenter(TicketLog ticketLog) {
        this.ticketLogDetailsLoaded = false;
        this.ticketLog = ticketLog;
    }
    @Override
    public void attachView(TicketLogView mvpView) {
        super.attachView(mvpView);

        // With a null log there is nothing to show and the flag stays false.
        if(!ticketLogDetailsLoaded && ticketLog != null) {
            getMvpView().setTicketLogDetails(ticketLog);
            ticketLogDetailsLoaded = true;
        }
    }
    void prepareTicketLog(
            String dateStr,
            String preparationTime,
            String arrivalTime,
            String departureTime,
            String travelTime,
            String distance)
    {
        // An existing log is updated in place rather than copied; without one, a fresh TicketLog
        // is built.
        TicketLog ticketLog = this.ticketLog != null ? this.ticketLog : new TicketLog();
        // The date is parsed first, so a string not matching DATE_FORMAT throws before any field
        // of the log is changed.
        ticketLog.setDate(DateTimeUtils.formatToDateTime(dateStr, DateTimeUtils.DATE_FORMAT));
        ticketLog.setPreparationTime(preparationTime);
        ticketLog.setArrivalTime(arrivalTime);
        ticketLog.setDepartureTime(departureTime);
        ticketLog.setTravelTime(travelTime);
        ticketLog.setDistance(distance);

        getMvpView().onTicketLogPrepared(ticketLog);
    }

    interface TicketLogView extends MvpView {
        void setTicketLogDetails(TicketLog ticketLog);

        void onTicketLogPrepared(TicketLog ticketLog);
    }
}
