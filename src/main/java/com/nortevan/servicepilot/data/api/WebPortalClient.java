/*
 * Wraps a WebPortalService so that each portal operation is one method returning that service's
 * RxJava Observable. Read calls fill a map from a dotted sub-path to a model class, where ""
 * stands for the root object. ApiUtils turns that map into an attributes string, and the call
 * hands it to the service. Write calls build multipart form parts and pick the photo or plain
 * service method depending on whether a File was passed. Some results are converted to database
 * entities with mapToPersistable, while others return the raw Response. The injected service is
 * the only state, so calls can be made in any order.
 */
package com.nortevan.servicepilot.data.api;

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
import com.nortevan.servicepilot.data.api.model.ticket.ApiBeltTask;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicket;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicketStatus;
import com.nortevan.servicepilot.data.api.model.ticket.ApiTicketType;
import com.nortevan.servicepilot.data.api.model.user.ApiRole;
import com.nortevan.servicepilot.data.api.model.user.ApiTermOfUse;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.model.TicketResolveRequest;
import com.nortevan.servicepilot.util.ApiUtils;
import com.nortevan.servicepilot.util.Constants;
import com.nortevan.servicepilot.util.DateTimeUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.Response;

/**
 * Stateless apart from the final service reference, so the same instance serves every call and no
 * setup order is required.
 */
public class WebPortalClient {

    /**
     * Injected through the constructor and never reassigned; every public method delegates to it.
     */
    private final WebPortalService service;


    public WebPortalClient(WebPortalService service) {
        this.service = service;
    }


    public Observable<Response<Void>> login(String email, String password) {
        return service.login(email, password);
    }

    /**
     * The locale must be non-null, because replace is called on it before the service is reached.
     */
    public Observable<Response<Void>> register(
            String locale,
            String fullName,
            String clientName,
            String countryId,
            String email,
            String phoneNumber) {
        // use '-' instead of '_'
        String fixedLocale = locale.replace("_", "-");
        return service.register(fixedLocale, fullName, clientName, countryId, email, phoneNumber);
    }


    public Observable<List<ApiTermOfUse>> getTermsOfUseForUser(String username) {
        // Only the root key is set, so the attributes string covers the ApiTermOfUse fields alone
        // and no nested objects. The list comes from the service method for term-of-use languages.
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiTermOfUse.class);

