/*
 * Declares the Retrofit HTTP endpoints of the web portal, each returning an RxJava Observable that
 * performs the request when subscribed. Read endpoints take an _attributes query string and emit
 * JSON:API model classes, or lists of them, which can be turned into database entities through
 * mapToPersistable. Write endpoints send form-encoded fields or multipart parts. Methods typed
 * Observable<Response<Void>> emit the raw response for any HTTP status and signal an error only on
 * transport failure, while methods typed with a model emit the decoded body and signal an error on
 * a non-2xx status. Some endpoints also declare fixed Authorization or Accept-Language header
 * entries in their annotations.
 */
package com.nortevan.servicepilot.data.api;

import com.nortevan.servicepilot.data.api.model.belt.ApiBelt;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltLog;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltLogType;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltState;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltSupplierChange;
import com.nortevan.servicepilot.data.api.model.client.ApiClientHeadquarter;
import com.nortevan.servicepilot.data.api.model.client.ApiClientLocation;
import com.nortevan.servicepilot.data.api.model.habasit.ApiHabasitHeadquarter;
import com.nortevan.servicepilot.data.api.model.location.ApiCountry;
import com.nortevan.servicepilot.data.api.model.ticket.ApiBeltTask;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicket;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicketStatus;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicketType;
import com.nortevan.servicepilot.data.api.model.user.ApiTermOfUse;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime, and calling a method only builds an Observable
 * without sending anything. Paths have no leading slash, so they resolve relative to the base URL
 * the Retrofit instance was built with.
 */
public interface WebPortalService {

    /*
    Belts
     */

    @GET("belt/all")
    Observable<List<ApiBelt>> fetchBelts(@Query("_attributes") String attributes);

    /*
    Belt Status
     */

    @GET("belt-log-type/all")
    Observable<List<ApiBeltLogType>> fetchBeltLogTypes(@Query("_attributes") String attributes);

    /**
     * Retrofit skips null query values, so passing null for attributes leaves _attributes out of
     * the URL. The same holds for every read endpoint in this interface.
     */
    @GET("belt-log/all")
    Observable<List<ApiBeltLog>> fetchBeltLogs(@Query("_attributes") String attributes);

    /**
     * The decoded list arrives as a single onNext followed by completion, not as one emission per
     * state.
     */
    @GET("belt-state/all")
    Observable<List<ApiBeltState>> fetchBeltStates(@Query("_attributes") String attributes);

    @GET("belt-supplier-change/all")
    Observable<List<ApiBeltSupplierChange>> fetchBeltSupplierChanges(@Query("_attributes") String attributes);

    /*
    Ticket
     */

    @GET("belt-task/all")
    Observable<List<ApiBeltTask>> fetchBeltTasks(@Query("_attributes") String attributes);

    @GET("ticket/all")
    Observable<List<ApiTicket>> fetchTickets(@Query("_attributes") String attributes);

    /**
     * Both values become query parameters after the path, _attributes first and then roles. Either
     * one passed as null is left out of the URL.
     */
    @GET("user/all")
    Observable<List<ApiUser>> fetchUsersByRole(@Query("_attributes") String attributes, @Query("roles") String roles);

    /**
     * All six values go into the form-encoded body, and a null argument drops its field rather
     * than sending it empty. The reply body is decoded into the created ApiTicket, and a non-2xx
     * status arrives as an error.
     */
    @FormUrlEncoded
    @POST("ticket/store")
    Observable<ApiTicket> createTicket(@Field("leading_service_technician_id") String leadingServiceTechnicianId,
                                       @Field("client_location_id") String clientLocationId,
                                       @Field("type_id") String typeId,
                                       @Field("status_id") String statusId,
                                       @Field("start_date") String startDate,
                                       @Field("end_date") String endDate);

    /**
     * The ticket id must be given twice, once for the {ticket_id} path segment and once as a form
     * field. A null path value makes Retrofit throw IllegalArgumentException when the call is
     * built, whereas a null ticketIdField only omits that field.
     */
    @FormUrlEncoded
    @POST("assigned-service-technician/store/{ticket_id}")
    Observable<Response<Void>> assignServiceTechnician(@Path("ticket_id") String ticketId, @Field("ticket_id") String ticketIdField,
                                                       @Field("service_technician_id") String serviceTechnicianId);

