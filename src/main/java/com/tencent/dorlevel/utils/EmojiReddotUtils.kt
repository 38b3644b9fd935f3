/*
 * Holds two boolean emoji red-dot flags, each read and written through a delegate from
 * SpConfigManager under one shared store name with its own key.
 */
package com.tencent.dorlevel.utils

import com.tencent.dorlevel.utils.view.SpConfigManager

object EmojiReddotUtils {
    private const val EMOJI_REDOT_SP = "emoji_reddot_sp"
    private const val SHOW_EMOJI_PANEL_SMLIE_REDDOT = "show_emoji_panel_smile_reddot"
    private const val SHOW_EMOJI_BOODO_REDDOT = "show_emoji_boodo_reddot"

    /**
     * Reads true until something assigns false.
     */
    var canShowEmojiPanelSmileReddot: Boolean by
            SpConfigManager.createPreference(EMOJI_REDOT_SP, SHOW_EMOJI_PANEL_SMLIE_REDDOT, true)

    var canShowBoodoEmojiReddot: Boolean by
            SpConfigManager.createPreference(EMOJI_REDOT_SP, SHOW_EMOJI_BOODO_REDDOT, true)
}
