package com.nortevan.servicepilot.util;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class Utils {

    /**
     * Looks up the string resource whose name is the given label, e.g. a belt state label. A label
     * without a matching string resource is returned as it is.
     */
    public static String getStringResourceByName(Context context, String name) {
        final int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return resId == 0 ? name : context.getString(resId);
    }

    /**
     * Resolves a colour resource against the context's theme.
     */
    @ColorInt
    public static int getColor(Context context, @ColorRes int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
