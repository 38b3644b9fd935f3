package com.tencent.dorlevel.zip

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File

/**
 * The feedback screen's picture grid: one square cell per picture path, with a remove mark in its
 * corner. A tap on the picture calls onItemClick, a tap on the mark onItemRemove (the screen
 * removes the path from its list).
 */
class CIOAdapter(private val context: Context, private val data: List<String>) :
        RecyclerView.Adapter<CIOAdapter.ImageHolder>() {

    interface OnItemActionListener {
        fun onItemClick(position: Int)
        fun onItemRemove(position: Int)
    }

    private var listener: OnItemActionListener? = null

    fun setOnItemActionListener(listener: OnItemActionListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val size = parent.measuredWidth / 3
        val cell = FrameLayout(context)
        cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                if (size > 0) size else ViewGroup.LayoutParams.WRAP_CONTENT)
        val image = SimpleDraweeView(context)
        image.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        cell.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val remove = ImageView(context)
        remove.setImageResource(android.R.drawable.ic_delete)
        cell.addView(remove, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        return ImageHolder(cell, image, remove)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val path = data[position]
        holder.image.setImageURI(if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path))
        holder.image.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener?.onItemClick(current)
            }
        }
        holder.remove.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener?.onItemRemove(current)
            }
        }
    }

    override fun getItemCount(): Int = data.size

    class ImageHolder(itemView: View, val image: SimpleDraweeView, val remove: ImageView) :
            RecyclerView.ViewHolder(itemView)
}
