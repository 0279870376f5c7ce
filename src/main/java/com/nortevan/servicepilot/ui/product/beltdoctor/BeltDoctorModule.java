/*
 * Supplies the belt screen's presenter, built from the belt id given to the module's constructor
 * plus a data store and web client taken from the dependency graph.
 */
package com.nortevan.servicepilot.ui.product.beltdoctor;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

@Module
@ActivityScope
public class BeltDoctorModule {

    private final String beltId;

    public BeltDoctorModule(String beltId) {
        this.beltId = beltId;
    }

    @Provides
    @ActivityScope
    BeltDoctorPresenter provideBeltDoctorPresenter(EntityDataStore<Persistable> dataStore,
                                                   WebPortalClient client) {
        // Every presenter this module builds gets the same beltId, and a null id is not rejected
        // here.
        return new BeltDoctorPresenter(beltId, dataStore, client);
    }

}
