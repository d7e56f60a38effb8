/*
 * Callback that reports the clicked state of the audio option as a boolean.
 */
package com.cyrano.somnambulist.ui.activity.person.connector;

public interface BookRackVoiceClickListener {
    /*音频*/
    void  VoiceClick(boolean b);
}
