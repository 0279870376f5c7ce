/*
 * Hands a product info view the stored record of one belt and computes hours a belt has run since
 * installation. The constructor fixes the belt id, the reactive store and the user. On attach, the
 * view receives an Observable that selects the belt with that id, and the view decides when to
 * subscribe. The life-time calculation is plain date arithmetic that uses no presenter state,
 * while the role and user getters read the injected user.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.reactivex.Observable;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import org.joda.time.DateTime;

public class ProductInfoPresenter extends BasePresenter<ProductInfoPresenter.ProductInfoView> {

    private final String productId;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final User user;

    public ProductInfoPresenter(final String productId,
                                final ReactiveEntityStore<Persistable> rxDataStore,
                                final User user) {
        this.productId = productId;
        this.rxDataStore = rxDataStore;
        this.user= user;
    }

    @Override
    public void attachView(ProductInfoView mvpView) {
        super.attachView(mvpView);
        // super.attachView has to run first so that getMvpView returns the view just attached
        // rather than a previous or missing one.
        getMvpView().setProductInfo(queryBelt(productId));
    }

    /**
     * Walks from installDate forward one day at a time while the date is still before now, and
     * adds weeklyHours for every day that counts under shiftMode. Mode 5 skips Saturdays and
     * Sundays (Joda days 6 and 7), mode 6 skips Sundays only, mode 7 counts every day, and any
     * other mode adds nothing. For example, if a belt was installed on a Monday and it is now
     * later on the following Sunday, with weeklyHours 8 and mode 5, Monday to Friday count and the
     * result is 40. An installDate that is not before now gives 0.
     */
    public int currentBeltLifeTime(final DateTime installDate,
                                   final int weeklyHours,
                                   final int shiftMode) {
        int hours = 0;
        for (DateTime date = installDate; date.isBefore(DateTime.now()); date = date.plusDays(1)) {
            switch (shiftMode) {
                case 5:
                    if (date.getDayOfWeek() != 6 && date.getDayOfWeek() != 7)
                        hours = hours + weeklyHours;
                    break;
                case 6:
                    if (date.getDayOfWeek() != 7)
                        hours = hours + weeklyHours;
                    break;
                case 7:
                    hours = hours + weeklyHours;
            }
        }
        return hours;
    }

    public String getUserRole() {
        // Takes the id of the user's first role, so the user must have at least one role.
        return user.getRoles().get(0).getId();
    }

    public User getUser() {
        return user;
    }

    /**
     * Yields only the rows whose ID equals id, so an unknown id produces an Observable with no
     * items.
     */
    private Observable<Belt> queryBelt(final String id) {
        return rxDataStore
                .select(Belt.class)
                .where(Belt.ID.eq(id))
                .get()
                .observable();
    }

    public interface ProductInfoView extends MvpView {

        void setProductInfo(Observable<Belt> belt);
    }
}
