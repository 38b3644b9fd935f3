package com.tencent.dorlevel.msgCenter.interact.collect

import com.tencent.dorlevel.msgCenter.interact.BaseInteractData

/**
 * A collect of the user's content in the message centre; its user list is the collectors.
 */
class CollectInteractData : BaseInteractData(ITEM_TYPE) {
    companion object {
        /** InteractCollectItemBuilder's item type. */
        const val ITEM_TYPE = 101
    }
}
