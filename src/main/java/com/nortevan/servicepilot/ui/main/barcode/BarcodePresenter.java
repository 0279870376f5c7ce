/*
 * Answers the barcode screen's belt queries against a requery ReactiveEntityStore. It finds an
 * exact barcode match, and finds the belts whose parent id equals a given belt id, either as a
 * reactive stream or as a Result. BarcodeView adds nothing to MvpView.
 */
package com.nortevan.servicepilot.ui.main.barcode;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.reactivex.Observable;
import io.requery.Persistable;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.ArrayList;
import java.util.List;

public class BarcodePresenter extends BasePresenter<BarcodePresenter.BarcodeView> {

    private final ReactiveEntityStore<Persistable> rxDataStore;

    public interface BarcodeView extends MvpView {

    }

    public BarcodePresenter(ReactiveEntityStore<Persistable> rxDataStore) {
        this.rxDataStore = rxDataStore;
    }

    /**
     * Runs synchronously on the caller's thread. firstOrNull gives null when no belt has this
     * barcode, and the first row when several do.
     */
    public Belt findBeltByBarcode(String barcode) {
        return rxDataStore.select(Belt.class)
                .where(Belt.BARCODE.eq(barcode))
                .get()
                .firstOrNull();
    }

    /**
     * Each row is wrapped in its own one-element list, so a parent with children a and b emits
     * [a], then [b], then completes; with no children it only completes.
     */
    Observable<List<Belt>> findRelatedBelts(String beltId) {
        return rxDataStore.select(Belt.class)
                .where(Belt.PARENT_BELT_ID.eq(beltId))
                .get()
                .observable()
                .map(belt -> {
                    List<Belt> list = new ArrayList<>();
                    list.add(belt);
                    return list;
                });

    }

    /**
     * Uses the same filter as findRelatedBelts, but returns the Result unexecuted, for the adapter
     * to run.
     */
    Result<Belt> loadRelatedBelts(String beltId) {
        return rxDataStore.select(Belt.class)
                .where(Belt.PARENT_BELT_ID.eq(beltId))
                .get();
    }

}
