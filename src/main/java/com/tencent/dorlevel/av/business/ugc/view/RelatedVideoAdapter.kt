package com.tencent.dorlevel.av.business.ugc.view

import android.view.ViewGroup
import com.tencent.dorlevel.adapter.plugin.BaseAdapterPlugin
import com.tencent.dorlevel.list.base.BasePluginAdapter
import com.tencent.dorlevel.view.data.PostData

/**
 * Related videos of the replay screen: vertical cards (cover above the title) or horizontal
 * cards (cover beside the title), switched by [isVertical].
 */
class RelatedVideoAdapter : BasePluginAdapter<PostData, BaseRelatedVideoViewHolder>() {

    var isVertical = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    fun addPlugin(plugin: BaseAdapterPlugin<PostData>) {
        plugins.addPlugin(plugin)
    }

    override fun getItemViewType(position: Int): Int = if (isVertical) TYPE_VERTICAL else TYPE_HORIZONTAL

    override fun doOnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRelatedVideoViewHolder {
        return if (viewType == TYPE_VERTICAL) {
            RelatedVerticalVideoViewHolder(RelatedVerticalVideoItemView(parent.context))
        } else {
            RelatedHorizontalVideoViewHolder(RelatedHorizontalVideoItemView(parent.context))
        }
    }

    override fun doOnBindViewHolder(holder: BaseRelatedVideoViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bindData(getItem(position))
    }

    companion object {
        private const val TYPE_HORIZONTAL = 0
        private const val TYPE_VERTICAL = 1
    }
}
