// Stand-in for MagicIndicator's IPagerIndicator: a small working replacement written from this
// app's callers. The mark under the tabs; it gets the tab bounds and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each tab title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
