/*
 * Routes clicks inside a post card. The three grid images and the single image open the gallery or
 * the detail page at an image index, and the video view opens the detail page with the clicked
 * view. Each path reports the click and may also send a Phegda report. The page id comes from
 * reportConfig, or from data.dataFrom when reportConfig holds none.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import android.app.Activity
import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.gallery.GalleryActivity
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder.BasePostViewHolder
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.phegda.ChannelConfig
import com.tencent.dorlevel.phegda.PhegdaReportManager
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.report.data.ReportParamFactory
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PostHelper

/**
 * 帖子内容的点击
 */
class PostContentClickBehavior(val viewHolder: BasePostViewHolder? = null) : BaseFeedBehavior<PostData>() {

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        // The base behavior's click handling runs before the per-view routing below.
        super.onViewClick(view, data, position, activity)
        when (view.id) {
            R.id.post_img_left -> onImageClick(view, data, activity, 0)
            R.id.post_img_middle -> onImageClick(view, data, activity, 1)
            R.id.post_img_right -> onImageClick(view, data, activity, 2)
            // A single image uses index 0, the same as the left grid image.
            R.id.post_single_img -> onImageClick(view, data, activity, 0)
            R.id.post_video_view -> {
                PostHelper.openPostDetailPageWithView(activity, data, getPageId(data), itemView = view)
                // The video path reports through ImmersiveVideoActivity instead of the
                // ReportManager and RecommendNavigator calls used for images.
                ImmersiveVideoActivity.report(data, getPageId(data), position)
                reportPhegdaAction(data)
            }
        }
    }

    private fun onImageClick(view: View, data: PostData, activity: Activity, index: Int) {
        val reportPageId = getPageId(data)
        // Gallery posts open at the tapped image index; other posts open the detail page, and the
        // index is not used.
        if (data.isGalleryPost) {
            GalleryActivity.openGallery(activity, view, true, data, index, reportPageId, data.algorithmInfo)
        } else {
            // The flag is set on the held view holder before the detail page opens; without a
            // holder (the default is null) this step is skipped.
            viewHolder?.isTransitionAnimation = true
            PostHelper.openPostDetailPage(activity, data, reportPageId)
        }

        ReportManager.reportBizData(
            page_id = reportPageId,
            obj_id = "",
            obj_type = data.reportObjType,
            ret_id = data.reportRetId,
            to_uin = data.reportToUin,
            ext2 = data.reportExt2,
            ext5 = data.ext5,
            ext6 = data.ext6)
        // This uses data.position, not the click position; gallery posts report action 106 and
        // other posts 105.
        RecommendNavigator.reportClick(data, data.position, if (data.isGalleryPost) 106 else 105)
        reportPhegdaAction(data)
    }

    private fun getPageId(data: PostData): String {
        // Example: an empty reportConfig pageId makes each call derive the id from dataFrom, while
        // a non-empty one is returned as it is.
        return if (reportConfig.pageId.isEmpty()) {
            ReportParamFactory.getPageId(data.dataFrom)
        } else {
            reportConfig.pageId
        }
    }

    private fun reportPhegdaAction(data: PostData) {
        // Only posts whose page_Id is "101" send the Phegda report, with the auto-play channel id
        // and code "2014".
        if (data.page_Id == "101") {
            PhegdaReportManager.reportData(ChannelConfig.autoPlayChannelId, "2014")
        }
    }
}
