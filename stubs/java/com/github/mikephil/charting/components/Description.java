// Stand-in for MPAndroidChart's Description: a small working replacement written from this app's
// callers. A text drawn in the chart's lower right corner.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Description {

    private String text = "Description Label";
    private int textColor = Color.BLACK;
    private float textSize = 8f;

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
