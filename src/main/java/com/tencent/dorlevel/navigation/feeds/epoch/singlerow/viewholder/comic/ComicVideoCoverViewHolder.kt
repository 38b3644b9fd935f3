/*
 * Binds a comic feed item as one wide cover image with an optional title. Each bind resets the
 * placeholder and failure drawables and sizes the request from the screen width. It then logs the
 * cover URL, hands it to FeedImageBinder and shows or hides the title. Subclasses reuse this
 * binding and add their own bottom row and click targets.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.comic

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper.FeedImageBinder.FeedImgParams
import com.tencent.dorlevel.utils.AppStateUtils
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.view.logTag
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper

open class ComicVideoCoverViewHolder(itemView: View) : BaseComicViewHolder(itemView) {


    override fun bindClick() {
        super.bindClick()
        bindViewClick(R.id.videoView)
    }

    override fun onBindData(data: ComicFeedItemData?) {
        super.onBindData(data)
        if (data == null) {
            return
        }

        val drawView = findView<SimpleDraweeView>(R.id.videoView)
        drawView.hierarchy?.apply {
            setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
        }
        drawView.hierarchy?.apply {
            setFailureImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_error_l))
        }
        // Full screen width less one side margin on each side, for example 1080 - 2 * 32 = 1016
        // px, which becomes 1219 px on tablets.
        var imgWidth = ConvertUtil.screenWidth() -
                ResourceUtil.getDimenInt(R.dimen.base_feeds_side_margin) * 2
        if (AppStateUtils.isTablet()) {
            imgWidth = (imgWidth * 1.2f).toInt()
        }
        // 0.5625 is 9/16, so a 1016 px width requests a height of 571 px after truncation.
        val imgHeight = imgWidth * 0.5625f
        val tag = logTag()
        val builder = StringOptimizer.obtainStringBuilder().
                append("url: ").append(data.cloudUrl)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(tag, builder.toString())
        // A null cloudUrl is passed on as an empty string; the load is not skipped.
        FeedImageBinder.loadImage(drawView, FeedImgParams(data.cloudUrl ?: "", imgWidth, imgHeight.toInt()))
        var visibility = View.VISIBLE
        val descView = findView<TextView>(R.id.titleView)
        // A blank or null title hides the view, so a recycled row does not keep an old title.
        if (!data.title.isNullOrBlank()) {
            descView.text = data.title
        } else {
            visibility = View.GONE
        }
        descView.visibility = visibility
    }
}
