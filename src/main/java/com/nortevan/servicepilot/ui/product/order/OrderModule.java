/*
 * Holds the belt id chosen at launch and provides an activity-scoped OrderPresenter built from it,
 * plus the data store, web portal client, user and resource provider that the component obtains
 * from UserComponent.
 */
package com.nortevan.servicepilot.ui.product.order;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

@Module
@ActivityScope
public class OrderModule {
    private final String beltId;

    public OrderModule(String beltId) {
        this.beltId = beltId;
    }

    @Provides
    @ActivityScope
    OrderPresenter provideOrderPresenter(ReactiveEntityStore<Persistable> dataStore, WebPortalClient webPortalClient, User user, IResourceProvider resourceProvider) {
        return new OrderPresenter(beltId, dataStore, webPortalClient, user, resourceProvider);
    }
}
