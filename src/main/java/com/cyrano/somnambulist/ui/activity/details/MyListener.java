/*
 * Turns the AppBarLayout's raw vertical offsets into three states and reports only transitions.
 * Subclasses get one onStateChanged per change rather than one per scroll frame.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开、折叠状态监听，状态改变时回调 onStateChanged
 */
public abstract class MyListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset that lands between the two ends causes no callback.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
