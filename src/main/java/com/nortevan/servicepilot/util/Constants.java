/*
 * Shared constants for the service endpoint, HTTP timeouts and headers, preference keys and the
 * string codes for ticket statuses, ticket types, user roles, belt diagnoses and belt states. The
 * codes are strings, so they are compared as text, not as numbers.
 */
package com.nortevan.servicepilot.util;

public class Constants {
    private static final String ACCEPTANCE_URL = "https://api-acc.backend.example/v1.0/";
    private static final String TESTING_URL = "https://mob-test.backend.example/v1.0/";
    private static final String PRODUCTION_URL = "https://api.backend.example/v1.0/";

    /**
     * The three endpoint constants are private, so BASE_URL is the only one visible outside this
     * class, and the endpoint is chosen by which one it names.
     */
    public static final String BASE_URL = PRODUCTION_URL;

    public static final String APP_PREFS = "application-preferences";
    public static final String USER_PREFS = "user-preferences";

    /**
     * The three timeouts share one value, and their unit is not stated here.
     */
    public static final int HTTP_WRITE_TIMEOUT = 300;
    public static final int HTTP_READ_TIMEOUT = 300;
    public static final int HTTP_CONNECT_TIMEOUT = 300;

    public static final int DEFAULT_SESSION_TOKEN_TIMEOUT_HOURS = 1;
    /**
     * The session token travels in the Authorization header.
     */
    public static final String HEADER_SESSION_TOKEN = "Authorization";
    public static final String HEADER_LANGUAGE = "Accept-Language";

    /**
     * Preference key strings; renaming one changes the stored key, so values saved under the old
     * key are no longer found.
     */
    public static final String PREF_USER_ROLE_ID = "pref-user-role-id";
    public static final String PREF_LAST_AUTHENTICATED_USER = "pref-string-last-authenticated-user";
    public static final String PREF_SESSION_TOKEN = "pref-string-session-token";
    public static final String PREF_SESSION_TOKEN_EXPIRATION_DATE = "pref-long-session-token-expiration-date";
    public static final String PREF_DOCUMENT_LANGUAGE_PREFERENCE = "pref-document-language-preference";
    public static final String PREF_UI_TOTAL_BELTS_SELECTION = "pref-string-ui-total-belts-selection";
    public static final String PREF_UI_REPLACEMENTS_SELECTION = "pref-string-ui-replacements-selection";
    public static final String PREF_UI_SHARE_OF_WALLET_SELECTION = "pref-string-ui-share-of-wallet-selection";

    public static final String DEFAULT_DOCUMENT_LANGUAGE_PREFERENCE = "en-us";
    public static final String USER_PREFS_FILE_NAME = "user-preferences-file-name";

    /**
     * Ticket status codes: open, archived, closed and cancelled map to "1" through "4".
     */
    public static final String TICKET_STATUS_OPEN = "1";
    public static final String TICKET_STATUS_ARCHIVED = "2";
    public static final String TICKET_STATUS_CLOSED = "3";
    public static final String TICKET_STATUS_CANCELLED = "4";

    /**
     * Holds only the cancelled status code.
     */
    public static final String[] EXCLUDE_STATUSES = { TICKET_STATUS_CANCELLED };

    public static final String[] EXCLUDE_DIAGNOSES = { "11", "12" };

    /**
     * Ticket type codes run from "1" to "3" for preventative, maintenance and emergency tickets.
     */
    public static final String TICKET_TYPE_PREVENTATIVE = "1";
    public static final String TICKET_TYPE_MAINTENANCE = "2";
    public static final String TICKET_TYPE_EMERGENCY = "3";

    /*
    User roles:
    ST = Service Technician
    CU = Customer Contact
    AM = Account Manager
    */
    public static final String USERROLE_ST = "3";
    public static final String USERROLE_CU = "5";
    public static final String USERROLE_AM = "4";

    /**
     * Diagnosis codes and state codes are separate sets even though both use "1" for good.
     */
    public static final String BELT_DIAGNOSE_GOOD = "1";
    public static final String BELT_DIAGNOSE_CUSTOM = "7";

    public static final String BELT_STATE_GOOD = "1";
    public static final String BELT_STATE_ATTENTION = "2";
    public static final String BELT_STATE_REPLACE = "3";

    /**
     * Document type identifiers are case-sensitive strings, lowercase "pds" and mixed-case "DoC".
     */
    public static final String DOCUMENT_TYPE_PDS = "pds";
    public static final String DOCUMENT_TYPE_DOC = "DoC";
}
