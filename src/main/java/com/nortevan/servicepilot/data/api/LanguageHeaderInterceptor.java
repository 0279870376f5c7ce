package com.nortevan.servicepilot.data.api;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.util.Constants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fills an empty Accept-Language header, the mark of an endpoint that answers in the document
 * language, with the stored document-language preference. Requests without that header, or with
 * a value of their own, pass unchanged.
 */
public class LanguageHeaderInterceptor implements Interceptor {

    private final IPreferenceHelper preferenceHelper;

    public LanguageHeaderInterceptor(IPreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final String language = request.header(Constants.HEADER_LANGUAGE);

        if (language != null && language.isEmpty()) {
            request = request.newBuilder()
                    .header(Constants.HEADER_LANGUAGE, preferenceHelper.getString(
                            Constants.PREF_DOCUMENT_LANGUAGE_PREFERENCE, Constants.DEFAULT_DOCUMENT_LANGUAGE_PREFERENCE))
                    .build();
        }

        return chain.proceed(request);
    }
}
