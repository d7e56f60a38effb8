// Stand-in for MPAndroidChart's Legend: a small working replacement written from this app's
// callers. A form and the data set's label, drawn below the chart; nothing when a size is 0.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    private float textSize = 10f;
    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private float formLineWidth = 3f;

    /** Size in dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /** Size in dp. */
    public void setFormSize(float size) {
        this.formSize = size;
    }

    /** The legend holds one label per data set on one line, so there is nothing to wrap. */
    public void setWordWrapEnabled(boolean enabled) {
    }

    /** Width in dp of the LINE form. */
    public void setFormLineWidth(float width) {
        this.formLineWidth = width;
    }

    public float getTextSize() {
        return textSize;
    }

    public LegendForm getForm() {
        return form;
    }

    public float getFormSize() {
        return formSize;
    }

    public float getFormLineWidth() {
        return formLineWidth;
    }
}
