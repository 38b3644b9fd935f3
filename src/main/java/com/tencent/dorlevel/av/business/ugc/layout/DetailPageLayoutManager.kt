/*
 * Arranges the shared replay layout for the detail page. layout() first applies the base defaults,
 * then resets padding, margins and sizes of the container, top view, related list, bottom bar and
 * actions area, hides the author view and divider, and sets fit-center cover scaling.
 * refreshData() reloads the base data and then the related video list with this page's arguments.
 */
package com.tencent.dorlevel.av.business.ugc.layout

import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.facebook.drawee.drawable.ScalingUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorators
import com.tencent.dorlevel.utils.view.setVisibility

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * 详情页使用的视频播放布局.
 */
class DetailPageLayoutManager constructor(
        layout: ReplayLayout, decorators: VideoViewDecorators)
    : BaseReplayLayoutManager(layout, decorators) {

    override fun layout() {
        super.layout()
        val ul = dip(15)
        layout.rootLayout?.setPadding(ul, 0, ul, ul)
        layout.topView?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = getPortraitBackButtonTopMargin()
            it.layoutParams = lp
        }

        // The related list height is 56.8% of 110dp, truncated by toInt(). At 3x density, 330 *
        // 0.568 = 187.44, so the height is 187 px.
        val relatedListHeight = (dip(110) * 0.568f).toInt()
        layout.relatedVideosList?.let {
            val lp = it.layoutParams
            lp.height = relatedListHeight
            it.layoutParams = lp
        }
        layout.videoContainer?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = wrapContent
            lp.topMargin = 0
            lp.bottomMargin = 0
            it.layoutParams = lp
        }
        layout.bottomBar?.let {
            // New params drop any rules another layout manager set on this view, so only bottom
            // alignment and an 8dp top margin remain.
            val lp = RelativeLayout.LayoutParams(matchParent, wrapContent)
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            lp.topMargin = dip(8)
            it.layoutParams = lp
        }
        layout.relatedVideosList?.let {
            it.layoutManager = layout.relatedLayoutManager
            // Only the first decoration is removed and none is added back, so the related list is
            // shown here without it.
            if (it.itemDecorationCount > 0) {
                layout.relatedVideosList?.removeItemDecorationAt(0)
            }
        }

        layout.authorView?.setVisibility(false)
        layout.divider?.setVisibility(false)
        layout.actionsLayout?.let {
            // Replacing the params also clears the BELOW rule that the landscape layout adds. The
            // actions area then fills from the parent top down to the related videos.
            val lp = RelativeLayout.LayoutParams(matchParent, matchParent)
            lp.addRule(RelativeLayout.ABOVE, R.id.related_videos)
            it.layoutParams = lp
        }
        layout.actionsLayout?.gravity = Gravity.BOTTOM
        layout.socialButtons?.setStyle(1)

        layout.coverImage?.hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
    }

    override fun refreshData() {
        super.refreshData()
        refreshRelatedVideoList(false, 1)
    }
}
