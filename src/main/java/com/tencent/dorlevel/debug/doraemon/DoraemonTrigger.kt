package com.tencent.dorlevel.debug.doraemon

import com.tencent.dorlevel.debug.DebugHelper
import com.tencent.dorlevel.event.GlobalEventManager

/**
 * The debug panel's trigger (the publisher's title field calls it): opens the debug screens over the screen shown.
 */
object DoraemonTrigger {

    fun check() {
        val activity = GlobalEventManager.topActivity?.get() ?: return
        DebugHelper.INSTANCE.showDebugDialog(activity)
    }
}
