/*
 * Period choices, each tied to a string code; lookupByCode maps a code back to its constant.
 */
package com.nortevan.servicepilot.ui.main;

import java.util.HashMap;
import java.util.Map;

public enum DataSelection {
    LAST_MONTH("last-month"),
    LAST_QUARTER("last-quarter"),
    YEAR_TO_DATE("year-to-date"),
    LAST_YEAR("last-year");

    private final String code;

    DataSelection(String code) {
        this.code = code;
    }

    public static DataSelection lookupByCode(String code) {
        // Returns null for an unknown or null code; "last-year" gives LAST_YEAR.
        return valuesByCode.get(code);
    }

    public String getCode() {
        return code;
    }

    /**
     * Declared after the constants, so the static block fills it once they exist.
     */
    private static final Map<String, DataSelection> valuesByCode =
            new HashMap<>(DataSelection.values().length);

    static {
        for (DataSelection dataSelection : DataSelection.values()) {
            valuesByCode.put(dataSelection.code, dataSelection);
        }
    }

}
