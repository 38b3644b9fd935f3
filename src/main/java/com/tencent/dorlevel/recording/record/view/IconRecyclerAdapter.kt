/*
 * Shows each PictureInfo in the given list as a 45dp icon cell in a RecyclerView, and reports icon
 * taps to an optional listener along with the item's position. Each bind loads the picture file as
 * an image and sets the tag's visibility from the item's voice segments. Click handlers are
 * attached on bind and removed when a holder is recycled.
 */
package com.tencent.dorlevel.recording.record.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.voicecontroller.data.PictureInfo
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.UrlUtil

class IconRecyclerAdapter(private val dataSource: List<PictureInfo>) : RecyclerView.Adapter<IconRecyclerAdapter.ViewHolder>() {

    /**
     * While null, taps on icons do nothing.
     */
    var onItemClickListener: OnGalleryItemClickListener? = null;

    companion object {
        /**
         * Computed once, then passed on every bind as the requested image size.
         */
        private val DEFAULT_WIDTH = ConvertUtil.dp2px(45f)
        private val DEFAULT_HEIGHT = ConvertUtil.dp2px(45f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.icon_gallery, parent, false)

        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pictureInfo = dataSource[position]
        ImageLoader.load(holder.icon, UrlUtil.toUri(pictureInfo.picfile), DEFAULT_WIDTH, DEFAULT_HEIGHT)

        holder.icon.setOnClickListener {
            // Reports the position captured when this holder was bound.
            onItemClickListener?.onItemClick(it,position)
        }

        // The tag is shown when any voice segment of the picture has type 1
        holder.daxiTag.visibility = if (pictureInfo.dataarray.any { it.type == 1 }) View.VISIBLE else View.GONE
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Drops the handler and its captured position, so a recycled holder reports nothing until
        // it is bound again.
        holder.icon.setOnClickListener(null)
    }

    override fun getItemCount() = dataSource.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are found once per holder, so binds reuse them without searching the layout
         * again.
         */
        val icon: SimpleDraweeView = itemView.findViewById(R.id.iv_photo)
        val daxiTag: View = itemView.findViewById(R.id.daxi_tag)
    }
}
