package com.cyrano.somnambulist.utils;

/**
 * is it cannot click
 */

public interface CannotClickEvent {

    /**
     * Called with the current clickable state; implementers decide the reaction.
     */
    void onCanClick(boolean value);

}
