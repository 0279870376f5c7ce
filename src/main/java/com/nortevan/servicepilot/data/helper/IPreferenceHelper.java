package com.nortevan.servicepilot.data.helper;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Reads preference values across the preference files the helper holds, and hands out an editor
 * for one file picked by its name (e.g. "application-preferences" or "user-preferences").
 */
public interface IPreferenceHelper {

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    String getString(String key, String defaultValue);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    /**
     * Returns an editor for the preference file registered under the given name. The caller must
     * apply or commit it.
     *
     * @param fileName the name of the preference file
     * @return the editor of that file
     */
    SharedPreferences.Editor persistIn(String fileName);
}
