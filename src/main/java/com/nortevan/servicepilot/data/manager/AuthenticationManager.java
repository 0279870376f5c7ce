/*
 * Wraps the web portal calls for login, terms of use and the current user, and ties them to the
 * user session and preferences. login turns the raw HTTP response into an AuthenticationResult by
 * status code. fetchUserData maps the fetched user to its stored form, starts that user's session
 * and saves the username. logout removes the two session token keys and then ends the session. The
 * terms-of-use methods pass straight through to the client.
 */
package com.nortevan.servicepilot.data.manager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.api.model.user.ApiTermOfUse;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.model.AuthenticationResult;
import com.nortevan.servicepilot.util.HttpStatus;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;

public class AuthenticationManager {

    private final WebPortalClient client;

    private final UserManager userManager;

    private final IPreferenceHelper preferenceHelper;

    public AuthenticationManager(WebPortalClient client, UserManager userManager, IPreferenceHelper preferenceHelper) {
        this.client = client;
        this.userManager = userManager;
        this.preferenceHelper = preferenceHelper;
    }

    public Observable<AuthenticationResult> login(String username, String password) {
        return client.login(username, password)
            .map(r -> {
                // Only 401, 200 and 500 get their own result; any other status maps to the generic
                // try-again message.
                switch (r.code()) {
                    case HttpStatus.UNAUTHORIZED: {
                        // An error body that is not a JSON object with a "type" field makes this
                        // lambda throw, and the Observable ends with an error instead of a result.
                        String errorJson = r.errorBody().string();

                        JsonParser parser = new JsonParser();
                        JsonObject jsonObject = parser.parse(errorJson).getAsJsonObject();

                        if (jsonObject.get("type").getAsString().contains("UserNotAcceptTermsOfUseException")) {
                            String language = "en";

                            if (jsonObject.get("language") != null) {
                                // Keeps the first two characters, so "de-CH" becomes "de"; a value
                                // shorter than two characters throws here.
                                language = jsonObject.get("language").getAsString().substring(0, 2);
                            }

                            return new AuthenticationResult(false, R.string.terms_of_use_not_accepted, true, language);
                        }

                        return new AuthenticationResult(false, R.string.username_password_combination_not_valid, false, "");
                    }

                    case HttpStatus.OK: {
                        // Success carries 0 in place of a message string id.
                        return new AuthenticationResult(true, 0, false, "");
                    }

                    case HttpStatus.SERVER_ERROR: {
                        return new AuthenticationResult(false, R.string.server_error, false, "");
                    }

                    default: {
                        return new AuthenticationResult(false, R.string.error_try_again, false, "");
                    }
                }
            });
    }

    public Observable<User> fetchUserData() {
        return userManager.fetchCurrentUser()
            .filter(u -> u != null)
            .map(ApiUser::mapToPersistable)
            .map(u -> {
                // The new user's session is created before the username is saved, so the
                // preference write follows the release of any previous user component.
                userManager.initializeUser(u);

                preferenceHelper
                    .persistIn("application-preferences")
                    .putString("pref-string-last-authenticated-user", u.getUsername())
                    .apply();

                return u;
            });
    }

    public Observable<Response<Void>> acceptTermsOfUse(String username) {
        return client.acceptTermsOfUseForUser(username);
    }

    public Observable<List<ApiTermOfUse>> fetchTermsOfUseForUser(String username) {
        return client.getTermsOfUseForUser(username);
    }

    public void logout() {
        preferenceHelper
            .persistIn("application-preferences")
            .remove("pref-string-session-token")
            .remove("pref-long-session-token-expiration-date")
            .apply();

        userManager.terminateUser();
    }
}
