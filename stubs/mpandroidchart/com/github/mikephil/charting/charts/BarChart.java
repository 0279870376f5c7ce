/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Draws each entry as one upright bar of solid rectangles, one per stacked value, bottom first,
 * each in the data set's colour for its stack position. Values run from 0 at the bottom to the
 * largest bar total at the top; positions run over the entries' x values, one slot each. When the
 * data set draws values, each rectangle gets its formatted value in its middle.
 */
public class BarChart extends Chart<BarData> {

    private static final float BAR_WIDTH = 0.85f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final AxisBase xAxis = new AxisBase();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean customViewPortOffsets;
    private float minOffset = 15f;
    private float extraLeftOffset;
    private float extraRightOffset;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateOffsets();
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Ignored; the stand-in draws values inside the bars. */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    /** Fixed offsets in px around the drawn area; min and extra offsets no longer apply. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortOffsets = true;
        viewPortHandler.setOffsets(left, top, right, bottom);
    }

    /** Offset in px kept free at every edge. */
    public void setMinOffset(float offset) {
        minOffset = offset;
        updateOffsets();
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
        updateOffsets();
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
        updateOffsets();
    }

    private void updateOffsets() {
        if (!customViewPortOffsets) {
            viewPortHandler.setOffsets(minOffset + extraLeftOffset, minOffset,
                    minOffset + extraRightOffset, minOffset);
        }
    }

    /** True when values run left to right and positions top to bottom. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data) {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxValue = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxValue = Math.max(maxValue, entry.getY());
            }
        }
        if (maxValue <= 0f) {
            return;
        }
        RectF content = viewPortHandler.getContentRect();
        float slots = maxX - minX + 1f;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        for (int s = 0; s < data.getDataSets().size(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float slotStart = (entry.getX() - minX + (1f - BAR_WIDTH) / 2f) / slots;
                float slotEnd = slotStart + BAR_WIDTH / slots;
                float[] values = entry.getYVals();
                float base = 0f;
                for (int j = 0; j < values.length; j++) {
                    float from = base / maxValue;
                    float to = (base + values[j]) / maxValue;
                    base += values[j];
                    if (isHorizontal()) {
                        bar.set(content.left + from * content.width(),
                                content.top + slotStart * content.height(),
                                content.left + to * content.width(),
                                content.top + slotEnd * content.height());
                    } else {
                        bar.set(content.left + slotStart * content.width(),
                                content.bottom - to * content.height(),
                                content.left + slotEnd * content.width(),
                                content.bottom - from * content.height());
                    }
                    paint.setColor(set.getColor(j));
                    canvas.drawRect(bar, paint);
                    if (set.isDrawValuesEnabled() && values[j] != 0f) {
                        paint.setColor(set.getValueTextColor());
                        paint.setTextSize(dpToPx(set.getValueTextSize()));
                        canvas.drawText(set.getValueFormatter().getFormattedValue(values[j], entry,
                                s, viewPortHandler), bar.centerX(),
                                bar.centerY() - (paint.descent() + paint.ascent()) / 2f, paint);
                    }
                }
            }
        }
    }
}
