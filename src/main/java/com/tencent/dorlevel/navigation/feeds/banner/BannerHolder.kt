package com.tencent.dorlevel.navigation.feeds.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R

/**
 * One page of the recommend banner: its image (layout banner_item_layout).
 */
class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: SimpleDraweeView = itemView.findViewById(R.id.banner_image)

    fun getImageView(): SimpleDraweeView = imageView
}
