/*
 * Handles clicks on a search post's video view by opening the post detail page with the clicked
 * view and then sending an immersive video report, both tagged with source "130".
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

class SearchPostVideoClickBehavior : BaseFeedBehavior<PostData>() {
    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)

        when (view.id) {
            R.id.post_video_view -> {
                // Only a BaseActivity opens the page and reports. Any other activity gets just the
                // parent's click handling.
                if (activity is BaseActivity) {
                    PostHelper.openPostDetailPageWithView(activity, data,
                            "130",
                            itemView = view)

                    ImmersiveVideoActivity.report(data,
                            "130",
                            position)
                }
            }
        }
    }
}
