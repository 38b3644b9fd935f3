/*
 * Feeds a RecyclerView from a list of ClassifyItemData entries. reSetData replaces the list and
 * redraws every row. Each row is inflated from base_comic_item and wrapped in a ClassifyHolder.
 * bindItem then fills the row. It sizes the cover by how many items there are, picks an icon by
 * kind and sets the texts. It reports an exposure event and sets up a click that opens the item's
 * url, reports the click and notifies outerClickListener.
 */
package com.tencent.dorlevel.navigation.feeds.classfy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.reportEvent
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.view.OnViewClickListener

/**
 * 通用分类列表
 *
 */
class ClassifyAdapter(val context: Context,
                      val outerClickListener: OnViewClickListener?): RecyclerView.Adapter<ClassifyHolder>() {
    /**
     * Owned by the adapter, and only reSetData changes it. Its size also sets row height, which
     * cover image is used and the tag string.
     */
    private var classifyData = ArrayList<ClassifyItemData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyHolder {
        return createItemHolder(parent, viewType)
    }

    override fun getItemCount(): Int = classifyData.size

    override fun onBindViewHolder(holder: ClassifyHolder, position: Int) = bindItem(holder, position)

    private fun createItemHolder(parent: ViewGroup, viewType: Int): ClassifyHolder {
        val inflatedView = LayoutInflater.from(context) .inflate(R.layout.base_comic_item, parent, false)
        return ClassifyHolder(inflatedView)
    }

    /**
     * getOrNull skips binding when pos is out of range. With exactly 4 items the cover is 96dp and
     * the shadow 30dp. With any other count, such as 3 or 6, they are 150dp and 35dp.
     */
    private fun bindItem(holder: ClassifyHolder, pos: Int) {
        classifyData.getOrNull(pos)?.apply {
            val height = if (classifyData.size == 4) 96F else 150F
            val shadowHeight = if (classifyData.size == 4) 30F else 35F

            holder.cover.layoutParams= holder.cover.layoutParams.apply {
                this.height = ConvertUtil.dp2px(height, context)
            }
            holder.itemShadow.layoutParams = holder.itemShadow.layoutParams.apply {
                this.height = ConvertUtil.dp2px(shadowHeight, context)
            }
            holder.collectCount.visibility = View.VISIBLE
            val imageW: Float
            // Kind 0 gets the rank icon. Every other kind gets the video-play icon next to the
            // count.
            if (kind == 0) {
                val icon = holder.item.resources.getDrawable(R.drawable.classify_item_rank_icon)
                holder.collectCount.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                imageW = 0.75F
            } else {
                val icon = holder.item.resources.getDrawable(R.drawable.classify_item_video_play_icon)
                holder.collectCount.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                imageW = 1.78F
            }
            // With exactly 4 items, the shortCover URL is loaded to suit the shorter 96dp cover.
            val cover = if (classifyData.size == 4) shortCover else this.cover
            ImageLoader.loadImage(holder.cover, ImageUrlUtils.formatUrl(cover))
            holder.name.text = name

            bindDescribe(this, holder)

            holder.collectCount.text = ConvertUtil.number2String(playNumber)

            // The listener is set again on every bind. A recycled holder therefore always acts on
            // the item and pos it was last bound to.
            holder.item.setOnClickListener {
                HybridHelper.openHybridActivity(this@ClassifyAdapter.context, url)

                // 点击上报
                ReportManager2.reportEvent(
                    labelId = page_Id,
                    cmd = "",
                    sourceType = "",
                    artInfo = reportExt1,
                    updateStatus = reportExt2,
                    operType = if (reportFlag) "" else "",
                    articleId = reportExt3,
                    tagId = reportExt4,
                    seriesId = generateTagString())

               // Called after the hybrid page opens and the click is reported. It is skipped when
               // no listener was given.
               outerClickListener?.onViewClick(it, this, pos)
            }

            // 曝光上报
            ReportManager2.reportEvent(
                labelId = page_Id,
                cmd = "",
                sourceType = "",
                artInfo = reportExt1,
                updateStatus = reportExt2,
                operType = if (reportFlag) "" else "",
                articleId = reportExt3,
                tagId = reportExt4)
            // The exposure is reported on every bind, so an item that scrolls back into view is
            // reported again.
            outerClickListener?.onViewShown("", pos, 0, this)
        }
    }

    /**
     * Maps the list size to a tag: 3 gives "1", 4 gives "3", 6 gives "2", and any other size gives
     * an empty string. The click report passes it as seriesId.
     */
    fun generateTagString(): String {
        return when (classifyData.size) {
            3 -> "1"
            4 -> "3"
            6 -> "2"
            else -> ""
        }
    }

    /**
     * Type 1 shows the update string, type 4 shows desc, and every other type shows the joined
     * labels. Null or blank text sets itemDesc to GONE, so it takes no space.
     */
    private fun bindDescribe(classifyItemData: ClassifyItemData, holder: ClassifyHolder) {
        (when (classifyItemData.type) {
            1 -> generateUpdateString(classifyItemData)
            4 -> classifyItemData.desc
            else -> joinLabels(classifyItemData)
        })?.takeIf { it.isNotBlank() }?.apply {
            holder.itemDesc.visibility = View.VISIBLE
            holder.itemDesc.text = this
        } ?: run {
            holder.itemDesc.visibility = View.GONE
        }
    }

    /**
     * Puts "/" only between labels, never at the end: ["a","b","c"] gives "a/b/c". Null or empty
     * labels give "", which hides the description.
     */
    private fun joinLabels(classifyItemData: ClassifyItemData): String {
        val builder = StringBuilder()
        val labelCount = classifyItemData.labels?.size ?: 0
        classifyItemData.labels?.forEachIndexed { index, label ->
            builder.append(label)
            if (index < labelCount - 1) {
                // 添加斜杠
                builder.append("/")
            }
        }

        return builder.toString()
    }

    /**
     * Adds count after the update prefix. Kind 0 ends with '话' and any other kind with '集': count
     * 12 with kind 1 gives "12集".
     */
    private fun generateUpdateString(classifyItemData: ClassifyItemData): String {
        val updateString: String
        updateString = if (classifyItemData.updateStatus == 2) {
            ""
        } else {
            ""
        }

        val result = if (classifyItemData.kind != 0) {
            val builder = StringOptimizer.obtainStringBuilder()
                .append(updateString)
                .append(classifyItemData.count)
                .append('集')
            StringOptimizer.recycleStringBuilder(builder)
            builder.toString()
        } else {
            val builder = StringOptimizer.obtainStringBuilder()
                .append(updateString)
                .append(classifyItemData.count)
                .append('话')
            StringOptimizer.recycleStringBuilder(builder)
            builder.toString()
        }

        return result
    }

    /**
     * A null newData is ignored and the current rows stay. Otherwise the contents are copied into
     * the adapter's own list, so later changes to newData are not seen until the next call.
     */
    fun reSetData(newData: ArrayList<ClassifyItemData>?) {
        newData?.apply {
            classifyData.clear()
            classifyData.addAll(this)
            notifyDataSetChanged()
        }
    }

    companion object
}
