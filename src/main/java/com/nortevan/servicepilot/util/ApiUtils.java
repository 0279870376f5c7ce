/*
 * Builds a comma-separated attribute list by reflection from fields marked with ApiAttribute,
 * prefixing each name with its map key and a dot when the key is non-empty.
 */
package com.nortevan.servicepilot.util;

import android.text.TextUtils;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;

import java.lang.reflect.Field;
import java.util.Map;

public class ApiUtils {
    public static String getAttributesForClass(Map<String, Class> classes) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Class> clazz : classes.entrySet()) {
            Field[] fields = clazz.getValue().getDeclaredFields();
            for (Field field : fields) {
                if (field.isAnnotationPresent(ApiAttribute.class)) {
                    // TextUtils.isEmpty also treats a null key as empty, giving bare field names.
                    if(!TextUtils.isEmpty(clazz.getKey())) {
                        builder.append(clazz.getKey());
                        builder.append(".");
                    }
                    // Example: key "user" with annotated fields id and name appends
                    // "user.id,user.name,", and the final comma is stripped below.
                    builder.append(field.getName());
                    builder.append(",");
                }
            }
        }

        // An empty map, or classes with no annotated fields, yields an empty string.
        String attributes = builder.toString();
        final String separator = ",";

        // Remove last comma
        if (attributes.endsWith(separator)) {
            attributes = attributes.substring(0, attributes.length() - separator.length());
        }

        return attributes;
    }
}
