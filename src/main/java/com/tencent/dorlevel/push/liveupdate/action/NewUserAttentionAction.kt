/*
 * Live-update action whose update reloads chat attention data through ChatAttentionUtil.initData.
 */
package com.tencent.dorlevel.push.liveupdate.action

import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction

class NewUserAttentionAction(flags: Int) : LiveUpdateAction(flags) {
    override fun update() {
        ChatAttentionUtil.initData()
    }
}
