// Plain stand-in for MPAndroidChart 3.0.x, because no registry serves it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this(Arrays.asList(dataSets));
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The plain drawing reads the values afresh each time, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    /** Value labels are not drawn by this stand-in. */
    public void setValueTextColor(int color) {
    }

    public void setValueTextSize(float size) {
    }
}
