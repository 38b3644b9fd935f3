package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.app.Activity
import android.net.Uri
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.list.framework.AbstractViewHolder
import com.tencent.dorlevel.navigation.recommend.FeedOperationHelper
import com.tencent.dorlevel.navigation.recommend.OnNegativeFeedbackSendListener
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.ViewUtil
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.PostData

/** The negative feedback of a feed row, and the text a post row shows. */
object FeedImageBinder {
    /**
     * The text a post row of list [dataFrom] shows for [text] of a post made at [time] (seconds):
     * the text as it is; no list of this version shows more beside it.
     */
    fun formatText(dataFrom: Int, text: CharSequence, time: Long): CharSequence = text

    /** A picture to load: its address, the size to decode it at, and whether it is a GIF. */
    data class FeedImgParams(val url: String, val width: Int, val height: Int, val isGif: Boolean = false)

    /** The pictures a picture post row shows: the post's list pictures. */
    fun getCoverList(data: PostData): List<PostData.Image> = data.imageList

    /** Keeps the post's picture [count] on [view] (its tag). */
    fun setPicCount(count: Int, view: View) {
        view.tag = count
    }

    /** Loads the picture of [params] into [view] at the given size (a GIF plays as Fresco's loader plays it). */
    fun loadImage(view: SimpleDraweeView, params: FeedImgParams) {
        FrescoUtil.load(view, Uri.parse(params.url), params.width, params.height)
    }

    /**
     * Offers "not interested" for [data] at [view]; when sent, the page showing the row (when it
     * takes negative feedback) removes the item. [recommendItem]: the row is of a single-row
     * recommend list, whose menu opens under its anchor.
     */
    fun bind(view: View, data: BaseData, viewHolder: AbstractViewHolder, activity: Activity, recommendItem: Boolean) {
        val listener = (viewHolder as? BaseViewHolder<*>)?.channelPage as? OnNegativeFeedbackSendListener ?: return
        FeedOperationHelper.showNegativeFeedback(activity, data, listener,
                FeedOperationHelper.FeedActionConfig(view, recommendItem, ViewUtil.getLocationOnScreen(view)))
    }
}
