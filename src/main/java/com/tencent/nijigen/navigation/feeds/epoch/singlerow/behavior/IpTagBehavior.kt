/*
 * Handles a recommended post card's IP tag. A click on the tag container opens the first IP tag's
 * URL in a hybrid page and reports that click. When the list is shown again, the holder's KOL
 * exposure is re-sent once if the holder was marked as detached.
 */
package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.RecommendPostViewHolder
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.view.getClassName
import com.tencent.dorlevel.view.data.PostData

class IpTagBehavior(viewHolder: RecommendPostViewHolder) : BaseFeedBehavior<PostData>() {

    val viewHolder = viewHolder

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        when (view.id) {
            com.tencent.nijigen.R.id.feeds_tag_container -> {
                // Only the first IP tag is used. An empty tag list gives a null tag and so an
                // empty URL, which is logged and not opened.
                val ipTag = data.ipTag.firstOrNull()
                val url = ipTag?.url ?: ""
                if (TextUtils.isEmpty(url)) {
                    LogUtil.error(getClassName(this), "url is empty so dont jump")
                } else {
                    HybridHelper.openHybridActivity(activity, url)
                    FeedImageBinder.reportIpTagClick(data)
                }
            }
        }
    }

    override fun onListShow(list: RecyclerView?, channel: String?) {
        // The flag is cleared before the report, so repeated onListShow calls send the exposure
        // only once per detach.
        if (viewHolder.detached) {
            viewHolder.detached = false
            viewHolder.reportKolExposure()
        }
    }

}
