/*
 * A live-update action whose update step refreshes OperateTabConfig by calling its update().
 */
package com.tencent.dorlevel.push.liveupdate.actions

import com.tencent.dorlevel.config.data.OperateTabConfig
import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction

class OpTabUpdateAction @JvmOverloads constructor(flags: Int = 0) : LiveUpdateAction(flags) {
    override fun update() {
        OperateTabConfig.update()
    }
}
