/*
 * Callback that reports the clicked state of the video option as a boolean.
 */
package com.cyrano.somnambulist.ui.activity.person.connector;

public interface BookRackVideoClickListener {
    void VideoClick(boolean b);
}
