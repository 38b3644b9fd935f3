/*
 * Base for managers that lay out a ReplayLayout, using the context and recommended-video data from
 * VideoViewDecorators. Subclasses override refreshData and layout, which do nothing by default,
 * and call the protected helpers for the back-button margin, the related-video list and dp
 * conversion. The related-video list uses the result of getRecommendVideos when it is non-null.
 * Otherwise it shows the error view and asks again with a callback. That callback fills the list
 * and hides the error view.
 */
package com.tencent.dorlevel.av.business.ugc.layout

import com.tencent.dorlevel.av.VideoViewDecorators
import com.tencent.dorlevel.av.business.ugc.view.ReplayView
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.utils.view.setVisibility
import org.jetbrains.anko.dip

abstract class BaseReplayLayoutManager(protected val layout: ReplayLayout, protected val decorators: VideoViewDecorators) {

    companion object {
        private const val TAG = "BaseReplayLayoutManager"
    }

    open fun refreshData() {
    }

    open fun layout() {
    }

    /**
     * Without a notch, the status bar height is added so the button sits below the bar. With a
     * notch, only the fixed offset applies. For example, a 24px status bar gives 24 + Dimen.dip5,
     * and a notched screen gives just Dimen.dip5.
     */
    protected fun getPortraitBackButtonTopMargin(): Int {
        val hasNotch = NotchUtils.hasNotch(decorators.context)
        return (if (!hasNotch) NotchUtils.getStatusBarHeight(decorators.context) else 0) + Dimen.dip5
    }

    /**
     * The orientation is set before any videos are added, on both the cached path and the callback
     * path.
     */
    protected fun refreshRelatedVideoList(isVertical: Boolean, maxSize: Int) {
        val view: ReplayView = layout.replayView
        view.setVertical(isVertical)
        val recommendVideos = decorators.getRecommendVideos(maxSize)
        if (recommendVideos != null) {
            // A null video list becomes an empty list, and the empty view is then shown.
            view.setVideos(recommendVideos.videos ?: emptyList())
            layout.emptyView?.setVisibility(recommendVideos.videos.isNullOrEmpty())
            LogUtil.info(TAG, "refreshRelatedVideoList: first=${recommendVideos.videos?.firstOrNull()}")
        } else {
            layout.errorView?.setVisibility(true)
            // not cached yet: load asynchronously and refresh when the callback arrives
            decorators.getRecommendVideos(maxSize) { relatedVideos ->
                view.setVideos(relatedVideos.videos ?: emptyList())
                layout.emptyView?.setVisibility(relatedVideos.videos.isNullOrEmpty())
                // The error view shown before the request is hidden on any response, even one with
                // no videos.
                layout.errorView?.setVisibility(false)
                LogUtil.info(TAG, "refreshRelatedVideoList on callback: first=${relatedVideos.videos?.firstOrNull()}")
            }
        }
    }

    /**
     * Converts dp to pixels through Anko with the decorators' context, so the result follows that
     * context's display density.
     */
    protected fun dip(dp: Int): Int {
        return decorators.context.dip(dp)
    }
}
