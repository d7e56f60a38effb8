package com.cyrano.somnambulist.view;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CannotSlidingViewpagerTest {

    @Test
    public void listenerVetoesOnlyLeftwardDrags() {
        CannotSlidingViewpager pager = new CannotSlidingViewpager(RuntimeEnvironment.getApplication());
        int[] asked = {0};
        pager.setOnLeftSlideListener(() -> {
            asked[0]++;
            return true;
        });
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // 向左移: the listener is asked and the move is dropped
        assertFalse(pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 52, 0)));
        assertEquals(1, asked[0]);
        // 向右移, and a vertical move: the listener is not asked
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 140, 52, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 139, 120, 0));
        assertEquals(1, asked[0]);
    }
}