    /**
     * ticketId is URL-encoded into the path segment, while attributes travels as the _attributes
     * query parameter.
     */
    @GET("ticket/find/{ticket_id}")
    Observable<ApiTicket> findTicket(@Path("ticket_id") String ticketId, @Query("_attributes") String attributes);

    /**
     * Only the ticket id is sent. Success or failure has to be read from the Response status code,
     * because an HTTP error does not end the stream with an error.
     */
    @FormUrlEncoded
    @POST("ticket/cancel")
    Observable<Response<Void>> cancelTicket(@Field("ticket_id") String ticketId);

    @Headers("Accept-Language: ")
    @Multipart
    @POST("ticket/resolve")
    Observable<Response<Void>> resolveTicket(@Part MultipartBody.Part ticketId,
                                             @Part MultipartBody.Part customerRemark,
                                             @Part MultipartBody.Part signature,
                                             @Part MultipartBody.Part beltTasks,
                                             @Part MultipartBody.Part ticketLogs,
                                             @Part List<MultipartBody.Part> photos);

    /*
    Ticket Types
     */

    @GET("ticket-status/all")
    Observable<List<ApiTicketStatus>> fetchTicketStatuses(@Query("_attributes") String attributes);

    @GET("ticket-type/all")
    Observable<List<ApiTicketType>> fetchTicketTypes(@Query("_attributes") String attributes);

    /*
    User
     */

    @GET("user/me")
    Observable<ApiUser> fetchCurrentUser(@Query("_attributes") String attributes);

    /*
    Location
     */

    @GET("country/all")
    @Headers("Authorization: ")
    Observable<List<ApiCountry>> fetchCountries(@Query("_attributes") String attributes);

    /*
    Client
     */

    @GET("client-location/all")
    Observable<List<ApiClientLocation>> fetchClientLocations(@Query("_attributes") String attributes);

    @GET("client-headquarter/all")
    Observable<List<ApiClientHeadquarter>> fetchClientHeadquarters(@Query("_attributes") String attributes);

    /*
    Habasit
     */

    @GET("habasit-headquarter/all")
    @Headers("Authorization: ")
    Observable<List<ApiHabasitHeadquarter>> fetchHabasitHeadquarters(@Query("_attributes") String attributes);

    /*
    Authentication
    */

    @FormUrlEncoded
    @POST("auth/login")
    @Headers("Authorization: ")
    Observable<Response<Void>> login(@Field("username") String username, @Field("password") String password);

    /**
     * Unlike the fixed header entries, Accept-Language here is taken from the locale argument on
     * every call, and a null locale leaves the header out. cellphoneNumber is sent under the field
     * name phone_number.
     */
    @FormUrlEncoded
    @POST("user/request-account")
    @Headers("Authorization: ")
    Observable<Response<Void>> register(@Header("Accept-Language") String locale, @Field("full_name") String fullName, @Field("client_name") String clientName,
                                        @Field("country_id") String countryId, @Field("email") String email, @Field("phone_number") String cellphoneNumber);

    /**
     * Three form fields only. The datetime text is sent as the caller formatted it, and the
     * outcome is read from the Response status.
     */
    @FormUrlEncoded
    @POST("service/request")
    @Headers("Accept-Language: ")
    Observable<Response<Void>> sendServiceRequest(@Field("datetime") String datetime, @Field("reference") String reference, @Field("content") String content);

    /**
     * Shares its URL with askAdviceWithPhoto but sends no photo part, so the caller picks the
     * method by whether a photo exists.
     */
    @Headers("Accept-Language: ")
    @Multipart
    @POST("belt-doctor/ask-advice")
    Observable<Response<Void>> askAdvice(@Part MultipartBody.Part beltIdPart, @Part MultipartBody.Part remarksPart);

    /**
     * The photo part is written third, after the belt id and remarks parts.
     */
    @Headers("Accept-Language: ")
    @Multipart
    @POST("belt-doctor/ask-advice")
    Observable<Response<Void>> askAdviceWithPhoto(@Part MultipartBody.Part beltIdPart, @Part MultipartBody.Part remarksPart, @Part MultipartBody.Part photoPart);

