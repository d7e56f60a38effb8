/*
 * Builds a SpannableString of a whole text with the first occurrence of a keyword drawn in a color
 * resource, resolved through the application context from App.
 */
package com.cyrano.somnambulist.utils;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.cyrano.somnambulist.App;

/**
 * 改变TextView中字体颜色的类
 */
public class TextChangeUtils {

	/**
	 * 改变部分文字颜色
	 */
	public static SpannableString changeKeywordColor(String wholeTxt,
			String txt, @ColorRes int changedColor) {
		// Empty whole text returns null, not an empty spannable, so callers must handle null.
		if (TextUtils.isEmpty(wholeTxt))
			return null;
		SpannableString spannableString = new SpannableString(wholeTxt);
		if (TextUtils.isEmpty(txt) || !wholeTxt.contains(txt)) {
			return spannableString;
		} else {
			int txtl = txt.length();
			// Only the first match is colored; the span covers index up to index + length, and
			// being inclusive-exclusive, text later inserted at its start takes the color.
			int index = wholeTxt.indexOf(txt);
			spannableString.setSpan(new ForegroundColorSpan(
							ContextCompat.getColor(App.getmContext(),changedColor)), index, txtl + index,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			return spannableString;
		}

	}
}
