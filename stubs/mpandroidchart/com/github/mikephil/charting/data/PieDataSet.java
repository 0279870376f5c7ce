/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. The stand-in draws the slices without one. */
    public void setSliceSpace(float space) {
    }

    /** How far a highlighted slice moves out, in dp. The stand-in highlights nothing. */
    public void setSelectionShift(float shift) {
    }
}
