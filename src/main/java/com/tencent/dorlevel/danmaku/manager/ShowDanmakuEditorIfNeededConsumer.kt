/*
 * Singleton RxJava Consumer that checks each StateSyncEvent and asks UserInfoManager to update
 * user info only for the profile edit change event.
 */
package com.tencent.dorlevel.danmaku.manager

import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.login.UserInfoManager
import io.reactivex.functions.Consumer

object ShowDanmakuEditorIfNeededConsumer : Consumer<StateSyncEvent> {
    override fun accept(stateSyncEvent: StateSyncEvent) {
        // Exact, case-sensitive match on the event name; any other event does nothing.
        if (stateSyncEvent.eventName == "PGG_USER_PROFILE_EDIT_CHANGE_EVENT") {
            // 更新用户信息
            UserInfoManager.updateUserInfo()
        }
    }
}
