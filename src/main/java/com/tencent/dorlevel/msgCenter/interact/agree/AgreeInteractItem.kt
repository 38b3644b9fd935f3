package com.tencent.dorlevel.msgCenter.interact.agree

import com.tencent.dorlevel.msgCenter.interact.BaseInteractData
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STContentInfo

/**
 * A like on the user's content in the message centre.
 */
class AgreeInteractItem : BaseInteractData(ITEM_TYPE) {

    /** The liked contents by id. */
    var contentInfoMap: Map<String, STContentInfo?>? = null

    /** Id of the liked content in [contentInfoMap]. */
    var contentId: String? = null

    companion object {
        /** InteractAgreeItemBuilder's item type. */
        const val ITEM_TYPE = 49
    }
}
