// Stand-in for MPAndroidChart 3.0.3 (not served here): the chart's legend (only shown or hidden here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public Legend() {
    }
}
