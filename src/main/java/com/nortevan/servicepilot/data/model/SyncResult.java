package com.nortevan.servicepilot.data.model;

/**
 * Bundles a boolean as result and an integer-resource as response message.
 */
public class SyncResult {
    private final boolean result;
    /**
     * Android string resource id, not the message text.
     */
    private final int message;

    public SyncResult(boolean result, int message) {
        this.result = result;
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public int getMessage() {
        return message;
    }
}
