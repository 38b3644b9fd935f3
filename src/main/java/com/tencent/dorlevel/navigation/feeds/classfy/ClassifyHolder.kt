/*
 * Looks up the views of one base_comic_item row once, when the holder is created. ClassifyAdapter
 * can then refill them on every bind without searching again.
 */
package com.tencent.dorlevel.navigation.feeds.classfy

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R

/**
 * 分类界面 item viewholder
 *
 */
class ClassifyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The row's root view. The adapter sets its click listener and reads drawables through its
     * resources.
     */
    val item = itemView

    val cover: SimpleDraweeView = itemView.findViewById(R.id.comic_cover)
    val name: TextView = itemView.findViewById(R.id.comic_item_name)
    val itemShadow: View = itemView.findViewById(R.id.comic_cover_shadow)
    val collectCount: TextView = itemView.findViewById(R.id.comic_cover_count)
    val itemDesc: TextView = itemView.findViewById(R.id.comic_item_desc)
}
