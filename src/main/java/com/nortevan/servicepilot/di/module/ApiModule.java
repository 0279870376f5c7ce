/*
 * Assembles the HTTP stack for the web portal API as singleton bindings. A logging interceptor, a
 * certificate pinner, a header interceptor and two preference-backed interceptors feed
 * provideOkHttpClient. That client and the Moshi instance feed provideRetrofit, and Retrofit then
 * creates WebPortalService, which provideWebPortalClient wraps. The only state is baseUrl and
 * debugMode, both fixed at construction: debugMode picks the logging level, and baseUrl is the
 * root for every relative service path.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.api.LanguageHeaderInterceptor;
import com.nortevan.servicepilot.data.api.RequestHeaderInterceptor;
import com.nortevan.servicepilot.data.api.SessionTokenInterceptor;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.api.WebPortalService;
import com.nortevan.servicepilot.data.api.model.Unknown;
import com.nortevan.servicepilot.data.api.model.belt.ApiBelt;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltConfiguration;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltImplementation;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltLog;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltLogType;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltState;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltStateDiagnose;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltStatusData;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltSupplierChange;
import com.nortevan.servicepilot.data.api.model.belt.ApiHabasitItem;
import com.nortevan.servicepilot.data.api.model.belt.ApiHabasitItemLink;
import com.nortevan.servicepilot.data.api.model.client.ApiClient;
import com.nortevan.servicepilot.data.api.model.client.ApiClientHeadquarter;
import com.nortevan.servicepilot.data.api.model.client.ApiClientLocation;
import com.nortevan.servicepilot.data.api.model.habasit.ApiHabasitHeadquarter;
import com.nortevan.servicepilot.data.api.model.location.ApiAddress;
import com.nortevan.servicepilot.data.api.model.location.ApiCountry;
import com.nortevan.servicepilot.data.api.model.location.ApiLanguage;
import com.nortevan.servicepilot.data.api.model.ticket.ApiAssignedServiceTechnician;
import com.nortevan.servicepilot.data.api.model.ticket.ApiBeltTask;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicket;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicketStatus;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicketType;
import com.nortevan.servicepilot.data.api.model.user.ApiPermission;
import com.nortevan.servicepilot.data.api.model.user.ApiRole;
import com.nortevan.servicepilot.data.api.model.user.ApiTermOfUse;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;
import com.nortevan.servicepilot.data.api.parser.DateTimeAdapter;
import com.nortevan.servicepilot.data.api.parser.JsonApiConverterFactory;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.di.PreferenceType;
import com.nortevan.servicepilot.util.Constants;
import com.squareup.moshi.Moshi;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import moe.banana.jsonapi2.ResourceAdapterFactory;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import timber.log.Timber;

/**
 * This module is used to provide API related instances.
 */
@dagger.Module
@Singleton
public class ApiModule {

    /**
     * Root URL handed to Retrofit. Retrofit.Builder.baseUrl rejects an unparsable URL, and a URL
     * with a path must end in a slash, so a bad value fails when Retrofit is first provided.
     */
    private final String baseUrl;
    private final boolean debugMode;


