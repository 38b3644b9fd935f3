/*
 * Receives the result of the profile lookup started by ChatAvatarFetcher: failures are only
 * logged, while each returned profile is cached and its face URL added to the fragment's chat
 * covers.
 */
package com.tencent.dorlevel.navigation.attentiontab

import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.dorlevel.im.ChatUserProfileCache
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil

internal class ChatAvatarProfileCallback(private val task: ChatAvatarFetcher) : TIMValueCallBack<List<TIMUserProfile>> {
    override fun onError(code: Int, desc: String) {
        LogUtil.e("FollowTabFragment", "get user profile failed. code = $code, desc = $desc")
    }

    override fun onSuccess(result: List<TIMUserProfile>) {
        LogUtil.d("FollowTabFragment", "get user profile success. result.size = ${result.size}")

        // The work is posted to the UI handler, so the fragment data and adapter change there; an
        // empty result changes nothing.
        ThreadManager.getUIHandler().post {
            for (item in result) {
                ChatUserProfileCache.add(item.identifier, item)

                task.fragment.msgEntranceData.chatCover.add(item.faceUrl)
                // Adapter row 0 is refreshed once per profile.
                task.fragment.mFollowAdapter.notifyItemChanged(0)
            }
        }
    }
}
