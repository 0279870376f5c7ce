/*
 * Thin pass-through to the web portal client for sending a registration request and fetching the
 * list of headquarters. It adds no mapping, validation or error handling.
 */
package com.nortevan.servicepilot.data.manager;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.api.model.habasit.ApiHabasitHeadquarter;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class RegistrationManager {

    private final WebPortalClient client;

    public RegistrationManager(WebPortalClient client) {
        this.client = client;
    }

    /**
     * Passes every field through unchanged: locale, full name, client name, country id, email and
     * phone number.
     */
    public Observable<Response<Void>> register(String locale, String fullName, String clientName, String countryId, String email, String phoneNumber) {
        return client.register(locale, fullName, clientName, countryId, email, phoneNumber);
    }

    /**
     * Returns the client's Observable as is, so errors and threading are whatever the client
     * gives.
     */
    public Observable<List<ApiHabasitHeadquarter>> fetchHeadquarters() {
        return client.fetchHabasitHeadquarters();
    }
}
