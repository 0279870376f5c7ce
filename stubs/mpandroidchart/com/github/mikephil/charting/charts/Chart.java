/*
 * Stand-in for the MPAndroidChart library (not served by Maven Central), written for this project
 * from the calls its code makes. It holds only the members the project uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A view that keeps the data it is given and draws it plainly. There is no touch handling,
 * highlighting, legend, description or animation; their settings are ignored.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private T data;
    private Legend legend = new Legend();
    private Description description = new Description();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the data; it is drawn on the next invalidate. */
    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    /** Ignored; the stand-in highlights nothing. */
    public void highlightValues(Entry[] entries) {
    }

    /** Draws the data at once, without animating. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            drawData(canvas, data);
        }
    }

    /** Draws the data into the view port's content area. */
    protected abstract void drawData(Canvas canvas, T data);

    protected float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
