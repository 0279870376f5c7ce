/*
 * Turns resource ids into strings, colors and integers through the one Context it was built with,
 * so callers need no Context of their own.
 */
package com.nortevan.servicepilot.data.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves resource ids through the given Context, which should be the application context.
 */
public class ResourceProvider implements IResourceProvider {

    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        // An id with no matching resource throws Resources.NotFoundException, here and in the two
        // methods below.
        return context.getString(resId);
    }

    @Override
    public int getColor(int resId) {
        return ContextCompat.getColor(context, resId);
    }

    @Override
    public int getInteger(int resId) {
        return context.getResources().getInteger(resId);
    }
}
