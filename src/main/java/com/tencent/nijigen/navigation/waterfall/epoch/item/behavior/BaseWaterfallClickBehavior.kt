package com.tencent.nijigen.navigation.waterfall.epoch.item.behavior

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.feedlist.holder.BaseViewHolder
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.view.data.PostData
import com.tencent.nijigen.R

/**
 * The waterfall cells' behaviour: a tap on a cell's view is handed on by the view (picture, video
 * cover, like; any other view is the cell itself); the list's channel is the one of the cell last
 * tapped or shown.
 */
open class BaseWaterfallClickBehavior : BaseFeedBehavior<PostData>() {
    override fun onViewClick(view: View?, holder: RecyclerView.ViewHolder?) {
        keepChannel(holder)
        super.onViewClick(view, holder)
    }

    override fun onViewClick(view: View, data: PostData, position: Int, activity: Activity) {
        when (view.id) {
            R.id.waterfall_image -> onImageClick(view, data, position, activity)
            R.id.video_cover -> onVideoCoverClick(view, data, position, activity)
            R.id.prise -> onPriseClick(view, data, position, activity)
            else -> onItemViewClick(view, data, position, activity)
        }
    }

    override fun onExposure(list: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        keepChannel(viewHolder)
    }

    open fun onImageClick(view: View, data: PostData, position: Int, activity: Activity) {
    }

    open fun onPriseClick(view: View, data: PostData, position: Int, activity: Activity) {
    }

    open fun onVideoCoverClick(view: View, data: PostData, position: Int, activity: Activity) {
    }

    protected fun getPostData(holder: RecyclerView.ViewHolder?): PostData? = findData(holder)

    private fun keepChannel(holder: RecyclerView.ViewHolder?) {
        (holder as? BaseViewHolder<*>)?.getChannelPage()?.getChannelModel()?.let { setChannelModel(it) }
    }
}
