package com.tencent.dorlevel.msgCenter.interact.comment

import com.tencent.dorlevel.msgCenter.interact.BaseInteractData

/**
 * A comment on the user's content, or a reply to the user's comment, in the message centre.
 */
class InteractCommentData : BaseInteractData(ITEM_TYPE) {
    companion object {
        /** InteractCommentItemBuilder's item type. */
        const val ITEM_TYPE = 50
    }
}
