/*
 * Checks two parts of the data layer without a running portal: the JSON:API converter built on the
 * app's Moshi instance, and the per-user databases that user components open. The first test
 * converts a fixed document and maps the result to entities; the second writes through one user's
 * component and reads through new components for the same user and for another user.
 */
package com.nortevan.servicepilot.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nortevan.servicepilot.ServicePilotApplication;
import com.nortevan.servicepilot.data.api.model.client.ApiClientLocation;
import com.nortevan.servicepilot.data.api.parser.JsonApiConverterFactory;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.module.ApiModule;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideMoshiFactory;
import com.squareup.moshi.Types;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Two client locations: the first links an address from the included array, which in turn
     * links a country also in included, and the second has no relationships at all.
     */
    private static final String LOCATIONS = "{\"data\":[{\"type\":\"client_locations\",\"id\":\"1\","
            + "\"attributes\":{\"name\":\"Bakery\"},\"relationships\":{\"address\":{\"data\":{\"type\":\"addresses\",\"id\":\"9\"}}}},"
            + "{\"type\":\"client_locations\",\"id\":\"2\",\"attributes\":{\"name\":\"Dairy\"}}],"
            + "\"included\":[{\"type\":\"addresses\",\"id\":\"9\",\"attributes\":{\"town\":\"Basel\"},"
            + "\"relationships\":{\"country\":{\"data\":{\"type\":\"countries\",\"id\":\"1\"}}}},"
            + "{\"type\":\"countries\",\"id\":\"1\",\"attributes\":{\"name\":\"Switzerland\"}}]}";

    @Test
    @SuppressWarnings("unchecked")
    public void converterResolvesIncludedResourcesAndMapsThemToEntities() throws Exception {
        // The converter is built with the same Moshi the API module provides; the base URL only
        // configures the module, and no request is made.
        final JsonApiConverterFactory factory = JsonApiConverterFactory.create(
                ApiModule_ProvideMoshiFactory.proxyProvideMoshi(new ApiModule("http://127.0.0.1/v1.0/", false)));
        // The converter is requested for List<ApiClientLocation> and fed the document as a
        // JSON:API body, so relationships are resolved through the included resources.
        final List<ApiClientLocation> locations = (List<ApiClientLocation>) factory
                .responseBodyConverter(Types.newParameterizedType(List.class, ApiClientLocation.class), new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/vnd.api+json"), LOCATIONS));

        assertEquals(2, locations.size());
        final ClientLocation bakery = locations.get(0).mapToPersistable();
        assertEquals("1", bakery.getId());
        assertEquals("Basel", bakery.getAddress().getTown());
        assertEquals("Switzerland", bakery.getAddress().getCountry().getName());
        // A location without relationships must map to an entity with no address rather than fail.
        assertNull(locations.get(1).mapToPersistable().getAddress());
    }

    @Test
    public void eachUserComponentHasItsOwnDatabase() {
        final ServicePilotApplication application = (ServicePilotApplication) RuntimeEnvironment.getApplication();
        final BeltState state = new BeltState();
        state.setId("1");
        state.setLabel("Good");
        // The row is written through the first user's store; the lookup below uses a fresh
        // component for the same user, so it can only succeed if the data persists per user.
        storeOf(application, user("1", "alice")).insert(state);

        final EntityDataStore<Persistable> aliceStore = storeOf(application, user("1", "alice"));
        assertEquals("Good", aliceStore.findByKey(BeltState.class, "1").getLabel());
        final EntityDataStore<Persistable> bobStore = storeOf(application, user("2", "bob"));
        // A component for a different user must see an empty belt-state table.
        assertEquals(0, bobStore.count(BeltState.class).get().value().intValue());
    }

    /**
     * The store is read from the component just created for the given user.
     */
    private static EntityDataStore<Persistable> storeOf(ServicePilotApplication application, User user) {
        application.createUserComponent(user);
        return application.getUserComponent().entityDataStore();
    }

    private static User user(String id, String username) {
        final User user = new User();
        user.setId(id);
        user.setUsername(username);
        return user;
    }
}
