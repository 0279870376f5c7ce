/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
