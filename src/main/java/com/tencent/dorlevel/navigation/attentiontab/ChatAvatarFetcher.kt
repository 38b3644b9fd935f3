/*
 * Runnable that requests IM profiles for the given identifiers and passes itself to the callback,
 * so the results can reach its fragment.
 */
package com.tencent.dorlevel.navigation.attentiontab

import com.tencent.imsdk.TIMFriendshipManager

internal class ChatAvatarFetcher(val fragment: FollowTabFragment,
                                 private val searchIdentifys: ArrayList<String>) : Runnable {
    override fun run() {
        TIMFriendshipManager.getInstance().getUsersProfile(searchIdentifys,
            ChatAvatarProfileCallback(this))
    }
}
