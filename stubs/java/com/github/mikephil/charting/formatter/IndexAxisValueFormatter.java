// Stand-in for MPAndroidChart's IndexAxisValueFormatter: a small working replacement written from
// this app's callers, which subclass it to label axis and point values.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter {

    public IndexAxisValueFormatter() {
    }

    /** The label drawn for a value; empty unless a subclass says otherwise. */
    public String getFormattedValue(float value) {
        return "";
    }
}
