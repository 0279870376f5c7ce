/*
 * Provides the presenter for one belt by combining the belt id given at construction with the
 * entity store and web portal client from the user component. The provider method is activity
 * scoped, so within one component the presenter is created once.
 */
package com.nortevan.servicepilot.ui.product.changerequest;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

@ActivityScope
@dagger.Module
public class ProductChangeRequestModule {
    private final String beltId;

    public ProductChangeRequestModule(String beltId) {
        this.beltId = beltId;
    }

    @ActivityScope
    @Provides
    ProductChangeRequestPresenter provideProductChangeRequestPresenter(ReactiveEntityStore<Persistable> rxDataStore,
                                                                       WebPortalClient client) {
        return new ProductChangeRequestPresenter(beltId, rxDataStore, client);
    }
}
