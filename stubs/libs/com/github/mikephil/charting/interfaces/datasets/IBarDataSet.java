// Stand-in for MPAndroidChart 3.0.3 (not served here): a data set of bars.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet extends IDataSet {
}
