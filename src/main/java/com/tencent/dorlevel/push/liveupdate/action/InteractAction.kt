package com.tencent.dorlevel.push.liveupdate.action

import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.msgCenter.interact.InteractUnReadEvent
import com.tencent.dorlevel.navigation.attention.ImNavigator
import com.tencent.dorlevel.push.liveupdate.LiveUpdateAction
import com.tencent.dorlevel.redpoint.BoodoRedPoint
import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.utils.LogUtil

/**
 * 收到推送，触发redpoint更新
 */
class InteractAction(flags: Int) : LiveUpdateAction(flags) {

    override fun update() {
        RedPointManager.instance.getRedPointInfo {
            // Only the follow tab's message-center red point is handled; other fetched keys are
            // dropped.
            val info: List<BoodoRedPoint> = it.filter { item ->
                item.key == "tabFollow.messageCenter"
            }
            // Each match saves its value and registers its own unread callback, so duplicate keys
            // register more than once.
            info.forEach { item ->
                LogUtil.debug(TAG, "get InteractAction")
                RedPointManager.instance.saveRedpoint(item.key, item.value)
                ImNavigator.addUnreadMsgTotalCallback {
                    // The event is posted only for a positive unread count; zero posts nothing.
                    if (ImNavigator.getUnreadCount() > 0) {
                        RxBus.post(InteractUnReadEvent())
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "InteractAction"
    }
}
