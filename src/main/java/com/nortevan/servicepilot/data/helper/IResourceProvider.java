package com.nortevan.servicepilot.data.helper;

/**
 * Resolves resource ids to values; the interface names no Android types, so callers can be given
 * any implementation, including one that needs no app context.
 */
public interface IResourceProvider {

    /**
     * Returns the application string defined in the strings.xml file associated to the provided resource id.
     *
     * @param resId the string resource id
     * @return the defined string
     */
    String getString(int resId);

    /**
     * Returns the color associated to the provided resource id.
     *
     * @param resId the color resource id
     * @return the color
     */
    int getColor(int resId);

    /**
     * Returns the application integer defined in the res/values/integers.xml file associated to
     * the provided resource id.
     *
     * @param resId the integer resource id
     * @return the defined integer
     */
    int getInteger(int resId);
}
