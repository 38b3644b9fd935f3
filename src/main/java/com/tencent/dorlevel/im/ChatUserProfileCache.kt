package com.tencent.dorlevel.im

import com.tencent.imsdk.TIMUserProfile
import java.util.HashMap

/**
 * IM user profiles fetched so far, by identifier, so chat lists can show names and avatars
 * without asking again.
 */
object ChatUserProfileCache {

    val userMap: MutableMap<String, TIMUserProfile> = HashMap()

    fun add(identifier: String?, profile: TIMUserProfile?) {
        if (identifier != null && profile != null) {
            userMap[identifier] = profile
        }
    }
}
