/*
 * Character span that draws text in the app's typeface with fake bold and a thin fill-and-stroke
 * outline, and by default recolors it to #333333. The constructors choose the color, whether to
 * recolor at all, and the stroke width.
 */
package com.cyrano.somnambulist.utils;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.cyrano.somnambulist.App;

public class FakeBoldSpan extends CharacterStyle {
    private String textColor = "#333333";
    private boolean isNeedSetColor = true;
    /**
     * Stroke width in pixels; the default of 0.0001 adds almost nothing beyond the fake-bold
     * effect.
     */
    double mFontBoldWidth = 0.0001;

    public FakeBoldSpan() {
        super();
    }

    public FakeBoldSpan(String textColor) {
        this.textColor = textColor;
    }

    public FakeBoldSpan(boolean isNeedSetColor) {
        this.isNeedSetColor = isNeedSetColor;
    }

    public FakeBoldSpan(boolean isNeedSetColor, double fontBoldWidth) {
        this.isNeedSetColor = isNeedSetColor;
        this.mFontBoldWidth = fontBoldWidth;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(App.getTypeface());
        tp.setFakeBoldText(true);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);

        if (isNeedSetColor) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one missing the leading #.
            tp.setColor(Color.parseColor(textColor));
        }
        // With FILL_AND_STROKE, this width widens every glyph outline on top of the fill.
        tp.setStrokeWidth((float) mFontBoldWidth);
    }
}
