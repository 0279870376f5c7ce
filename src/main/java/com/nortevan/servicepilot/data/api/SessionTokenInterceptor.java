package com.nortevan.servicepilot.data.api;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.util.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;

/**
 * Keeps the session token. A successful response that carries an Authorization header (the login
 * response) has its value stored as the token, valid for DEFAULT_SESSION_TOKEN_TIMEOUT_HOURS from
 * now. Every request without an Authorization header of its own is sent with the stored token. An
 * empty Authorization header marks an endpoint that needs no session; it is removed before sending.
 */
public class SessionTokenInterceptor implements Interceptor {

    private final IPreferenceHelper preferenceHelper;

    public SessionTokenInterceptor(IPreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final String ownToken = request.header(Constants.HEADER_SESSION_TOKEN);

        if (ownToken == null) {
            final String token = preferenceHelper.getString(Constants.PREF_SESSION_TOKEN, "");
            if (!token.isEmpty()) {
                request = request.newBuilder().header(Constants.HEADER_SESSION_TOKEN, token).build();
            }
        } else if (ownToken.isEmpty()) {
            request = request.newBuilder().removeHeader(Constants.HEADER_SESSION_TOKEN).build();
        }

        final Response response = chain.proceed(request);

        final String newToken = response.header(Constants.HEADER_SESSION_TOKEN);
        if (response.isSuccessful() && newToken != null && !newToken.isEmpty()) {
            preferenceHelper
                    .persistIn(Constants.APP_PREFS)
                    .putString(Constants.PREF_SESSION_TOKEN, newToken)
                    .putLong(Constants.PREF_SESSION_TOKEN_EXPIRATION_DATE,
                            DateTime.now().plusHours(Constants.DEFAULT_SESSION_TOKEN_TIMEOUT_HOURS).getMillis())
                    .apply();
        }

        return response;
    }
}
