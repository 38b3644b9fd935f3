package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.view.data.PostData
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendPostViewHolder

/**
 * A tap on a recommend post's tag row ("more about ...") opens the page of the post's first tag and reports the
 * click, as the post item builders' tag row does.
 */
class IpTagClickBehavior(private val holder: RecommendPostViewHolder) : BaseFeedBehavior<PostData>() {
    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        if (view.id != R.id.feeds_tag_container) {
            return
        }
        val tag = data.extras.firstOrNull() ?: return
        if (TextUtils.isEmpty(tag.extraUrl)) {
            return
        }
        HybridHelper.openHybridActivity(activity, tag.extraUrl)
        RecommendUtil.reportSingleItem(actionType = 164, itemId = tag.extraId,
                positionId = data.reportPosition.toIntOrDefault(0), reportFeedType = data.postItemType,
                dispatchId = data.dispatchId, extend1 = "1_${data.reportRetId}")
    }
}
