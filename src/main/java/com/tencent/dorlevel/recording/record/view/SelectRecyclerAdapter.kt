/*
 * Shows a list of nullable image Uris as 82dp square thumbnails, each with a checkbox overlay. The
 * adapter holds no selection state: onBindViewHolder asks onSelectState about each position, and
 * thumbnail taps go to onItemClickListener with the holder and position. The caller decides what
 * is selected. It can restyle a visible holder directly through the companion's setHolderSelected,
 * without a rebind.
 */
package com.tencent.dorlevel.recording.record.view

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import org.jetbrains.anko.backgroundResource

class SelectRecyclerAdapter(private val dataSource: List<Uri?>) : RecyclerView.Adapter<SelectRecyclerAdapter.ViewHolder>() {

    companion object {
        /**
         * These sizes are converted from dp to pixels once, when the companion is first used, and
         * are passed to ImageLoader as the target size.
         */
        private val DEFAULT_WIDTH = ConvertUtil.dp2px(82.0f)
        private val DEFAULT_HEIGHT = ConvertUtil.dp2px(82.0f)

        fun setHolderSelected(holder: SelectRecyclerAdapter.ViewHolder, isSelected: Boolean) {
            // Selected items show the checked mark and a fully opaque thumbnail
            if (isSelected) {
                holder.checkbox.backgroundResource =
                        R.drawable.btn_item_checked_red
                holder.thumbnail.alpha = 1.0f
            } else {
                holder.checkbox.backgroundResource =
                        R.drawable.btn_item_unchecked_hollow
                holder.thumbnail.alpha = 0.4f
            }
        }
    }

    var onItemClickListener: OnSelectItemClickListener? = null
    var onSelectState: OnSelectState? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_pic, parent, false)
        return SelectRecyclerAdapter.ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uri: Uri? = dataSource[position]
        ImageLoader.loadImage(holder.thumbnail, uri, DEFAULT_WIDTH, DEFAULT_HEIGHT)
        // A null onSelectState leaves every item shown as unselected.
        if (onSelectState?.isSelected(position) == true) {
            setHolderSelected(holder, true)
        } else {
            setHolderSelected(holder, false)
        }
        // The listener is replaced on each bind, so the position it reports is the one from the
        // latest bind of this holder.
        holder.thumbnail.setOnClickListener {
            onItemClickListener?.onItemClick(holder, position)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder keeps no tap handler from its old item until it is bound again.
        holder.thumbnail.setOnClickListener(null)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: SimpleDraweeView = itemView.findViewById(R.id.thumbnail)
        val checkbox: View = itemView.findViewById(R.id.checkbox)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    interface OnSelectItemClickListener {
        fun onItemClick(holder: SelectRecyclerAdapter.ViewHolder, position: Int)
    }

    interface OnSelectState {
        fun isSelected(position: Int): Boolean
    }
}
