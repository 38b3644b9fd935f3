/*
 * Applies the portrait fullscreen arrangement to a replay screen on top of the base layout. It
 * pads the root, stacks the info section vertically below the top-level view, shows the author and
 * title views, and stretches the related list and bottom area to full height. It also swaps the
 * related list's item decoration. refreshData runs the base refresh first, then asks for the
 * related video list.
 */
package com.tencent.dorlevel.av.business.ugc.layout

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorators
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.view.setVisibility
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

class PortraitFullscreenLayoutManager(layout: ReplayLayout, decorators: VideoViewDecorators) : BaseReplayLayoutManager(layout, decorators) {

    /**
     * Runs super.layout() first so each view already has base params, which the steps below either
     * edit in place or replace.
     */
    override fun layout() {
        super.layout()
        layout.rootLayout?.apply {
            setPadding(dip(15), 0, dip(15), 0)
        }
        layout.backButton?.apply {
            // Reuses the existing params, so this assumes the back button's parent gives it margin
            // params; any other type throws here.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = getPortraitBackButtonTopMargin()
            layoutParams = params
        }
        layout.infoLayout?.apply {
            // New params replace any rules or margins set earlier, so this relies on infoLayout
            // sitting in a RelativeLayout.
            layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent).apply {
                addRule(RelativeLayout.BELOW, R.id.top_level_view)
                topMargin = Dimen.dip20
            }
            orientation = LinearLayout.VERTICAL
        }
        layout.authorView?.apply {
            setVisibility(true)
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent).apply {
                bottomMargin = dip(20)
            }
        }
        layout.socialButtons?.apply {
            setStyle(2)
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        }
        layout.titleView?.apply {
            setVisibility(true)
            val params = layoutParams as RelativeLayout.LayoutParams
            params.rightMargin = 0
            layoutParams = params
        }
        layout.relatedList?.apply {
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = matchParent
            layoutParams = params
        }
        layout.bottomView?.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.height = matchParent
            params.topMargin = Dimen.dip1
            params.bottomMargin = Dimen.dip20
            layoutParams = params
        }
        layout.descriptionView?.apply {
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                addRule(RelativeLayout.BELOW, R.id.social_container)
                topMargin = dip(40)
            }
        }
        layout.relatedList?.apply {
            layoutManager = layout.relatedLayoutManager
            // Dropping the first decoration before adding one means repeated layout() calls keep a
            // single decoration, as long as no other decoration was added before it.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(layout.relatedDecoration)
        }
        layout.coverView?.apply {
            hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        }
    }

    override fun refreshData() {
        super.refreshData()
        // Runs only after the base refresh has finished.
        refreshRelatedVideoList(true, 20)
    }
}
