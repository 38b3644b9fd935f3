/*
 * Builds the share-sheet item that toggles roll danmaku, picking label and icon from the current
 * RollDanmakuData.danmakuSwitch value: when it is on, the item offers close.
 */
package com.tencent.dorlevel.danmaku.roll

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem

object RollDanmakuActionSheet {

    fun createDanmakuSwitchActionSheet(builder: (ActionSheetItem.() -> Unit)? = null): ActionSheetItem {
        return ActionSheetItem().apply {
            setTitle(BaseApplicationLike.gApplicationLike.application.getString(if (RollDanmakuData.danmakuSwitch) R.string.share_roll_danmaku_close else R.string.share_roll_danmaku_open))
            setIconRes(if (RollDanmakuData.danmakuSwitch) R.drawable.share_channel_close_danmaku else R.drawable.share_channel_open_danmaku)
            setActionId(108)
            setExtra("")
            // Runs last, so a caller's builder can override any of the defaults set above.
            builder?.invoke(this)
        }
    }

}
