/*
 * Dagger module that builds the result screen's presenter from the entity store and the web portal
 * client, both supplied by the component's UserComponent dependency.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

@ActivityScope
@Module
class CockpitResultModule {

    public CockpitResultModule() {
    }

    @Provides
    @ActivityScope
    CockpitResultPresenter provideCockpitResultPresenter(ReactiveEntityStore<Persistable> rxDataStore, WebPortalClient webPortalClient) {
        return new CockpitResultPresenter(rxDataStore, webPortalClient);
    }
}
