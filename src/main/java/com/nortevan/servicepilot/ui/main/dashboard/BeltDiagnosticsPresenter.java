/*
 * Builds queries for the belts of one client headquarter whose status data expires within 21 days
 * from now, soonest first, capped at a given limit. The headquarter id is stored state set by
 * setClientHeadquarterId and read each time createQuery runs, so it must be set first. The view
 * interface adds nothing to MvpView.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltStatusData;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.query.Result;
import io.requery.sql.EntityDataStore;

import org.joda.time.DateTime;

public class BeltDiagnosticsPresenter extends BasePresenter<BeltDiagnosticsPresenter.BeltDiagnosticsView> {

    private final EntityDataStore<Persistable> dataStore;
    private String clientHeadquarterId;

    public interface BeltDiagnosticsView extends MvpView {

    }

    public BeltDiagnosticsPresenter(EntityDataStore<Persistable> dataStore) {

        this.dataStore = dataStore;
    }

    public void setClientHeadquarterId(String clientHeadquarterId) {
        this.clientHeadquarterId = clientHeadquarterId;
    }

    public Result<Belt> createQuery(int resultLimit) {

        // Joins belt to location and headquarter with left joins and to status data with an inner
        // join. Because the where clause requires a headquarter id match, belts without a location
        // or headquarter drop out anyway. The cutoff is taken from DateTime.now() on each call, so
        // the window moves forward with time and includes belts that have already expired. For
        // example, with five matching belts and a limit of 3, the three with the earliest
        // expiration are returned.
        return dataStore.select(Belt.class)
                .leftJoin(ClientLocation.class).on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
                .leftJoin(ClientHeadquarter.class).on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
                .join(BeltStatusData.class).on(BeltStatusData.ID.eq(Belt.BELT_STATUS_DATA_ID))
                .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
                .and(BeltStatusData.EXPIRATION_DATE.lessThanOrEqual(DateTime.now().plusDays(21)))
                .orderBy(BeltStatusData.EXPIRATION_DATE.asc())
                .limit(resultLimit)
                .get();
    }
}
