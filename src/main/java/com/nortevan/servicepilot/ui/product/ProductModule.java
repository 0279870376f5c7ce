/*
 * Supplies the product screen's presenters, each in activity scope, from a module built around one
 * product id. The belt history, product info and technical info presenters all receive that same
 * id, so they work on the same item. The data store, the user and the preference helper come from
 * other parts of the dependency graph.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.PreferenceType;

import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

@ActivityScope
@dagger.Module
public class ProductModule {

    private final String productId;

    public ProductModule(final String productId) {
        this.productId = productId;
    }

    @ActivityScope
    @Provides
    ProductPresenter provideProductPresenter() {
        return new ProductPresenter();
    }

    @ActivityScope
    @Provides
    ProductInfoPresenter provideProductInfoPresenter(
            final ReactiveEntityStore<Persistable> dataStore,
            final User user) {

        // The product id becomes the belt id that ProductInfoPresenter looks up.
        return new ProductInfoPresenter(productId, dataStore, user);
    }

    @ActivityScope
    @Provides
    BeltHistoryPresenter provideBeltHistoryPresenter(
            final ReactiveEntityStore<Persistable> dataStore) {

        return new BeltHistoryPresenter(productId, dataStore);
    }

    @ActivityScope
    @Provides
    TechnicalInfoPresenter provideTechnicalInfoPresenter(
            final ReactiveEntityStore<Persistable> dataStore,
            @PreferenceType("user-preferences") final IPreferenceHelper preferenceHelper) {

        return new TechnicalInfoPresenter(productId, dataStore, preferenceHelper);
    }
}
