/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.components;

/**
 * A part of a chart that can be switched off. The stand-in draws no such part, so the switch is
 * ignored.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
