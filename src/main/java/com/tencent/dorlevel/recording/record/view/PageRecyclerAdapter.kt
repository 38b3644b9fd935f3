/*
 * Shows a list of pictures in a RecyclerView, each item held in one fixed-size box. The
 * constructor turns every source item into a Uri once, keeping list positions. Binding loads that
 * Uri into the item's drawee view at the current item size and attaches a click callback that
 * reports the position; recycling removes that callback. The box size comes from v2 and from, and
 * setItemSize can change it later, but views already created keep the layout size they were given.
 */
package com.tencent.dorlevel.recording.record.view

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.voicecontroller.data.PictureInfo
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.widget.drawable.RoundRectDrawable

class PageRecyclerAdapter<T>(originalDataSource: List<T>,
                             val v2: Boolean = false,
                             val from: Int = 0) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Screen height minus 277.5dp; e.g. if the screen is 2000px and dp2px(277.5f) gives 555,
         * this is 1445 and DEFAULT_WIDTH is round(1445 * 9 / 16) = 813.
         */
        private val CONTAINER_HEIGHT = ConvertUtil.screenHeight() - ConvertUtil.dp2px(277.5f)
        private val DEFAULT_HEIGHT = CONTAINER_HEIGHT
        val CONTAINER_HEIGHT_V2_H = ConvertUtil.screenHeight() - ConvertUtil.dp2px(342f)
        val CONTAINER_HEIGHT_V2_S = ConvertUtil.screenHeight() - ConvertUtil.dp2px(277f)
        private val DEFAULT_WIDTH = Math.round(CONTAINER_HEIGHT * 9f / 16)
        val DEFAULT_WIDTH_V2_H = Math.round(CONTAINER_HEIGHT_V2_H * 9f / 16)
        val DEFAULT_WIDTH_V2_S = Math.round(CONTAINER_HEIGHT_V2_S * 9f / 16)
        private val SCALED_HEIGHT_DIFF = ConvertUtil.dp2px(73f)
    }
    private val dataSource = ArrayList<Uri?>()
    var onItemClickListener: OnGalleryItemClickListener? = null

    /**
     * In v2 mode, from == 3 picks the taller V2_S box (only 277dp taken off) and any other value
     * picks V2_H (342dp taken off); width follows the same choice below.
     */
    private var itemHeight: Int = if (v2) {
        if (from != 3) {
            CONTAINER_HEIGHT_V2_H
        } else {
            CONTAINER_HEIGHT_V2_S
        }
    } else {
        CONTAINER_HEIGHT
    }

    private var itemWidth: Int = if (v2) {
        if (from != 3) {
            DEFAULT_WIDTH_V2_H
        } else {
            DEFAULT_WIDTH_V2_S
        }
    } else {
        DEFAULT_WIDTH
    }

    init {
        // Every source item adds exactly one entry, so indexes match the original list; unknown
        // types become null. A PictureInfo uses picurl when it is non-empty, otherwise picfile.
        originalDataSource.forEach { origin ->
            dataSource.add(when(origin) {
                is PictureInfo -> {
                    if (origin.picurl.isNotEmpty()){
                        ImageUrlUtils.getUri(origin.picurl)
                    }else{
                        ImageUrlUtils.getUri(origin.picfile)
                    }
                }
                is String -> {
                    ImageUrlUtils.getUri(origin)
                }
                is Uri -> {
                    origin
                }
                else -> {
                    null
                }
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts here and in onViewRecycled hold because createItemView is the only place
        // holders are made.
        bindItem(holder as ViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemView(parent, viewType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        unbindItem(holder as ViewHolder)
    }

    fun createItemView(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
        // Replaces the inflated layout size so every item gets the same fixed box.
        view.layoutParams.apply {
            width = itemWidth
            height = itemHeight
            view.layoutParams = this
        }
        val holder = ViewHolder(view)
        holder.cover.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        holder.cover.background = RoundRectDrawable().apply {
            setColor(Color.rgb(0, 14, 47))
            setRadius(ConvertUtil.dp2pxFloat(4f))
        }
        return holder
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        // The click listener keeps the position from bind time, so it reports that index until the
        // view is bound again.
        ImageLoader.load(holder.image, dataSource[position], itemWidth, itemHeight)
        holder.image.setOnClickListener {
            onItemClickListener?.onItemClick(it, position)
        }
    }

    fun unbindItem(holder: ViewHolder) {
        // Runs the base recycling step first, then clears the click listener so a recycled view
        // cannot report a stale position.
        super.onViewRecycled(holder)
        holder.image.setOnClickListener(null)
    }

    override fun getItemCount() = dataSource.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: SimpleDraweeView = itemView.findViewById(R.id.iv_photo)
        val cover: ImageView = itemView.findViewById(R.id.iv_photo_cover)
    }

    /**
     * The default width uses integer math and truncates: h = 1000 gives 9000 / 16 = 562, whereas
     * the companion values round, which would give 563.
     */
    fun setItemSize(h:Int, w:Int = h * 9/16) {
        itemHeight = h
        itemWidth = w
    }
}
