/*
 * Reads typed preference values from several named SharedPreferences files and hands out editors
 * for writing to one of them. Each getter walks the files in the map's key order and returns the
 * value from the first file that contains the key. It falls back to the caller's default when no
 * file does. Writes go through persistIn, which accepts only file names present in the map.
 */
package com.nortevan.servicepilot.data.helper;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Singleton;

@Singleton
public class SharedPreferenceHelper implements IPreferenceHelper {

    /**
     * Keyed by preference file name. Because the constructor takes a TreeMap, iteration runs in
     * ascending name order, so "application-preferences" is searched before "user-preferences".
     */
    private Map<String, SharedPreferences> prefMap;

    public SharedPreferenceHelper(TreeMap<String, SharedPreferences> prefMap) {
        this.prefMap = prefMap;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // contains is checked first so a file lacking the key is skipped rather than answering
        // with the default. With a key in both files above, the value from
        // "application-preferences" wins.
        for (Map.Entry<String, SharedPreferences> entry : prefMap.entrySet()) {
            SharedPreferences pref = entry.getValue();
            if (pref.contains(key)) {
                return pref.getBoolean(key, defaultValue);
            }
        }

        return defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        for (Map.Entry<String, SharedPreferences> entry : prefMap.entrySet()) {
            SharedPreferences pref = entry.getValue();
            if (pref.contains(key)) {
                return pref.getInt(key, defaultValue);
            }
        }

        return defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        for (Map.Entry<String, SharedPreferences> entry : prefMap.entrySet()) {
            SharedPreferences pref = entry.getValue();
            if (pref.contains(key)) {
                return pref.getLong(key, defaultValue);
            }
        }

        return defaultValue;
    }

    @Override
    public float getFloat(String key, float defaultValue) {
        for (Map.Entry<String, SharedPreferences> entry : prefMap.entrySet()) {
            SharedPreferences pref = entry.getValue();
            if (pref.contains(key)) {
                return pref.getFloat(key, defaultValue);
            }
        }

        return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        for (Map.Entry<String, SharedPreferences> entry : prefMap.entrySet()) {
            SharedPreferences pref = entry.getValue();
            if (pref.contains(key)) {
                return pref.getString(key, defaultValue);
            }
        }

        return defaultValue;
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        for (Map.Entry<String, SharedPreferences> entry : prefMap.entrySet()) {
            SharedPreferences pref = entry.getValue();
            if (pref.contains(key)) {
                return pref.getStringSet(key, defaultValue);
            }
        }

        return defaultValue;
    }

    @Override
    public SharedPreferences.Editor persistIn(String fileName) {
        // The editor is returned unapplied; callers chain their changes and call apply themselves.
        if (prefMap.containsKey(fileName)) {
            return prefMap.get(fileName).edit();
        }

        // A file name not in the map throws here, so nothing can be written to a file the getters
        // never read.
        throw new RuntimeException("The preference file is not available to the SharedPreferenceHelper");
    }
}
