/*
 * Binds a comic's section catalog into a paged RecyclerView using one of two layouts, picked by
 * showScene. The classic layout is an inflated row with a cover, a title with badges, a lock, a
 * read mask and a reading marker. The compact layout is a tile built in code that shows the
 * section index and a lock. View creation and binding both branch on showScene, so each binder
 * finds the views its matching creator built. Binding reads the mutable currentSectionId and
 * cacheSectionList, and clicks go to mOnViewClickListener with the item and the holder's position.
 */
package com.tencent.dorlevel.reader.catalog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.common.paging.BasePagingAdapter
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.VerticalImageSpan
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.widget.LaputaViewHolder

class MangaCatalogAdapter(
    val comicId: String,
    currentSectionId: String,
    private val showScene: Int) : BasePagingAdapter<BaseData>(BaseApplicationLike.getBaseApplication().application, DIFF_CALLBACK) {

    companion object {
        /**
         * Each dp size is converted to pixels once, when the companion object loads;
         * PURE_ITEM_HEIGHT fixes every compact tile at 50dp tall.
         */
        private val PURE_ITEM_HEIGHT = ConvertUtil.dp2px(50f)
        /**
         * The margin is applied on all four sides of a compact tile, so two neighbouring tiles end
         * up 10dp apart (5 + 5).
         */
        val MARGIN = ConvertUtil.dp2px(5f)
        private val PURE_ITEM_LOCK_WIDTH = ConvertUtil.dp2px(20f)
        private val PURE_ITEM_LOCK_HEIGHT = ConvertUtil.dp2px(15f)
        const val PURE_ITEM_TEXT_DP = 15f

        /**
         * Items are matched by sectionID and their contents are compared with equals; an item that
         * is not a MangaCatalogInfo yields null here.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BaseData>() {
            override fun areContentsTheSame(oldItem: BaseData, newItem: BaseData): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: BaseData, newItem: BaseData): Boolean {
                // Two non-catalog items both give null == null, so they count as the same item.
                return (oldItem as? MangaCatalogInfo)?.sectionID == (newItem as? MangaCatalogInfo)?.sectionID
            }
        }
    }

    /**
     * This is read at bind time for the highlight, the read mask and the reading marker; rows that
     * are already bound keep their old look until they are rebound.
     */
    var currentSectionId = currentSectionId
    /**
     * While this is null, no row gets the downloaded badge; when set, it is scanned linearly by
     * sectionID on every classic bind.
     */
    var cacheSectionList: ArrayList<MangaCatalogInfo>? = null

    /**
     * The bounds are set to the intrinsic size so the image span has a size to lay out with; one
     * drawable instance is shared by every row.
     */
    val freeLimitedDrawable = context.resources.getDrawable(R.drawable.reader_catalog_free_for_limited_time).also {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }
    val downloadedDrawable = context.resources.getDrawable(R.drawable.reader_catalog_downloaded).also {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }
    val buyedDrawable = context.resources.getDrawable(R.drawable.reader_catalog_buyed).also {
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }

    override fun onBindViewHolder(holder: LaputaViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is a constant, so all rows share one view pool and the layout choice rests
        // only on showScene.
        return 0x44
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): LaputaViewHolder {
        // showScene 0 is the classic list, anything else the compact grid of section numbers
        return if (showScene == 0) {
            LaputaViewHolder(LayoutInflater.from(context).inflate(R.layout.reader_catalog_item, parent, false))
        } else {
            // Child order matters: the TextView is added at index 0 and the lock at index 1, and
            // setPureViewHolder looks them up by those indexes.
            val layout = RelativeLayout(context)
            layout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    PURE_ITEM_HEIGHT).also { it.setMargins(MARGIN, MARGIN, MARGIN, MARGIN) }

            val textView = TextView(layout.context)
            textView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, PURE_ITEM_TEXT_DP)
            textView.setTextColor(Color.RED)
            textView.gravity = Gravity.CENTER
            textView.setBackgroundResource(R.drawable.pure_reader_catalog_item_red_bg)
            layout.addView(textView)

            val lockImg = ImageView(layout.context)
            // The lock is pinned to the bottom-end corner at 20x15dp, inset 1dp from the edges and
            // padded 2dp inside.
            val lockParams = RelativeLayout.LayoutParams(PURE_ITEM_LOCK_WIDTH, PURE_ITEM_LOCK_HEIGHT).also {
                lockImg.setPadding(ConvertUtil.dp2px(2f), ConvertUtil.dp2px(2f), ConvertUtil.dp2px(2f), ConvertUtil.dp2px(2f))
                it.addRule(RelativeLayout.ALIGN_PARENT_END)
                it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                it.rightMargin = ConvertUtil.dp2px(1f)
                it.bottomMargin = ConvertUtil.dp2px(1f)
            }
            lockImg.setBackgroundResource(R.drawable.shape_round_lock_bg_rect)
            lockImg.setImageResource(R.drawable.reader_catalog_item_lock)
            lockImg.layoutParams = lockParams
            layout.addView(lockImg)

            LaputaViewHolder(layout)
        }
    }

    fun bindItem(holder: LaputaViewHolder, position: Int) {
        if (showScene == 0) {
            setClassicViewHolder(holder, position)
        } else {
            setPureViewHolder(holder, position)
        }
    }

    private fun setPureViewHolder(holder: LaputaViewHolder, position: Int) {
        val item = getItem(position)
        if (item !is MangaCatalogInfo) return

        val rootView = holder.itemView as? ViewGroup
        val textView = rootView?.getChildAt(0) as? TextView

        // holder.adapterPosition is read at click time, not at bind time, so it reflects moves
        // since binding and can be RecyclerView.NO_POSITION once the row is removed.
        holder.itemView.setOnClickListener { mOnViewClickListener?.onViewClick(it, item, holder.adapterPosition) }
        textView?.text = item.sectionIndex.toString()

        // Both branches set the colour and background because recycled tiles keep whatever state
        // they were last given.
        if (item.sectionID == currentSectionId) {
            textView?.setTextColor(Color.RED)
            textView?.setBackgroundResource(R.drawable.pure_reader_catalog_item_red_bg)
        } else {
            textView?.setTextColor(Color.BLACK)
            textView?.setBackgroundResource(R.drawable.pure_reader_catalog_item_black_bg)
        }

        val lockImg = (holder.itemView as? ViewGroup)?.getChildAt(1) as? ImageView
        // The lock's visibility follows permission != 1.
        lockImg?.setVisibility(item.permission != 1)
    }

    private fun setClassicViewHolder(holder: LaputaViewHolder, position: Int) {
        val item = getItem(position)
        if (item !is MangaCatalogInfo) return

        holder.itemView.setOnClickListener { mOnViewClickListener?.onViewClick(it, item, holder.adapterPosition) }

        val coverHasReadView = holder.findView<View>(R.id.reader_catalog_item_cover_mask)
        val titleView = holder.findView(R.id.reader_catalog_item_title) as TextView
        val lockImg = holder.findView(R.id.reader_catalog_item_lock) as ImageView
        val descView = holder.findView(R.id.reader_catalog_item_desc) as TextView
        val coverImg = holder.findView(R.id.reader_catalog_item_cover) as SimpleDraweeView
        val tipsView = holder.findView(R.id.permission_tip) as TextView

        // The cover is requested at the catalog item's cover dimensions.
        ImageLoader.load(coverImg, ImageUrlUtils.getCoverUrl(item.sectionCover),
                context.resources.getDimensionPixelSize(R.dimen.manga_catalog_item_cover_width),
                context.resources.getDimensionPixelSize(R.dimen.manga_catalog_item_cover_height))
        descView.text = item.sectionTitle
        (holder.findView(R.id.reader_catalog_item_count) as TextView).text = "${item.totalPage}格"
        // The lock follows canRead inverted, unlike the compact tile, which uses permission.
        lockImg.setVisibility(item.canRead.not())
        setTitleAndPermissionTips(titleView, tipsView, item)
        setHasReadUI(coverHasReadView, titleView, descView, item)
        setCurrentSectionUI(holder, item)
    }

    private fun setHasReadUI(hasReadView: View, titleView: TextView, descView: TextView, data: MangaCatalogInfo) {
        // Only read sections other than the current one are dimmed; the current section keeps its
        // normal colours even when isRead is set, because it shows the reading marker instead.
        if (data.isRead != 0 && data.sectionID != currentSectionId) {
            hasReadView.visibility = View.VISIBLE
            titleView.setTextColor(context.resources.getColor(R.color.catalog_section_text_color_has_read))
            descView.setTextColor(context.resources.getColor(R.color.catalog_section_text_color_has_read))
        } else {
            hasReadView.visibility = View.GONE
            titleView.setTextColor(context.resources.getColor(R.color.catalog_section_title_color))
            descView.setTextColor(context.resources.getColor(R.color.catalog_section_desc_color))
        }

    }

    private fun setTitleAndPermissionTips(titleView: TextView, permissionTipsView: TextView, data: MangaCatalogInfo) {
        // The section counts as downloaded when its sectionID appears in cacheSectionList.
        val downloaded = cacheSectionList?.firstOrNull { it.sectionID == data.sectionID } != null
        val freeLimitedTime = data.isFreeForLimitedTime()
        val buyed = data.isPay == 1
        val title = SpannableStringBuilder(data.sectionName)
        // last marks where the text ended before each tag was appended. The span starts at last +
        // 1 to skip the space, so the image covers only the bracketed placeholder. For example,
        // with "Ch 3" (length 4), appending " [download]" gives length 15, and the span covers
        // 5..15.
        var last = title.length

        if (downloaded) { // 已经下载
            title.append(" [download]")
            title.setSpan(VerticalImageSpan(downloadedDrawable), last + 1, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = title.length
        }

        if (buyed) {
            title.append(" [buyed]")
            title.setSpan(VerticalImageSpan(buyedDrawable), last + 1, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = title.length
        }

        // The free badge is dropped only when the section is both downloaded and bought; with
        // downloaded true and buyed false, it still shows.
        if (freeLimitedTime && (downloaded.not() || buyed.not())) { // 限时免费
            title.append(" [free]")
            title.setSpan(VerticalImageSpan(freeLimitedDrawable), last + 1, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        titleView.text = title

        // Tips show only when no badge condition holds and the tips text is non-empty; otherwise
        // the view is hidden, which also clears a recycled row.
        val permissionShow = (buyed || downloaded || freeLimitedTime).not() && TextUtils.isEmpty(data.permissionTips).not()
        if (permissionShow) {
            permissionTipsView.visibility = View.VISIBLE
            permissionTipsView.text = data.permissionTips
        } else {
            permissionTipsView.visibility = View.GONE
        }
    }

    private fun setCurrentSectionUI(holder: LaputaViewHolder, data: MangaCatalogInfo) {
        val readingLayout = holder.findView(R.id.reader_catalog_item_reading) as RelativeLayout
        // The reading marker appears only on the row whose sectionID equals currentSectionId.
        if (data.sectionID == currentSectionId) {
            readingLayout.visibility = View.VISIBLE
        } else {
            readingLayout.visibility = View.GONE
        }
    }
}
