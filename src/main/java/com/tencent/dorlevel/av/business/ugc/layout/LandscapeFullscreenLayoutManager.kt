/*
 * Arranges the same replay layout for landscape fullscreen playback. layout() runs the base
 * defaults first, then sets wider notch-aware padding and larger margins. It gives the related
 * list wrap-content height and an item decoration, and places a horizontal actions row between the
 * top view and the related videos. It shows the author view and divider and sets center-crop cover
 * scaling. refreshData() reloads the base data, then the related list with its landscape
 * arguments.
 */
package com.tencent.dorlevel.av.business.ugc.layout

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.facebook.drawee.drawable.ScalingUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorators
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.view.setVisibility

import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * 横屏全屏播放使用的视频播放布局.
 */
class LandscapeFullscreenLayoutManager constructor(
        layout: ReplayLayout, decorators: VideoViewDecorators)
    : BaseReplayLayoutManager(layout, decorators) {
    override fun layout() {
        super.layout()
        val margin = dip(30)
        // On notched devices the left padding grows by Dimen.dip5. Right and top padding stay 0.
        val notch = if (NotchUtils.hasNotch(decorators.context)) Dimen.dip5 else 0
        layout.rootLayout?.setPadding(margin + notch, 0, 0, margin)
        layout.topView?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = Dimen.dip15
            it.layoutParams = lp
        }
        layout.relatedVideosList?.let {
            val lp = it.layoutParams
            lp.height = wrapContent
            it.layoutParams = lp
        }
        layout.videoContainer?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = wrapContent
            lp.topMargin = Dimen.dip25
            lp.bottomMargin = Dimen.dip30
            it.layoutParams = lp
        }

        layout.bottomBar?.let {
            val lp = RelativeLayout.LayoutParams(matchParent, wrapContent)
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            lp.topMargin = dip(40)
            it.layoutParams = lp
        }

        // Index 0 is removed before layout.itemDecoration is added, which keeps repeated layout()
        // calls from stacking copies as long as that decoration sits at index 0.
        layout.relatedVideosList?.let {
            it.layoutManager = layout.relatedLayoutManager
            if (it.itemDecorationCount > 0) {
                it.removeItemDecorationAt(0)
            }
            it.addItemDecoration(layout.itemDecoration)
        }

        layout.actionsLayout?.orientation = LinearLayout.HORIZONTAL
        layout.actionsLayout?.let {
            // New params clear rules left by another layout manager. The actions row fills the
            // space between top_level_view and related_videos.
            val lp = RelativeLayout.LayoutParams(matchParent, matchParent)
            lp.addRule(RelativeLayout.ABOVE, R.id.related_videos)
            lp.addRule(RelativeLayout.BELOW, R.id.top_level_view)
            it.layoutParams = lp
        }
        layout.actionsLayout?.gravity = Gravity.BOTTOM


        layout.authorView?.setVisibility(true)
        layout.divider?.setVisibility(true)
        layout.divider?.let {
            val lp = it.layoutParams as RelativeLayout.LayoutParams
            lp.rightMargin = margin
            it.layoutParams = lp
        }
        layout.authorView?.let {
            // Zero width with weights splits the row's leftover width 0.9 to 1.1 if the author
            // view and social buttons share a row. Of 1000 px, that gives 450 and 550.
            val lp = LinearLayout.LayoutParams(0, wrapContent)
            lp.weight = 0.9f
            it.layoutParams = lp
        }

        layout.socialButtons?.setStyle(2)
        layout.socialButtons?.let {
            val lp = LinearLayout.LayoutParams(0, wrapContent)
            lp.weight = 1.1f
            lp.gravity = Gravity.BOTTOM
            it.layoutParams = lp
        }

        layout.coverImage?.hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
    }

    override fun refreshData() {
        super.refreshData()
        refreshRelatedVideoList(true, 20)
    }
}
