/*
 * Formats chart entry values and axis labels with the DecimalFormat given to the superclass
 * constructor, then appends a percent sign.
 */
package com.nortevan.servicepilot.ui.helper;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class PercentFormatter extends com.github.mikephil.charting.formatter.PercentFormatter {

  public PercentFormatter(DecimalFormat mFormat) {
    super(mFormat);
  }

  @Override
  public String getFormattedValue(float value, Entry entry, int dataSetIndex,
      ViewPortHandler viewPortHandler) {
    // The value is not scaled, so with the pattern "0.0" the value 12.34 gives "12.3%".
    return mFormat.format(value) + "%";
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    return mFormat.format(value) + "%";
  }
}
