/*
 * Supplies a presenter tied to one belt id, which is given at construction from the activity's
 * intent. The data store and web client come from the component's UserComponent dependency.
 */
package com.nortevan.servicepilot.ui.product.beltreplace;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

@Module
@ActivityScope
public class BeltReplaceModule {

    private final String beltId;

    public BeltReplaceModule(String beltId) {
        this.beltId = beltId;
    }

    /**
     * Because of the activity scope, the component reuses a single presenter for each component
     * instance.
     */
    @Provides
    @ActivityScope
    BeltReplacePresenter provideBeltReplacePresenter(EntityDataStore<Persistable> dataStore, WebPortalClient client) {
        return new BeltReplacePresenter(beltId, dataStore, client);
    }
}
