/*
 * A live-update action whose update step calls BoodoRedPointManager.getRedPointInfo().
 */
package com.tencent.dorlevel.push.liveupdate.actions

import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction
import com.tencent.dorlevel.redpoint.BoodoRedPointManager

/**
 * Unlike OpTabUpdateAction, flags has no default, so every caller must pass one.
 */
class RedPointUpdateAction(flags: Int) : LiveUpdateAction(flags) {
    override fun update() {
        BoodoRedPointManager.getRedPointInfo()
    }
}
