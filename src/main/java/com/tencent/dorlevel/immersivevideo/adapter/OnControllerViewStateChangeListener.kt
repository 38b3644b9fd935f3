package com.tencent.dorlevel.immersivevideo.adapter

import com.tencent.dorlevel.view.data.PostData

/**
 * What the immersive video controller view tells its host: isFollow is true for a follow, false
 * for an unfollow of the post's author.
 */
interface OnControllerViewStateChangeListener {
    fun onFollowClick(postData: PostData?, isFollow: Boolean)
}
