package com.nortevan.servicepilot.data.model;

/**
 * Bundles a boolean as result, an integer-resource as response message, a flag that says if a terms of use exception was thrown
 * and the language.
 */
public class AuthenticationResult {
    /**
     * True when authentication succeeded; read it together with the message id.
     */
    private final boolean result;
    /**
     * Android string resource id, not the text itself; resolve it before display.
     */
    private final int message;
    private final boolean termsOfUseException;
    private final String language;

    public AuthenticationResult(boolean result, int message, boolean termsOfUseException, String language) {
        this.result = result;
        this.message = message;
        this.termsOfUseException = termsOfUseException;
        this.language = language;
    }

    public boolean isResult() {
        return result;
    }

    public int getMessage() {
        return message;
    }

    /**
     * Set when the failure came from unaccepted terms of use rather than credentials.
     */
    public boolean termsOfUseExceptionThrown() {
        return termsOfUseException;
    }

    public String getLanguage() {
        return language;
    }
}
