package com.nortevan.servicepilot.ui.main.contact;

import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

/**
 * Presenter that gives the contact screen the user's own headquarter. The read runs on the
 * caller's thread.
 */
public class ContactPresenter extends BasePresenter<ContactPresenter.ContactView>
{
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final User user;

    public ContactPresenter(ReactiveEntityStore<Persistable> rxDataStore, User user)
    {
        this.rxDataStore = rxDataStore;
        this.user = user;
    }

    /**
     * This only delegates to BasePresenter.
     */
    @Override
    public void attachView(ContactView mvpView)
    {
        super.attachView(mvpView);
    }

    /**
     * Returns the user's own headquarter row, or null when it is not stored.
     */
    public HabasitHeadquarter getHabasitHeadquarter()
    {
        return rxDataStore.select(HabasitHeadquarter.class)
                .where(HabasitHeadquarter.ID.eq(user.getHabasitHeadquarter().getId())).get()
                .firstOrNull();
    }

    public interface ContactView extends MvpView
    {

    }
}
