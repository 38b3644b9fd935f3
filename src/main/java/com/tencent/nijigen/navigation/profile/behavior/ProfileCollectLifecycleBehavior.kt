package com.tencent.nijigen.navigation.profile.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

/**
 * The collect list's post rows: a tap on a row (the view its holder binds) opens the post. Written from its callers,
 * the post rows of profile/collect (in neither version).
 */
class ProfileCollectLifecycleBehavior : BaseFeedBehavior<PostData>() {

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        PostHelper.openPostDetailPage(activity, data, data.page_Id)
    }
}
