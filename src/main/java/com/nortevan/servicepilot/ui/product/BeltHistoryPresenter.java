/*
 * Builds the belt log query for one product, keeps only logs whose user holds the role chosen by a
 * filter position, and hands the result to the attached view. The product id and data store come
 * in through the constructor and never change.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.data.database.model.user.Role;
import com.nortevan.servicepilot.data.database.model.user.User_Role;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.Constants;

import io.requery.Persistable;
import io.requery.query.Result;
import io.requery.query.WhereAndOr;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import timber.log.Timber;

public class BeltHistoryPresenter extends BasePresenter<BeltHistoryPresenter.BeltHistoryView> {
    private final String productId;
    private final ReactiveEntityStore<Persistable> rxDataStore;

    public BeltHistoryPresenter(String productId, ReactiveEntityStore<Persistable> rxDataStore) {
        this.productId = productId;
        this.rxDataStore = rxDataStore;
    }

    void filter(int position) {
        // Joins each log to its belt, to the role links of the log's user and to the roles, and
        // keeps only this product's logs. The role tests below sit in the where clause, so logs
        // whose user has no role row drop out despite the left joins.
        WhereAndOr<ReactiveResult<BeltLog>> beltLogWhereAndOr =
                rxDataStore.select(BeltLog.class)
                        .leftJoin(Belt.class).on(Belt.ID.eq(BeltLog.BELT_ID))
                        .leftJoin(User_Role.class).on(User_Role.USER_ID.eq(BeltLog.USER_ID))
                        .leftJoin(Role.class).on(Role.ID.eq(User_Role.ROLE_ID))
                        .where(Belt.ID.eq(productId));
        Result<BeltLog> result;
        // Positions follow the fragment's spinner order: 1 keeps customer-role logs, 2 keeps
        // technician-role logs, and 0 or any other value keeps logs from either role. Every case
        // sorts newest first.
        switch (position) {
            case 1:
                result = beltLogWhereAndOr.and(Role.ID.eq(Constants.USERROLE_CU)).orderBy(BeltLog.CREATED_AT.desc()).get();
                break;
            case 2:
                result = beltLogWhereAndOr.and(Role.ID.eq(Constants.USERROLE_ST)).orderBy(BeltLog.CREATED_AT.desc()).get();
                break;
            default: // Both
                result = beltLogWhereAndOr.and(Role.ID.eq(Constants.USERROLE_CU).or(Role.ID.eq(Constants.USERROLE_ST))).orderBy(BeltLog.CREATED_AT.desc()).get();
                break;
        }
        Timber.d(String.valueOf(result.toList().size()));
        getMvpView().setQuery(result);
    }

    interface BeltHistoryView extends MvpView {
        void setQuery(Result<BeltLog> beltLogs);
    }
}
