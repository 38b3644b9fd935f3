/*
 * Inflates a publisher image cell and binds a PublisherImageData to it: the root view is sized to
 * the data's width and height, the cover is loaded into a drawee view at that size, and cover and
 * delete taps are wired up. Both taps go to the same OnViewClickListener with the same data and
 * position, so the receiver can tell them apart only by the clicked view. Binding looks up the
 * cover and delete ids, so it expects the view inflated by getItemView.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PublisherImageData
import com.tencent.dorlevel.widget.LaputaViewHolder

class PublisherImageItemBuilder : BaseItemBuilder<PublisherImageData>() {
    override fun getItemView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.publisher_image_item, parent, false)
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PublisherImageData, mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName: String, third_id: String, itemStyle: ItemStyle?) {
        val item = holder.itemView
        (item.layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
            if (width != data.width || height != data.height) {
                width = data.width
                height = data.height
                item.layoutParams = this
            }
        }

        holder.findView<SimpleDraweeView>(R.id.publisher_image_item_cover).apply {
            ImageLoader.loadImg(this, ImageLoader.toDrawableUri(data.coverUrl),
                data.width, data.height)
        }.setOnClickListener(CoverClickListener(mOnViewClickListener, data, holder))

        holder.findView<View>(R.id.publisher_image_item_delete).setOnClickListener(
            DeleteClickListener(mOnViewClickListener, data, holder))
    }

    private class DeleteClickListener(
        private val listener: OnViewClickListener?,
        private val data: PublisherImageData,
        private val holder: LaputaViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The position is read when the tap happens, not at bind time, so it reflects any move
            // since binding. A null listener makes the tap do nothing.
            listener?.onViewClick(view, data, holder.layoutPosition)
        }
    }

    private class CoverClickListener(
        private val listener: OnViewClickListener?,
        private val data: PublisherImageData,
        private val holder: LaputaViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener?.onViewClick(view, data, holder.layoutPosition)
        }
    }
}
