/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.components;

/**
 * An axis of a bar chart. The stand-in draws no axes and always starts values at 0; these
 * settings are ignored.
 */
public class AxisBase extends ComponentBase {

    public void setDrawLabels(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setAxisMinimum(float min) {
    }
}
