package com.nortevan.servicepilot.data.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks for JSON:API documents on every request that does not name its own Accept type.
 */
public class RequestHeaderInterceptor implements Interceptor {

    private static final String HEADER_ACCEPT = "Accept";
    private static final String JSON_API_MEDIA_TYPE = "application/vnd.api+json";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header(HEADER_ACCEPT) == null) {
            request = request.newBuilder().header(HEADER_ACCEPT, JSON_API_MEDIA_TYPE).build();
        }
        return chain.proceed(request);
    }
}
