// Stand-in for MPAndroidChart 3.0.3 (not served here): what every data set offers to its chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet {

    String getLabel();

    List<? extends Entry> getValues();

    int getEntryCount();
}
