/*
 * Empty class with no fields or methods, usable only as a marker type.
 */
package com.nortevan.servicepilot.data.event;

public class DummyEvent {

}
