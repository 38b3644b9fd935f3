/*
 * Applies an operation icon reply to the fragment's upper-left title bar icon: play count,
 * fallback drawables and image URL, then a report when the status is 2, and finally a click
 * listener carrying the same URL, status and activity name. It also sets hasInitOperIcon on the
 * fragment.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityIconOperateInfoRsp

class UpLeftOperationIconUpdater(val fragment: FeedsFragment) : (SGetCommunityIconOperateInfoRsp) -> Unit {

    override fun invoke(operationIconInfo: SGetCommunityIconOperateInfoRsp) {
        // The safe cast leaves iconView null when the view is missing or of another type, which
        // skips the image setup while the listener below is still set.
        val iconView = fragment.titleBar.mLeftImage as? MultifunctionImageView
        if (iconView != null) {
            iconView.setPlayCount(operationIconInfo.playCount)
        }
        if (iconView != null) {
            iconView.setPlaceHolderDrawable(fragment.defaultLogoDrawable)
        }
        if (iconView != null) {
            iconView.setFailedDrawable(fragment.defaultLogoDrawable)
        }
        if (iconView != null) {
            iconView.setImageUrl(operationIconInfo.iconUrl)
        }
        val jumpUrl = operationIconInfo.jumpUrl
        val iconStatus = operationIconInfo.status
        val actName = operationIconInfo.actName
        if (iconStatus == 2) {
            ReportManager.reportBizData(
                page_id = "101",
                oper_obj_type = "3",
                oper_obj_id = "30153",
                ret_id = actName
            )
        }
        fragment.hasInitOperIcon = true
        val iconView1 = fragment.titleBar.mLeftImage
        iconView1?.setOnClickListener(UpLeftIconClickListener(this, jumpUrl, iconStatus, actName))
    }

}
