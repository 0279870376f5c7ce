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
     * Passes every field through unchanged, including the password confirmation. Any match check
     * happens outside this class.
     */
    public Observable<Response<Void>> register(String firstName, String lastName, String emailAddress, String password, String passwordConfirmation, String habasitHeadquarterCode) {
        return client.register(firstName, lastName, emailAddress, password, passwordConfirmation, habasitHeadquarterCode);
    }

    public Observable<List<ApiHabasitHeadquarter>> fetchHeadquarters() {
        return client.fetchHabasitHeadquarters();
    }
}
