/*
 * Handles clicks on profile video feed items. A click on the video cover or the post title opens
 * the post's detail page with a transition and passes the page id from reportConfig. Clicks on any
 * other view are ignored.
 */
package com.tencent.nijigen.navigation.profile.ui

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

class ProfileVideoClickBehavior : BaseFeedBehavior<PostData>() {
   override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
       when (view.id) {
           R.id.video_cover, R.id.post_title -> {
               PostHelper.openPostDetailPageWithTransition(
                       activity,
                       data,
                       reportConfig.pageId)
           }
       }
   }
}
