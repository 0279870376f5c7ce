/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.components;

/**
 * A value axis of a bar chart. The space above and below the values, in percent, is ignored:
 * the stand-in fills the drawn area from 0 to the largest bar total.
 */
public class YAxis extends AxisBase {

    public void setSpaceTop(float percent) {
    }

    public void setSpaceBottom(float percent) {
    }
}
