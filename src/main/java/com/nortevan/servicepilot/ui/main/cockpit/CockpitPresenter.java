/*
 * Presenter for CockpitFragment that reads every client location and every belt state from a
 * requery reactive entity store. Both queries block and return full lists; the view interface
 * declares nothing of its own.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

public class CockpitPresenter extends BasePresenter<CockpitPresenter.CockpitView> {

    private final ReactiveEntityStore<Persistable> rxDataStore;

    public CockpitPresenter(ReactiveEntityStore<Persistable> rxDataStore) {
        this.rxDataStore = rxDataStore;
    }

    /**
     * Only delegates to BasePresenter; no state is loaded on attach.
     */
    @Override
    public void attachView(CockpitView mvpView) {
        super.attachView(mvpView);
    }

    public List<ClientLocation> getClientLocations(){
        // get().toList() runs the select at once on the caller's thread and loads all rows, with
        // no filter or ordering applied.
        return rxDataStore.select(ClientLocation.class).get().toList();
    }
    public List<BeltState> getBeltStates(){
        return rxDataStore.select(BeltState.class).get().toList();
    }

    /**
     * Declares no methods beyond MvpView.
     */
    public interface CockpitView extends MvpView {

    }
}
