package com.tencent.nijigen.search.epoch.item.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.BaseActivity
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.nijigen.immersivevideo.ImmersiveVideoActivity
import com.tencent.nijigen.view.data.PostData
import com.tencent.nijigen.view.helper.PostHelper

class SearchPostVideoClickBehavior : BaseFeedBehavior<PostData>() {
    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)

        when (view.id) {
            R.id.post_video_view -> {
                if (activity is BaseActivity) {
                    PostHelper.instance.openPostDetailPageWithView(activity, data,
                            pDirectExitTag = "130",
                            postView = view)

                    ImmersiveVideoActivity.start(data,
                            "130",
                            position)
                }
            }
        }
    }
}