    /**
     * Each of the five fields is omitted from the body when its argument is null.
     */
    @FormUrlEncoded
    @Headers("Accept-Language: ")
    @POST("belt-log/cockpit-report")
    Observable<Response<Void>> sendCockpitReport(@Field("client_location_id") String locationId, @Field("state_id") String stateId,
                                                 @Field("state_diagnose_id") String diagnoseId, @Field("from_datetime") String fromDatetime,
                                                 @Field("till_datetime") String tillDatetime);

    /**
     * Unlike the read endpoints, attributes travels here as a multipart part and not as a query
     * parameter. The reply is decoded as the created ApiBeltLog.
     */
    @Multipart
    @POST("belt-doctor/log")
    Observable<ApiBeltLog> createLog(@Part MultipartBody.Part attributes, @Part MultipartBody.Part beltId, @Part MultipartBody.Part remarks);

    /**
     * Identical to createLog except that the photo part is appended last.
     */
    @Multipart
    @POST("belt-doctor/log")
    Observable<ApiBeltLog> createLogWithPhoto(@Part MultipartBody.Part attributes, @Part MultipartBody.Part beltId, @Part MultipartBody.Part remarks, @Part MultipartBody.Part photo);

    /**
     * beltId goes into the path; the belt_id value is also sent as its own multipart part. The path
     * parameter's position among the parameters does not affect part order.
     */
    @Multipart
    @POST("belt/replace/{belt_id}")
    Observable<ApiBeltLog> replaceBelt(@Part MultipartBody.Part attributes, @Path("belt_id") String beltId, @Part MultipartBody.Part beltIdPart, @Part MultipartBody.Part remarks,
                                       @Part MultipartBody.Part planned);

    /**
     * Sends the same parts as replaceBelt, in the same order, and adds the photo part after
     * planned.
     */
    @Multipart
    @POST("belt/replace/{belt_id}")
    Observable<ApiBeltLog> replaceBeltWithPhoto(@Part MultipartBody.Part attributes, @Path("belt_id") String beltId, @Part MultipartBody.Part beltIdPart, @Part MultipartBody.Part remarks,
                                                @Part MultipartBody.Part planned, @Part MultipartBody.Part photo);

    /**
     * changes is sent as a single string field, so any structure inside it is built by the caller.
     */
    @FormUrlEncoded
    @POST("belt-change-request/store")
    Observable<Response<Void>> beltChangeRequest(@Field("belt_id") String beltId, @Field("changes") String changes);

    /**
     * quantity and needsInstallation are form-encoded in their string form; for example, 3 and
     * true become "3" and "true".
     */
    @Headers({"Accept-Language: "})
    @FormUrlEncoded
    @POST("belt/quote")
    Observable<Response<Void>> beltQuoteRequest(@Field("belt_id") String beltId, @Field("amount") int quantity, @Field("installation_required") boolean needsInstallation,
                                                @Field("reference") String reference, @Field("remark") String remarks);

    /**
     * Takes the same fields with the same encoding as beltQuoteRequest, but posts them to
     * belt/order.
     */
    @Headers({"Accept-Language: "})
    @FormUrlEncoded
    @POST("belt/order")
    Observable<Response<Void>> beltOrderRequest(@Field("belt_id") String beltId, @Field("amount") int quantity, @Field("installation_required") boolean needsInstallation,
                                                @Field("reference") String reference, @Field("remark") String remarks);

    /**
     * A POST with no body parameters. A null username throws IllegalArgumentException when the
     * call is built, because path values cannot be null.
     */
    @Headers("Authorization: ")
    @POST("user/accept-terms-of-use/{username}")
    Observable<Response<Void>> acceptTermsOfUseForUser(@Path("username") String username);

    /**
     * The username goes into the path and attributes into the query, and the whole list is emitted
     * once.
     */
    @GET("user/get-languages-for-username/{username}")
    @Headers("Authorization: ")
    Observable<List<ApiTermOfUse>> getTermsOfUseLanguagesForUser(@Path("username") String username, @Query("_attributes") String attributes);

}
