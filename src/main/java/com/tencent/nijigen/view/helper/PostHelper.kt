/*
 * Opens post, profile-post, comment and discussion pages. When the context is a BaseActivity, the
 * page opens through WebBundleManager with a JSON description of the item and the pageId.
 * Otherwise it falls back to HybridHelper with the URL alone, dropping the JSON and the pageId.
 * The detail methods record pageId in shared singleton state only for video items, and no method
 * here writes currentPostInH5.
 */
package com.tencent.nijigen.view.helper

import android.content.Context

import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.webbundle.WebBundleManager
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.navigation.profile.data.ProfileInfoData
import com.tencent.nijigen.navigation.subarea.model.DiscussionItemData
import com.tencent.nijigen.view.data.PostData
import com.tencent.nijigen.wns.protocols.toJson
import com.tencent.nijigen.wns.protocols.toJsonWithProfile

object PostHelper {
    /**
     * Process-wide and last writer wins; it is overwritten only when a video item is opened
     * through a detail method, so a previous value survives non-video opens.
     */
    var pageId: String? = null
    var currentPostInH5: PostData? = null

    /**
     * Passing needRecordPostInfo as false skips recording pageId even for a video post; the
     * profile variant has no such flag and always records it for video.
     */
    fun openPostDetailPage(context: Context, data: PostData, pageId: String, needRecordPostInfo: Boolean = true) {
        if (needRecordPostInfo) {
            if (data.isVideoType()) {
                this.pageId = pageId
            }
        }

        // The safe cast yields null for any context that is not a BaseActivity, such as an
        // application context, which then takes the HybridHelper path.
        val baseActivity = context as? BaseActivity

        if (baseActivity != null) {
            val baseInfoJson = toJson(data)
            WebBundleManager.openWebViewWithWebBundle(baseActivity, data.detailURL, baseInfoJson, pageId)
        } else {
            HybridHelper.openHybridActivity(context, data.detailURL)
        }
    }

    fun openProfilePostDetailPage(context: Context, data: ProfileDynamicItemData, profileData: ProfileInfoData?, pageId: String) {
        if (data.isVideoType()) {
            this.pageId = pageId
        }
        val baseActivity = context as? BaseActivity
        if (baseActivity != null) {
            val baseInfoJson = toJsonWithProfile(data, profileData)
            WebBundleManager.openWebViewWithWebBundle(baseActivity, data.detailURL, baseInfoJson, pageId)
        } else {
            HybridHelper.openHybridActivity(context, data.detailURL)
        }
    }

    /**
     * Comment pages use commentJumpUrl and never update the shared pageId.
     */
    fun openPostCommentPage(context: Context, data: PostData, pageId: String) {
        val baseActivity = context as? BaseActivity
        if (baseActivity != null) {
            val baseInfoJson = toJson(data)
            WebBundleManager.openWebViewWithWebBundle(baseActivity, data.commentJumpUrl, baseInfoJson, pageId)
        } else {
            HybridHelper.openHybridActivity(context, data.commentJumpUrl)
        }
    }

    fun openProfilePostCommentPage(context: Context, data: ProfileDynamicItemData, profileData: ProfileInfoData?, pageId: String) {
        val baseActivity = context as? BaseActivity
        if (baseActivity != null) {
            val baseInfoJson = toJsonWithProfile(data, profileData)
            WebBundleManager.openWebViewWithWebBundle(baseActivity, data.commentJumpUrl, baseInfoJson, pageId)
        } else {
            HybridHelper.openHybridActivity(context, data.commentJumpUrl)
        }
    }

    /**
     * Always goes through HybridHelper whatever the context type, with no JSON and no pageId.
     */
    fun openDiscussionDetailPage(context: Context, data: DiscussionItemData) {
        HybridHelper.openHybridActivity(context, data.jumpUrl)
    }

}