    public ApiModule(String baseUrl, boolean debugMode) {
        this.baseUrl = baseUrl;
        this.debugMode = debugMode;
    }


    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Each log line is forwarded to Timber at debug level, so nothing is printed unless a
        // Timber tree is planted.
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Timber.d(message));

        if (debugMode) {
            // BODY logs request and response headers and bodies, including whatever headers the
            // earlier interceptors added.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            // BASIC logs only the request line and the response code, size and duration.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }

        return loggingInterceptor;
    }


    @Provides
    @Singleton
    RequestHeaderInterceptor provideRequestHeaderInterceptor() {
        return new RequestHeaderInterceptor();
    }


    @Provides
    @Singleton
    SessionTokenInterceptor provideSessionTokenInterceptor(@PreferenceType("application-preferences") IPreferenceHelper preferenceHelper) {
        return new SessionTokenInterceptor(preferenceHelper);
    }


    @Provides
    @Singleton
    LanguageHeaderInterceptor provideLanguageHeaderInterceptor(@PreferenceType("application-preferences") IPreferenceHelper preferenceHelper) {
        return new LanguageHeaderInterceptor(preferenceHelper);
    }


    @Provides
    @Singleton
    Moshi provideMoshi() {
        // Every JSON:API resource class the service exchanges is registered here, so a new model
        // class needs its own add call before the adapter can bind it.
        final ResourceAdapterFactory resourceAdapterFactory = ResourceAdapterFactory.builder()
                .add(ApiAddress.class)
                .add(ApiCountry.class)
                .add(ApiLanguage.class)
                .add(ApiHabasitHeadquarter.class)
                .add(ApiUser.class)
                .add(ApiRole.class)
                .add(ApiPermission.class)
                .add(ApiTermOfUse.class)
                .add(ApiBeltState.class)
                .add(ApiBeltStateDiagnose.class)
                .add(ApiBelt.class)
                .add(ApiBeltImplementation.class)
                .add(ApiBeltConfiguration.class)
                .add(ApiBeltStatusData.class)
                .add(ApiBeltLog.class)
                .add(ApiBeltLogType.class)
                .add(ApiHabasitItem.class)
                .add(ApiHabasitItemLink.class)
                .add(ApiBeltSupplierChange.class)
                .add(ApiAssignedServiceTechnician.class)
                .add(ApiBeltTask.class)
                .add(ApiTicket.class)
                .add(ApiTicketStatus.class)
                .add(ApiTicketType.class)
                .add(ApiClient.class)
                .add(ApiClientHeadquarter.class)
                .add(ApiClientLocation.class)
                .add(Unknown.class)
                .build();

        // Moshi consults factories and adapters in the order added, so resource adaptation is
        // tried before DateTimeAdapter.
        return new Moshi.Builder()
                .add(resourceAdapterFactory)
                .add(new DateTimeAdapter())
                .build();
    }


    @Provides
    @Singleton
    CertificatePinner provideCertificatePinner() {
        // Pins one public-key hash for hosts matching the wildcard, which covers exactly one
        // subdomain level and not the bare domain. A handshake to a matching host fails if no
        // certificate in its chain has this hash, so rotating the server key means updating this
        // pin. Hosts that do not match are not pinned.
        return new CertificatePinner.Builder()
                .add("*.webportal.example", "sha256/e9GxScV2vZ2yktHc3qH38pt1hQhbrzMHp7j+ZcR+Vxw=")
                .build();
    }


    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(
            HttpLoggingInterceptor loggingInterceptor,
            CertificatePinner certificatePinner,
            RequestHeaderInterceptor requestHeaderInterceptor,
            SessionTokenInterceptor sessionTokenInterceptor,
            LanguageHeaderInterceptor languageHeaderInterceptor) {

        // Application interceptors run in the order added: session token, request header,
        // language, then logging. Logging is last so the logged request shows the headers the
        // first three add; moving it earlier would log requests without them. Timeout constants
        // are read as seconds.
        return new OkHttpClient()
                .newBuilder()
                .certificatePinner(certificatePinner)
                .addInterceptor(sessionTokenInterceptor)
                .addInterceptor(requestHeaderInterceptor)
                .addInterceptor(languageHeaderInterceptor)
                .addInterceptor(loggingInterceptor)
                .connectTimeout(Constants.HTTP_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(Constants.HTTP_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(Constants.HTTP_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }


    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
        // JsonApiConverterFactory converts bodies with the configured Moshi, and the RxJava2 call
        // adapter lets service methods return RxJava 2 types instead of Call.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(JsonApiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @Singleton
    @Provides
    WebPortalService provideWebPortalService(Retrofit retrofit) {
        // Retrofit builds a runtime proxy for the interface, and by default a method with an
        // invalid signature fails when it is first invoked rather than here.
        return retrofit.create(WebPortalService.class);
    }


    @Singleton
    @Provides
    WebPortalClient provideWebPortalClient(WebPortalService webPortalService) {
        // ApplicationModule passes this client to its AuthenticationManager and UserManager
        // providers, so both managers share the stack built here.
        return new WebPortalClient(webPortalService);
    }
}
