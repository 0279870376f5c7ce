/*
 * Builds the query for documents linked to one belt, limited to two document types and to the
 * user's preferred language. The belt id is fixed at construction. Each call to documentQuery
 * reads the language preference again and returns a requery Result, which the caller runs and
 * closes. attachView only delegates to the base class.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.HabasitItemLink;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.query.Result;
import io.requery.query.function.Lower;
import io.requery.reactivex.ReactiveEntityStore;

class TechnicalInfoPresenter extends BasePresenter<TechnicalInfoPresenter.TechnicalInfoView> {

    private final String beltId;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final IPreferenceHelper preferenceHelper;

    TechnicalInfoPresenter(final String beltId, final ReactiveEntityStore<Persistable> rxDataStore,
                           final IPreferenceHelper preferenceHelper) {
        this.beltId = beltId;
        this.rxDataStore = rxDataStore;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public void attachView(TechnicalInfoView mvpView) {
        super.attachView(mvpView);
    }

    Result<HabasitItemLink> documentQuery() {
        // Filter documents by the two-letter prefix of the preferred document language, English by default.
        final String langPreference = preferenceHelper.getString("pref-document-language-preference", "en-us");
        // Keeps the first two characters, so "en-us" becomes "en" and "de-ch" becomes "de". A
        // stored value shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException.
        final String language = langPreference.substring(0, 2);
        // Links are joined to belts by item id and kept only where the belt's ID equals beltId and
        // the type is exactly "pds" or "DoC". The stored language is lowercased before the prefix
        // match, so "EN-GB" matches "en". The prefix itself is not lowercased, so an upper-case
        // preference such as "EN-us" matches nothing.
        return rxDataStore
                .select(HabasitItemLink.class)
                .leftJoin(Belt.class)
                .on(Belt.HABASIT_ITEM_ID.eq(HabasitItemLink.HABASIT_ITEM_ID))
                .where(Belt.ID.eq(beltId))
                .and(HabasitItemLink.TYPE.eq("pds")
                        .or(HabasitItemLink.TYPE.eq("DoC")))
                .and(Lower.lower(HabasitItemLink.LANG).like(language + "%"))
                .get();
    }

    /**
     * Declares no methods, so the presenter never calls back into its view.
     */
    interface TechnicalInfoView extends MvpView {

    }
}
