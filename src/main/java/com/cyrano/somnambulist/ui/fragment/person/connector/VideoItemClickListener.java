/*
 * Callback for a video tap, passing view type and video, article and module IDs.
 */
package com.cyrano.somnambulist.ui.fragment.person.connector;

public interface VideoItemClickListener {
    void VideoItemClick(int viewType, String videoID, String videoArticleId, String videoModuleId);
}