        return service.getTermsOfUseLanguagesForUser(username, ApiUtils.getAttributesForClass(fields));
    }

    public Observable<Response<Void>> acceptTermsOfUseForUser(String username) {
        return service.acceptTermsOfUseForUser(username);
    }


    public Observable<List<ApiCountry>> fetchCountries() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiCountry.class);

        return service.fetchCountries(ApiUtils.getAttributesForClass(fields));
    }

    /**
     * Besides the user's own fields, this asks for the nested role list and the headquarter
     * object. fetchUsersByRole builds the same map, so the two return users in the same shape.
     */
    public Observable<ApiUser> fetchCurrentUser() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiUser.class);
        fields.put("roles", ApiRole.class);
        fields.put("habasit-headquarter", ApiHabasitHeadquarter.class);

        return service.fetchCurrentUser(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiUser>> fetchUsersByRole(String roleId) {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiUser.class);
        fields.put("roles", ApiRole.class);
        fields.put("habasit-headquarter", ApiHabasitHeadquarter.class);

        // The attributes string goes first and the role id second, matching the service method's
        // parameter order.
        return service.fetchUsersByRole(ApiUtils.getAttributesForClass(fields), roleId);
    }

    public Observable<List<ApiBeltState>> fetchBeltStates() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiBeltState.class);
        // Requesting the diagnoses sub-path returns each state with its diagnoses attached, and
        // those diagnoses are what belt and log records later refer to.
        fields.put("diagnoses", ApiBeltStateDiagnose.class);

        return service.fetchBeltStates(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiBeltLogType>> fetchBeltLogTypes() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiBeltLogType.class);

        return service.fetchBeltLogTypes(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiTicketType>> fetchTicketTypes() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiTicketType.class);

        return service.fetchTicketTypes(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiTicketStatus>> fetchTicketStatuses() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiTicketStatus.class);

        return service.fetchTicketStatuses(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiHabasitHeadquarter>> fetchHabasitHeadquarters() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiHabasitHeadquarter.class);
        // subfields
        fields.put("languages", ApiLanguage.class);
        fields.put("address", ApiAddress.class);
        // The dotted key names the country inside the address. The parent "address" key is listed
        // as well, so both levels appear in the attributes string.
        fields.put("address.country", ApiCountry.class);

        return service.fetchHabasitHeadquarters(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiClientHeadquarter>> fetchClientHeadquarters() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiClientHeadquarter.class);
        // subfields
        fields.put("habasit_headquarter", ApiHabasitHeadquarter.class);
        fields.put("client", ApiClient.class);
        fields.put("address", ApiAddress.class);
        fields.put("address.country", ApiCountry.class);

        return service.fetchClientHeadquarters(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiClientLocation>> fetchClientLocations() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiClientLocation.class);
        // subfields
        fields.put("client_headquarter", ApiClientHeadquarter.class);
        fields.put("address", ApiAddress.class);
        fields.put("address.country", ApiCountry.class);

        return service.fetchClientLocations(ApiUtils.getAttributesForClass(fields));
    }

    /**
     * Builds the widest attribute set in the class. The two item sub-paths share ApiHabasitItem,
     * each with its own ".links" child. parent_belt reuses ApiBelt, so a belt can carry its
     * parent's fields.
     */
    public Observable<List<ApiBelt>> fetchBelts() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiBelt.class);
        // subfields
        fields.put("client_location", ApiClientLocation.class);
        fields.put("configuration", ApiBeltConfiguration.class);
        fields.put("implementation", ApiBeltImplementation.class);
        fields.put("status_data", ApiBeltStatusData.class);
        // State and diagnose are nested under status_data, not the belt root, so they need the
        // "status_data." prefix.
        fields.put("status_data.state", ApiBeltState.class);
        fields.put("status_data.state_diagnose", ApiBeltStateDiagnose.class);
        fields.put("habasit_item", ApiHabasitItem.class);
        fields.put("habasit_item.links", ApiHabasitItemLink.class);
        fields.put("habasit_item_equivalent", ApiHabasitItem.class);
        fields.put("habasit_item_equivalent.links", ApiHabasitItemLink.class);
        fields.put("parent_belt", ApiBelt.class);

        return service.fetchBelts(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiBeltLog>> fetchBeltLogs() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiBeltLog.class);
        // subfields
        fields.put("type", ApiBeltLogType.class);
        fields.put("belt", ApiBelt.class);
        fields.put("user", ApiUser.class);
        fields.put("user.roles", ApiRole.class);
        fields.put("state", ApiBeltState.class);
        fields.put("state_diagnose", ApiBeltStateDiagnose.class);

        return service.fetchBeltLogs(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiBeltSupplierChange>> fetchBeltSupplierChanges() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiBeltSupplierChange.class);
        // subfields
        fields.put("belt", ApiBelt.class);

        return service.fetchBeltSupplierChanges(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiTicket>> fetchTickets() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiTicket.class);
        // subfields
        fields.put("leading_service_technician", ApiUser.class);
        fields.put("client_location", ApiClientLocation.class);
        fields.put("type", ApiTicketType.class);
        fields.put("status", ApiTicketStatus.class);

        return service.fetchTickets(ApiUtils.getAttributesForClass(fields));
    }

    public Observable<List<ApiBeltTask>> fetchBeltTasks() {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiBeltTask.class);
        // subfields
        fields.put("ticket", ApiTicket.class);
        fields.put("belt", ApiBelt.class);
        fields.put("state", ApiBeltState.class);
        fields.put("state_diagnose", ApiBeltStateDiagnose.class);

        return service.fetchBeltTasks(ApiUtils.getAttributesForClass(fields));
    }


    /**
     * The changes string is passed through unmodified; any encoding of its content is up to the
     * caller.
     */
    public Observable<Response<Void>> beltChangeRequest(String beltId, String changes) {
        return service.beltChangeRequest(beltId, changes);
    }

    /**
     * A null photo selects the askAdvice endpoint without a file part. Otherwise the file is
     * attached as a "photo" part under its own file name.
     */
    public Observable<Response<Void>> askAdviceRequest(String beltId, String message, File photo) {

        // send with photo
        if (photo != null) {
            // okhttp reads the file when the body is written, so the file must still exist when
            // the request is actually sent.
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    photo);

            MultipartBody.Part body = MultipartBody.Part.createFormData("photo",
                    photo.getName(),
                    requestFile);

            // Both branches build the remarks and belt_id parts the same way; only the extra photo
            // part and the service method differ.
            MultipartBody.Part remarksPart = MultipartBody.Part.createFormData("remarks", message);
            MultipartBody.Part beltIdPart = MultipartBody.Part.createFormData("belt_id", beltId);

            return service.askAdviceWithPhoto(beltIdPart, remarksPart, body);
        }

        // send without photo
        else {
            MultipartBody.Part remarksPart = MultipartBody.Part.createFormData("remarks", message);
            MultipartBody.Part beltIdPart = MultipartBody.Part.createFormData("belt_id", beltId);

            return service.askAdvice(beltIdPart, remarksPart);
        }
    }

    /**
     * Returns the created log converted to a BeltLog entity. The photo is optional, and a null
     * file selects the service method without a file part.
     */
    public Observable<BeltLog> createLogRequest(String beltId, String remarks, File photo) {

        // No "" root entry is added here, unlike the fetch methods, so the log's own fields are
        // appended by hand below.
        Map<String, Class> fields = new HashMap<>();
        fields.put("type", ApiBeltLogType.class);
        fields.put("belt", ApiBelt.class);
        fields.put("user", ApiUser.class);
        fields.put("user.roles", ApiRole.class);
        fields.put("state", ApiBeltState.class);
        fields.put("state_diagnose", ApiBeltStateDiagnose.class);


        // Whatever ApiUtils returns, the final string has the five root field names appended, each
        // after a comma, ending in
        // ",remarks,photo_filename,created_at,planned,actual_belt_lifetime". The "_attributes"
        // part then carries it to the server.
        StringBuilder attributes = new StringBuilder(ApiUtils.getAttributesForClass(fields));
        attributes.append(",remarks");
        attributes.append(",photo_filename");
        attributes.append(",created_at");
        attributes.append(",planned");
        attributes.append(",actual_belt_lifetime");

        // send with photo
        if (photo != null) {
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    photo);

            // The same attributes part is built in both branches, so the returned log has the same
            // fields whether or not a photo was sent.
            MultipartBody.Part attributesPart = MultipartBody.Part.createFormData("_attributes", attributes.toString());

            MultipartBody.Part body = MultipartBody.Part.createFormData("photo",
                    photo.getName(),
                    requestFile);
            MultipartBody.Part remarksParam = MultipartBody.Part.createFormData("remarks", remarks);
            MultipartBody.Part beltIdParam = MultipartBody.Part.createFormData("belt_id", beltId);

            // The map converts the ApiBeltLog response into the BeltLog entity that callers
            // receive.
            return service.createLogWithPhoto(attributesPart, beltIdParam, remarksParam, body)
                    .map(ApiBeltLog::mapToPersistable);
        }

        // send without photo
        else {
            MultipartBody.Part attributesPart = MultipartBody.Part.createFormData("_attributes", attributes.toString());
            MultipartBody.Part remarksParam = MultipartBody.Part.createFormData("remarks", remarks);
            MultipartBody.Part beltIdParam = MultipartBody.Part.createFormData("belt_id", beltId);

            return service.createLog(attributesPart, beltIdParam, remarksParam)
                    .map(ApiBeltLog::mapToPersistable);
        }
    }

    /**
     * Uses the same attribute list as createLogRequest and adds a "planned" form part. isPlanned
     * is sent as the text "true" or "false".
     */
    public Observable<BeltLog> replaceBeltRequest(String oldBeltId, String remarks, boolean isPlanned, File photo) {

        Map<String, Class> fields = new HashMap<>();
        fields.put("type", ApiBeltLogType.class);
        fields.put("belt", ApiBelt.class);
        fields.put("user", ApiUser.class);
        fields.put("user.roles", ApiRole.class);
        fields.put("state", ApiBeltState.class);
        fields.put("state_diagnose", ApiBeltStateDiagnose.class);

        // This list must stay in step with createLogRequest so that both return BeltLog entities
        // built from the same fields.
        StringBuilder attributes = new StringBuilder(ApiUtils.getAttributesForClass(fields));
        attributes.append(",remarks");
        attributes.append(",photo_filename");
        attributes.append(",created_at");
        attributes.append(",planned");
        attributes.append(",actual_belt_lifetime");

        // send with photo
        if (photo != null) {
            RequestBody requestFile = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    photo);

            MultipartBody.Part attributesPart = MultipartBody.Part.createFormData("_attributes", attributes.toString());

            MultipartBody.Part body = MultipartBody.Part.createFormData("photo",
                    photo.getName(),
                    requestFile);
            MultipartBody.Part beltIdParam = MultipartBody.Part.createFormData("belt_id", oldBeltId);
            MultipartBody.Part remarksParam = MultipartBody.Part.createFormData("remarks", remarks);
            MultipartBody.Part plannedParam = MultipartBody.Part.createFormData("planned", String.valueOf(isPlanned));

            // oldBeltId is passed twice: once as a plain argument and once inside the belt_id form
            // part.
            return service.replaceBeltWithPhoto(attributesPart, oldBeltId, beltIdParam, remarksParam, plannedParam, body)
                    .map(ApiBeltLog::mapToPersistable);
        }

        // send without photo
        else {
            MultipartBody.Part attributesPart = MultipartBody.Part.createFormData("_attributes", attributes.toString());
            MultipartBody.Part beltIdParam = MultipartBody.Part.createFormData("belt_id", oldBeltId);
            MultipartBody.Part remarksParam = MultipartBody.Part.createFormData("remarks", remarks);
            MultipartBody.Part plannedParam = MultipartBody.Part.createFormData("planned", String.valueOf(isPlanned));

            return service.replaceBelt(attributesPart, oldBeltId, beltIdParam, remarksParam, plannedParam)
                    .map(ApiBeltLog::mapToPersistable);
        }
    }

    /**
     * Arguments are forwarded unchanged. The quantity is an int and is not range-checked here.
     */
    public Observable<Response<Void>> beltOrderRequest(
            String beltId,
            int quantity,
            boolean installationRequired,
            String reference,
            String remark) {

        return service.beltOrderRequest(
                beltId,
                quantity,
                installationRequired,
                reference,
                remark
        );
    }

    /**
     * Takes the same parameters in the same order as beltOrderRequest but calls the quote service
     * method.
     */
    public Observable<Response<Void>> beltQuoteRequest(
            String beltId,
            int quantity,
            boolean installationRequired,
            String reference,
            String remark) {

        return service.beltQuoteRequest(
                beltId,
                quantity,
                installationRequired,
                reference,
                remark
        );
    }

    /**
     * The datetime is forwarded as the caller formatted it. Compare createTicket, which formats
     * its own dates.
     */
    public Observable<Response<Void>> sendServiceRequest(String datetime, String reference, String content) {
        return service.sendServiceRequest(datetime, reference, content);
    }

    /**
     * All five filters are forwarded as strings, and no null or range checks are done here.
     */
    public Observable<Response<Void>> sendCockpitReport(String clientLocationId, String stateId, String stateDiagnoseId, String fromDatetime, String tillDatetime) {
        return service.sendCockpitReport(clientLocationId, stateId, stateDiagnoseId, fromDatetime, tillDatetime);
    }

    public Observable<Response<Void>> cancelTicket(String ticketId) {
        return service.cancelTicket(ticketId);
    }

    /**
     * Creates a ticket with the type and status fixed from Constants and a one-day window starting
     * today. The response is mapped to a Ticket entity.
     */
    public Observable<Ticket> createTicket(String leadingServiceTechnicianId, String clientLocationId) {
        // The start date is today and the end date is tomorrow, both formatted "yyyy-MM-dd".
        // Because plusDays works on calendar days, the last day of a month rolls over to the first
        // of the next. DateTime.now() is read twice, so a call right at midnight could yield end
        // dates two days apart.
        String startDateString = DateTimeUtils.formatToPattern(DateTime.now(), "yyyy-MM-dd");
        String endDateString = DateTimeUtils.formatToPattern(DateTime.now().plusDays(1), "yyyy-MM-dd");

        return service.createTicket(
                leadingServiceTechnicianId,
                clientLocationId,
                Constants.TICKET_TYPE_EMERGENCY,
                Constants.TICKET_STATUS_OPEN,
                startDateString,
                endDateString
        ).map(ApiTicket::mapToPersistable);
    }

    /**
     * ticketId is passed to the service twice, followed by the user id.
     */
    public Observable<Response<Void>> assignServiceTechnician(String ticketId, String userId) {

        return service.assignServiceTechnician(ticketId, ticketId, userId);
    }

    public Observable<Ticket> findTicket(String ticketId) {
        Map<String, Class> fields = new HashMap<>();
        fields.put("", ApiTicket.class);
        // subfields
        fields.put("leading_service_technician", ApiUser.class);
        fields.put("client_location", ApiClientLocation.class);
        fields.put("type", ApiTicketType.class);
        fields.put("status", ApiTicketStatus.class);

        // The ticket id and attributes string go to the service, and the ApiTicket response is
        // mapped to a Ticket entity.
        return service.findTicket(ticketId, ApiUtils.getAttributesForClass(fields))
                .map(ApiTicket::mapToPersistable);
    }

    /**
     * Sends a ticket resolution as one multipart request: ids, the customer remark, JSON for tasks
     * and logs, the signature image, and a variable list of extra parts. signatureFile must be
     * non-null because getName is called on it.
     */
    public Observable<Response<Void>> resolveTicket(
            Ticket ticket,
            String customerRemark,
            File signatureFile) {


        MultipartBody.Part ticketId = MultipartBody.Part.createFormData(
                "ticket_id", ticket.getId());

        MultipartBody.Part customerRemarkParam = MultipartBody.Part.createFormData(
                "customer_remark", customerRemark);

        // TicketResolveRequest is built from the ticket and supplies the JSON strings for the
        // belt_tasks and ticket_logs parts.
        TicketResolveRequest req = new TicketResolveRequest(ticket);

        MultipartBody.Part beltTasks = MultipartBody.Part.createFormData(
                "belt_tasks", req.createBeltTaskJSON());

        MultipartBody.Part ticketLogs = MultipartBody.Part.createFormData(
                "ticket_logs", req.createTicketLogJSON());

        // signature img
        RequestBody signatureFileBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                signatureFile);

        MultipartBody.Part signature = MultipartBody.Part.createFormData(
                "signature",
                signatureFile.getName(),
                signatureFileBody);

        // This list is the variable part of the request. Despite the name, it also carries the
        // optional checked_all and remark fields added below.
        List<MultipartBody.Part> beltTaskPhotos = new ArrayList<>();

        for (BeltTask beltTask : ticket.getBeltTasks()) {

            // A photo is sent only when the task has a photo filename and was created by the user.
            // Any other task is skipped.
            if (beltTask.getPhotoFilename() != null && beltTask.isCreatedByUser()) {
                // The stored filename is used as a local file path, so it must point to a readable
                // file when the request is written.
                File file = new File(beltTask.getPhotoFilename());

                // Each photo part is keyed by the task's belt id; for example, a belt with id "42"
                // gives the form name "belt_task_photos[42]". Two tasks on the same belt would
                // produce two parts with the same name.
                String formName = "belt_task_photos[" + beltTask.getBelt().getId() + "]";

                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file);

                MultipartBody.Part img = MultipartBody.Part.createFormData(
                        formName,
                        file.getName(),
                        requestFile);

                beltTaskPhotos.add(img);
            }
        }

        // isAllBeltsChecked is tested against null, so the checked_all part is sent only when a
        // value is set. The value is then sent as "true" or "false".
        if (ticket.isAllBeltsChecked() !=  null) {

            beltTaskPhotos.add(MultipartBody.Part.createFormData(
                    "checked_all", String.valueOf(ticket.isAllBeltsChecked())));
        }

        // The remark part is left out entirely when the ticket has no remark, rather than being
        // sent empty.
        if (ticket.getRemarkFromST() !=  null) {

            beltTaskPhotos.add(MultipartBody.Part.createFormData(
                    "remark", ticket.getRemarkFromST()));
        }


        // The fixed parts are passed individually, and the list carries the photos plus the
        // optional checked_all and remark fields.
        return service.resolveTicket(
                ticketId,
                customerRemarkParam,
                signature,
                beltTasks,
                ticketLogs,
                beltTaskPhotos);
    }


}
