/*
 * Named constants for the HTTP status codes OK, unauthorized and server error.
 */
package com.nortevan.servicepilot.util;

public class HttpStatus {
    public static final int OK = 200;
    public static final int UNAUTHORIZED = 401;
    public static final int SERVER_ERROR = 500;
}
