/*
 * Live-update action that refreshes the operate tab config by calling OperateTabConfig.update with
 * true and null.
 */
package com.tencent.dorlevel.push.liveupdate.action

import com.tencent.dorlevel.config.data.OperateTabConfig
import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction

class OpTabUpdateAction(flags: Int = 0) : LiveUpdateAction(flags) {

    override fun update() {
        OperateTabConfig.update(true, null)
    }

}
