/*
 * Forwards calls to proxy, which must be set first or reading it throws.
 */
package com.tencent.dorlevel

import kotlin.properties.Delegates

object UserInfoManagerProxy : IUserInfoManager {
     var proxy:IUserInfoManager by Delegates.notNull()

    override fun updateUserInfo(eventId: Int) {
        proxy.updateUserInfo(eventId)
    }

}
