/*
 * Opens post detail and comment pages as hybrid pages. It builds request params from the post data
 * and, for list items, an optional bundle that drives a transition animation from the clicked
 * view. Every public entry point ends in openHybridPage, which chooses between the in-activity
 * opener and a plain hybrid activity launch. The entry points that report a click also store the
 * page id in shared mutable state when the post asks for it.
 */
package com.tencent.dorlevel.view.helper

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoPlayReport
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoReportState
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.wns.protocols.buildParams
import java.io.Serializable
import org.json.JSONObject

object PostHelper {

    var currentPostInH5: PostData? = null

    /**
     * Set when a post requests that its info be recorded. It is overwritten on each such open and
     * never cleared here.
     */
    var pageId: String? = null

    // 打开详情页时需要转场动画的item类型
    private val animationTypes = arrayOf(2062, 2030, 1000, 1006)

    /**
     * useOpenAnim is true only when animBundle is null, so a transition bundle replaces the
     * default open animation. A context that is not a BaseActivity falls back to a launch with
     * only the URL, which drops params, pageId and the animation. In both branches a non-null
     * detailUrl is merged into url through ImageUrlUtils.buildUrl.
     */
    private fun openHybridPage(context: Context, url: String, params: JSONObject, pageId: String, detailUrl: String? = null, animBundle: Bundle? = null) {
        val activity = context as? BaseActivity
        if (activity != null) {
            val finalUrl = if (detailUrl == null) url else ImageUrlUtils.buildUrl(url, detailUrl)
            HybridPageOpener.open(activity, finalUrl, params, pageId = pageId, useOpenAnim = animBundle == null, animParams = animBundle)
        } else {
            HybridHelper.openHybridActivity(context, if (detailUrl == null) url else ImageUrlUtils.buildUrl(url, detailUrl))
        }
    }

    /**
     * Reports the click state and opens schemeUrl. The comment page below opens commentUrl with
     * neither step.
     */
    fun openProfilePostDetailPage(context: Context, data: ProfileDynamicItemData, profileInfo: ProfileInfoData?, pageId: String) {
        VideoPlayReport.changeState(VideoReportState.VIDEO_STATE_STATE_CLICK, pageId)
        if (data.isNeedRecordPostInfo()) {
            this.pageId = pageId
        }
        openHybridPage(context, data.schemeUrl, buildParams(data, profileInfo), pageId)
    }

    fun openPostDetailPage(context: Context, data: PostData, pageId: String) {
        openHybridPage(context, data.detailUrl, buildParams(data), pageId = pageId)
    }

    fun openProfilePostCommentPage(context: Context, data: ProfileDynamicItemData, profileInfo: ProfileInfoData?, pageId: String) {
        openHybridPage(context, data.commentUrl, buildParams(data, profileInfo), pageId = pageId)
    }

    private fun openPostDetailWithBundle(context: Context, data: PostData, pageId: String, needRecordPostInfo: Boolean, detailUrl: String?, animBundle: Bundle?) {
        VideoPlayReport.changeState(VideoReportState.VIDEO_STATE_STATE_CLICK, pageId)
        // The page id is recorded only when both the caller's flag and the post agree.
        if (needRecordPostInfo && data.isNeedRecordPostInfo()) {
            this.pageId = pageId
        }
        openHybridPage(context, data.schemeUrl, buildParams(data), pageId, detailUrl, animBundle)
    }

    /**
     * 以[itemView]的位置作为起点, 带转场动画打开帖子详情页
     */
    fun openPostDetailPageWithView(context: Context, data: PostData, pageId: String, needRecordPostInfo: Boolean = true, detailUrl: String? = null, itemView: View) {
        // A bundle is always built here, so the default open animation is off whatever the item
        // type.
        openPostDetailWithBundle(context, data, pageId, needRecordPostInfo, detailUrl, createAnimationBundle(data, itemView))
    }

    /**
     * [holder]的类型经[PostHelper.isNeedTransitionAnimation]判断为true时才会带有动画
     */
    fun openPostDetailPageWithTransition(context: Context, data: PostData, pageId: String, needRecordPostInfo: Boolean = true, detailUrl: String? = null, holder: RecyclerView.ViewHolder? = null) {
        openPostDetailWithBundle(context, data, pageId, needRecordPostInfo, detailUrl, createAnimationBundleData(data, holder))
    }

    private fun createAnimationBundleData(data: PostData, holder: RecyclerView.ViewHolder?): Bundle? {
        // Example: itemViewType 1000 is in animationTypes and gives a bundle if the item has a
        // post_video_view. Type 1001, a null holder, or a missing view gives null, and the default
        // open animation runs instead.
        return if (isNeedTransitionAnimation(holder)) {
            val view = getAnimationView(holder)
            if (view != null) createAnimationBundle(data, view) else null
        } else {
            null
        }
    }

    private fun isNeedTransitionAnimation(holder: RecyclerView.ViewHolder?): Boolean {
        // A null holder maps to -1, which is not in animationTypes, so the result is false.
        return animationTypes.contains(holder?.itemViewType ?: -1)
    }

    private fun getAnimationView(holder: RecyclerView.ViewHolder?): View? {
        return holder?.itemView?.findViewById(R.id.post_video_view)
    }

    private fun createAnimationBundle(data: PostData, animationView: View): Bundle {
        val rect = Rect()
        // Fills rect with the visible part of the view in window coordinates. Only its top is
        // passed on, while width and height are the full view size.
        animationView.getGlobalVisibleRect(rect)
        (animationView as? BoodoVideoView)?.setNeedTransitionAnimation(true)
        return Bundle().apply {
            val animPararms = Bundle().apply {
                putInt("width", animationView.width)
                putInt("height", animationView.height)
                putInt("top", rect.top)
            }
            putBundle("openAnimExtraParams", animPararms)
            putInt("useOpenAnimType", 1)
            putSerializable("postData", data as Serializable)
        }
    }
}
