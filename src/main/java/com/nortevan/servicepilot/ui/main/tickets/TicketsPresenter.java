/*
 * Presenter for the tickets tab container. It keeps a reactive entity store and attaches the view
 * through BasePresenter, while TicketsView adds no methods beyond MvpView.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

public class TicketsPresenter extends BasePresenter<TicketsPresenter.TicketsView> {

    private final ReactiveEntityStore<Persistable> rxDataStore;

    public TicketsPresenter(ReactiveEntityStore<Persistable> rxDataStore) {
        this.rxDataStore = rxDataStore;
    }

    @Override
    public void attachView(TicketsView view) {
        super.attachView(view);
    }

    public interface TicketsView extends MvpView {
    }
}
