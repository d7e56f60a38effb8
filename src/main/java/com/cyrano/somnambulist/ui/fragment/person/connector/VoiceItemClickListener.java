/*
 * Callback for a voice tap, passing item type, voice, article, module and channel IDs and the
 * article name.
 */
package com.cyrano.somnambulist.ui.fragment.person.connector;

public interface VoiceItemClickListener {
    void VoiceItemClick(int itemType, String voiceID, String voiceArticleId, String voiceModuleID, String voiceArticleName, String voiceChannelID);
}
