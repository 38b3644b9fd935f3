/*
 * Live-update action that logs a debug line and then posts a new FansNumberOverLimitEvent on
 * RxBus; its flags default to 0.
 */
package com.tencent.dorlevel.push.liveupdate.action

import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.navigation.attention.FansNumberOverLimitEvent
import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction
import com.tencent.dorlevel.utils.LogUtil

class FansNumberOverloadUpdateAction(flags: Int = 0) : LiveUpdateAction(flags) {

    override fun update() {
        LogUtil.debug("FansNumberOverloadUpdateAction", "the KOL has many fans!")

        RxBus.post(FansNumberOverLimitEvent())
    }
}
