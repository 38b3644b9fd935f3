package com.tencent.nijigen.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.nijigen.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.gallery.GalleryActivity
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.nijigen.navigation.feeds.epoch.singlerow.viewholder.post.BasePostViewHolder
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

/**
 * 帖子内容的点击
 */
class PostContentClickBehavior(val viewHolder: BasePostViewHolder? = null) : BaseFeedBehavior<PostData>() {

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.post_img_left -> onImageClick(view, data, activity, 0)
            R.id.post_img_middle -> onImageClick(view, data, activity, 1)
            R.id.post_img_right -> onImageClick(view, data, activity, 2)
            R.id.post_single_img -> onImageClick(view, data, activity, 0)
            R.id.post_video_view -> {
                PostHelper.openPostDetailPage(activity, data, getPageId(data), sharedView = view)
                ImmersiveVideoActivity.open(data, getPageId(data), position)
                reportPhegdaAction(data)
            }
        }
    }

    private fun onImageClick(view: View, data: PostData, activity: Activity, index: Int) {
        val reportPageId = getPageId(data)
        if (data.isImmersive) {
            GalleryActivity.openGallery(activity, view, true, data, index, reportPageId, data.algorithmInfo)
        } else {
            viewHolder?.isTransitionAnimation = true
            PostHelper.openPostDetailPage(activity, data, reportPageId)
        }

        ReportManager2.report(
            pageId = reportPageId,
            position = data.reportPosition,
            actionId = "",
            subActionId = "",
            sourceId = data.sourceId,
            objId = "",
            objType = data.reportObjType,
            retId = data.reportRetId,
            extraInfo = FeedImageBinder.imgListOf(data).getOrNull(index)?.url ?: "",
            subPageId = ReportParamFactory.getSourcePageId(data.dataFrom),
            toUin = data.reportToUin,
            ext2 = data.reportExt2,
            itemState = data.itemState.toString(),
            ext5 = data.ext5,
            ext6 = data.ext6,
            sourceType = if (reportPageId == "138") data.sourceType else "1")
        RecommendNavigator.report(data, data.position, if (data.isImmersive) 106 else 105, immediately = false)
        reportPhegdaAction(data)
    }

    private fun getPageId(data: PostData): String {
        return if (reportConfig.pageId.isEmpty()) {
            ReportParamFactory.getPageId(data.dataFrom)
        } else {
            reportConfig.pageId
        }
    }

    private fun reportPhegdaAction(data: PostData) {
        if (data.page_Id == "101") {
            PhegdaReportManager.reportData(ChannelConfig.AUTO_PLAY_CHANNEL_ID, "2014")
        }
    }
}
