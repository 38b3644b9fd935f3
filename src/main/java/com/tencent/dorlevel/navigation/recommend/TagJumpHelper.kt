package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

/**
 * The tags of a post the user opened from the recommend feed: the post's id joins the page's list of posts
 * that show their tags (RecommendFragment redraws the list from it), once.
 */
object TagJumpHelper {
    fun insetTagFeedAction(showTagFeedIds: ArrayList<String>, list: List<BaseData>, data: PostData, position: Int) {
        if (!showTagFeedIds.contains(data.postId)) {
            showTagFeedIds.add(data.postId)
            data.showFeedTag = true
        }
    }
}
