/*
 * Live-update action that asks the shared RedPointManager for red point info.
 */
package com.tencent.dorlevel.push.liveupdate.action

import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction
import com.tencent.dorlevel.redpoint.RedPointManager

class RedPointUpdateAction(flags: Int) : LiveUpdateAction(flags) {
    override fun update() {
        // A uid of 0 means no one is logged in, so no request is made.
        if (AccountUtil.LoginState.getUid() != 0L) {
            RedPointManager.instance.getRedPointInfo()
        }
    }
}
