// Stand-in for BottomNavigationViewEx's BottomNavigationViewEx: a small working replacement
// written from this app's callers. The Support Library's BottomNavigationView with switches for
// shifting mode and label animation, and selection by index.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class BottomNavigationViewEx extends BottomNavigationView {

    private float mLargeLabelSize;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * false keeps the selected item's label at the size of the others, so it does not grow.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            TextView smallLabel = item.findViewById(android.support.design.R.id.smallLabel);
            TextView largeLabel = item.findViewById(android.support.design.R.id.largeLabel);
            if (smallLabel == null || largeLabel == null) {
                continue;
            }
            if (mLargeLabelSize == 0) {
                mLargeLabelSize = largeLabel.getTextSize();
            }
            float size = enable ? mLargeLabelSize : smallLabel.getTextSize();
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        return this;
    }

    /**
     * false shows every item's label all the time instead of only the selected one's.
     */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_AUTO
                : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /**
     * false keeps the items from moving sideways when one is selected.
     */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public int getItemCount() {
        return getMenu().size();
    }

    /**
     * Selects the item at this index, as a tap on it would (the listener hears it).
     */
    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }
}
