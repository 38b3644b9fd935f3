/*
 * Backs a looping image banner: when there is more than one item it adds one extra page at each
 * end, maps each adapter position back to a real item, and binds that item's image and click
 * callback. Size, radius and drawables are read when holders are created, so set them before views
 * are made.
 */
package com.tencent.dorlevel.widget.banner

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.utils.ImageLoader
import android.graphics.drawable.Drawable

class LoopBannerAdapter<T : BaseLoopBannerItem> : RecyclerView.Adapter<LoopBannerAdapter.BannerHolder>() {

    // data
    private val items = ArrayList<T>()
    // ui
    var width = 0
    var height = 0
    var radius = 0f
    var loadingDrawable: Drawable? = null
    var failureDrawable: Drawable? = null
    // callback
    var callback: LoopBannerCallback? = null


    fun setData(list: ArrayList<T>) {
        items.clear()
        items.addAll(list)
        // The items are copied in and the whole list is refreshed, so later changes to the passed
        // list are not seen.
        notifyDataSetChanged()
    }

    fun getData(index: Int): T? {
        return items.getOrNull(index)
    }

    // Maps an adapter position to an item index; positions 0 and count + 1 are the wrap-around copies.
    fun getInnerPosition(outerPosition: Int): Int {
        val count = getInnerCount()
        // With 3 items the positions are 0..4, so 0 maps to 2, 4 maps to 0 and 2 maps to 1. With
        // one item, position 0 maps to 0.
        return when (outerPosition) {
            0 -> count - 1
            count + 1 -> 0
            else -> outerPosition - 1
        }
    }

    fun getInnerCount(): Int = items.size

    override fun getItemCount(): Int {
        // Only lists of two or more get the two wrap-around pages, so a single item is shown once.
        return if (getInnerCount() > 1) getInnerCount() + 2 else getInnerCount()
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val innerPosition = getInnerPosition(position)
        val item = getData(innerPosition)
        // An index outside the items leaves the holder unbound.
        item?.let {
            ImageLoader.displayImage(holder.imgView, Uri.parse(item.imageUrl), width, height)
            // The real index is reported, so a tap on a wrap-around page gives the same index as
            // its original.
            holder.imgView.setOnClickListener { callback?.onItemClick(innerPosition, item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val imgView = SimpleDraweeView(parent.context)
        val roundingParams = RoundingParams.fromCornersRadius(radius)
        imgView.hierarchy.roundingParams = roundingParams
        if (width > 0 && height > 0) imgView.aspectRatio = width.toFloat() / height
        loadingDrawable?.let { imgView.hierarchy?.setPlaceholderImage(it) }
        failureDrawable?.let { imgView.hierarchy?.setFailureImage(it) }
        imgView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerHolder(imgView)
    }

    class BannerHolder(val imgView: SimpleDraweeView) : RecyclerView.ViewHolder(imgView)
}
