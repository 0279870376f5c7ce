package com.nortevan.servicepilot.ui.main.contact;

import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.location.Address;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

/**
 * Presenter that gives the contact screen its stored address and headquarter rows. The reads run
 * on the caller's thread.
 */
public class ContactPresenter extends BasePresenter<ContactPresenter.ContactView>
{
    private final ReactiveEntityStore<Persistable> rxDataStore;

    public ContactPresenter(ReactiveEntityStore<Persistable> rxDataStore)
    {
        this.rxDataStore = rxDataStore;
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
     * Returns the first row of an unfiltered, unordered select, or null when the table is empty.
     */
    public Address getAddress()
    {
        ReactiveResult<Address> addressResult = rxDataStore.select(Address.class).get();

        return addressResult.firstOrNull();
    }

    /**
     * Same rule as getAddress: first row or null, with no ordering.
     */
    public HabasitHeadquarter getHabasitHeadquarter()
    {
        ReactiveResult<HabasitHeadquarter> headquarterResult = rxDataStore.select(HabasitHeadquarter.class).get();

        return headquarterResult.firstOrNull();
    }

    public interface ContactView extends MvpView
    {

    }
}
