/*
 * Shows video sections in a grid of SERIES_COLUMN_COUNT columns, with a sorter control that
 * switches between the original order and a reversed copy. data holds the original list.
 * onDataListSet caches the reversed copy and pushes whichever order reverseLayout selects into the
 * adapter's sectionList, which binding, getSectionList and isLastSection read.
 * currentSelectedIndex is a position in the displayed list. Toggling the sorter mirrors it, so it
 * still points at the same section. nextSectionIndex and isLastSection step through the original
 * order, translated into displayed positions.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.widget.common.GridSpaceItemDecoration

class VideoSeriesGridView : VideoPanelView<VideoSeriesGridView.ViewHolder, VideoSeriesGridView.SeriesAdapter, VideoSection>, View.OnClickListener {

    /**
     * When true, the grid shows reversedSectionList instead of data.
     */
    private var reverseLayout = false

    /**
     * Rebuilt only in onDataListSet, so it matches data only while data is set through that path.
     */
    private var reversedSectionList: List<VideoSection>? = null

    private var seriesInfoView: TextView? = null

    var seriesSorter: TextView? = null
    /**
     * Called after the list, label and selected index have already been switched.
     */
    var sortClickListener: OnClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initialize(rootView: View) {
        seriesInfoView = rootView.findViewById(R.id.series_info)
        seriesSorter = rootView.findViewById(R.id.series_sorter)
        // Uses the same column count as the GridLayoutManager so the spacing lines up with the
        // columns.
        list.addItemDecoration(
                GridSpaceItemDecoration(SERIES_COLUMN_COUNT, resources.getDimensionPixelSize(R.dimen.video_series_item_space), false))
        seriesSorter?.setOnClickListener(this)
    }

    override fun getViewAdapter(): SeriesAdapter  = SeriesAdapter()

    override fun getRootLayoutResId(): Int = R.layout.video_series_view

    override fun getLayoutManager(): GridLayoutManager = GridLayoutManager(context, SERIES_COLUMN_COUNT)

    override fun onClick(v: View?) {
        // The flag is flipped first so setSorterState and resetDataList both see the new mode. The
        // selected index is then mirrored: with 10 sections, index 2 becomes 10 - 1 - 2 = 7, which
        // is the same section in the other order.
        reverseLayout = !reverseLayout
        setSorterState(reverseLayout)
        if (reverseLayout) {
            resetDataList(reversedSectionList)
        } else {
            resetDataList(data)
        }
        // change current selected index
        data?.let { currentSelectedIndex = it.size - 1 - currentSelectedIndex }
        sortClickListener?.onClick(v)
    }

    /**
     * The current sort mode is kept across data updates, and the reversed copy is rebuilt from
     * each new list.
     */
    override fun onDataListSet(list: List<VideoSection>?) {
        reversedSectionList = list?.reversed()
        resetDataList(if (reverseLayout) reversedSectionList else list)
    }

    /**
     * Lets the inherited panel code read sections in displayed order.
     */
    override fun dataList(): List<VideoSection>? = if (reverseLayout) reversedSectionList else data

    fun getSectionList(): List<VideoSection>? {
        // Returns the list that resetDataList last pushed, so it is already in displayed order.
        return (adapter as SeriesAdapter).getSectionList()
    }

    /**
     * In reversed mode the next section sits one position earlier. For example, displayed index 3
     * gives 2.
     */
    fun nextSectionIndex(): Int = if (reverseLayout) currentSelectedIndex - 1 else currentSelectedIndex + 1

    fun isLastSection(index: Int): Boolean {
        val sectionList = getSectionList()
        // With 5 sections the last index is 4 in normal order and 0 in reversed order. A null or
        // empty list always counts as last.
        val lastIndex = if (reverseLayout) 0 else (sectionList?.size ?: 0) - 1
        return sectionList.isNullOrEmpty() || index == lastIndex
    }

    private fun resetDataList(list: List<VideoSection>?) {
        (adapter as SeriesAdapter).setSectionList(list)
        // The count label shows 0 for a null list.
        seriesInfoView?.text = context.getString(R.string.video_series_info, list?.size ?: 0)
        (adapter as SeriesAdapter).notifyDataSetChanged()
    }

    /**
     * Sets the text view's selected flag as well as its color.
     */
    override fun setSelectState(vh: ViewHolder, isSelected: Boolean) {
        if (isSelected) {
            vh.itemText.isSelected = true
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_selected_text_color))
        } else {
            vh.itemText.isSelected = false
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_text_color))
        }
    }

    private fun setSorterState(isAscending: Boolean) {
        if (isAscending) {
            seriesSorter?.text = context.getString(R.string.video_series_sorter_ascending)
        } else {
            seriesSorter?.text = context.getString(R.string.video_series_sorter_descending)
        }
        // Callers pass reverseLayout here, so the ascending label and the selected flag show while
        // the reversed list is displayed.
        seriesSorter?.isSelected = isAscending
    }

    inner class SeriesAdapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * The displayed list, which is either data or its reversed copy.
         */
        private var sectionList: List<VideoSection>? = null

        fun setSectionList(list: List<VideoSection>?) {
            sectionList = list
        }

        fun getSectionList(): List<VideoSection>? = sectionList

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val section = sectionList?.getOrNull(position)
            holder.itemText.text = section?.videoIndex?.toString()
            // permission bit 8 marks a VIP section
            if (((section?.permission ?: 0) and 8) > 0) {
                holder.vipText.setVisibility(true)
            } else {
                holder.vipText.setVisibility(false)
            }
            // A missing section or a null isSelected value is drawn as unselected.
            setSelectState(holder, section?.isSelected ?: false)
            holder.itemText.setOnClickListener {
                // The index is updated before the listener runs, so the listener sees the tapped
                // displayed position.
                currentSelectedIndex = position
                onItemClickListener?.onItemClick(null, this@VideoSeriesGridView, position, getItemId(position))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_series_list_item, null))
        }

        override fun getItemCount(): Int {
            // A null list shows no cells.
            return sectionList?.size ?: 0
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemText: TextView = itemView.findViewById(R.id.series_item)
        val vipText: TextView = itemView.findViewById(R.id.tv_vip)
    }

    companion object {
        /**
         * Shared by the layout manager and the spacing decoration, so both change together.
         */
        private const val SERIES_COLUMN_COUNT = 4
    }
}
