/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.components;

/**
 * An axis of a bar chart. The stand-in draws no axes; these settings are only kept.
 */
public class AxisBase extends ComponentBase {

    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private Float axisMinimum;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
