/*
 * Shows the episodes of a video series as a grid of numbered cells inside a panel whose list,
 * data, adapter and selection index come from VideoPanelView. initialize wires the header views
 * and the grid spacing, onDataListSet updates the episode count, and SeriesAdapter binds each
 * cell's number, VIP badge and selected styling from dataList(). Tapping the sorter reverses the
 * shared data in place, remaps the selected index so the same item stays selected, redraws the
 * grid and reports the new order through sortClickListener. Tapping a cell records its position as
 * the selection and forwards it to onItemClickListener.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.common.GridSpacingItemDecoration

class VideoSectionView(context: Context, @RecyclerView.Orientation orientation: Int = RecyclerView.HORIZONTAL, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : VideoPanelView<VideoSectionView.ViewHolder, VideoSectionView.SeriesAdapter, VideoSection>(context, orientation, attrs, defStyleAttr), View.OnClickListener {

    private var seriesInfoView: TextView? = null
    var seriesSorter: TextView? = null
    /**
     * Current sort toggle state; it is false until the sorter is first tapped, and each tap flips
     * it.
     */
    private var reversed = false
    var sortClickListener: OnSortClickListener? = null

    override fun initialize(rootView: View) {
        seriesInfoView = rootView.findViewById(com.tencent.dorlevel.R.id.series_info)
        seriesSorter = rootView.findViewById(com.tencent.dorlevel.R.id.series_sorter)
        // Uses the same column count as getLayoutManager so the spacing lines up with the grid's
        // columns.
        list.addItemDecoration(GridSpacingItemDecoration(getColumnCount(), resources.getDimensionPixelSize(com.tencent.dorlevel.R.dimen.video_series_item_space), false))
        seriesSorter?.setOnClickListener(this)
    }

    override fun getViewAdapter(): SeriesAdapter {
        return SeriesAdapter()
    }

    override fun getRootLayoutResId() = com.tencent.dorlevel.R.layout.video_series_view

    override fun getLayoutManager() = GridLayoutManager(context, getColumnCount())

    /**
     * Horizontal panels show 4 columns and vertical ones show 5.
     */
    private fun getColumnCount() = if (orientation == RecyclerView.HORIZONTAL) 4 else 5

    override fun onClick(v: View?) {
        reversed = !reversed
        setSorterState(reversed)
        // When data is null only the label changes and the listener is still told, so no reversal
        // or index remapping happens.
        data?.apply {
            reverse()
            // Keeps the same item selected after the reversal: with 10 items and index 2, the
            // selection becomes 10 - 1 - 2 = 7, which is where that item now sits.
            currentSelectedIndex = size - 1 - currentSelectedIndex
            adapter.notifyDataSetChanged()
        }
        sortClickListener?.onSortClick(reversed)
    }

    override fun onDataListSet(list: MutableList<VideoSection>?) {
        super.onDataListSet(list)
        seriesInfoView?.apply {
            // Formats the size of dataList() into the header, using 0 when there is no list.
            text = this@VideoSectionView.context.getString(com.tencent.dorlevel.R.string.video_series_info, dataList()?.size ?: 0)
        }
    }

    override fun setSelectState(vh: ViewHolder, selected: Boolean) {
        if (selected) {
            vh.itemText.isSelected = true
            vh.itemText.setTextColor(resources.getColor(com.tencent.dorlevel.R.color.video_control_series_selected_text_color))
        } else {
            vh.itemText.isSelected = false
            vh.itemText.setTextColor(resources.getColor(com.tencent.dorlevel.R.color.video_control_series_text_color))
        }
    }

    private fun setSorterState(reverse: Boolean) {
        if (reverse) {
            seriesSorter?.text = context.getString(com.tencent.dorlevel.R.string.video_series_sorter_ascending)
        } else {
            seriesSorter?.text = context.getString(com.tencent.dorlevel.R.string.video_series_sorter_descending)
        }
        seriesSorter?.isSelected = reverse
    }

    interface OnSortClickListener {
        fun onSortClick(reversed: Boolean)
    }

    inner class SeriesAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull makes an out-of-range position yield null instead of throwing, so the cell
            // then shows no number, no badge and no selection.
            val data = dataList()?.getOrNull(position)
            holder.itemText.text = data?.videoIndex?.toString()
            // flag bit 8 marks a VIP section
            if (((data?.flags ?: 0) and 8) > 0) {
                holder.vipText.setVisibility(true)
            } else {
                holder.vipText.setVisibility(false)
            }
            // A missing item counts as not selected.
            setSelectState(holder, data?.isSelected ?: false)
            holder.itemText.setOnClickListener {
                // Stores the position captured when this cell was bound, then reports it with a
                // null AdapterView and this panel as the clicked view.
                currentSelectedIndex = position
                onItemClickListener?.onItemClick(null, this@VideoSectionView, position, getItemId(position))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflating with a null parent means the layout params declared on the item layout's
            // root are not applied.
            val itemView = LayoutInflater.from(context).inflate(com.tencent.dorlevel.R.layout.video_series_list_item, null)
            return ViewHolder(itemView)
        }

        /**
         * Shows no cells when there is no data list.
         */
        override fun getItemCount() = dataList()?.size ?: 0

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemText: TextView = itemView.findViewById(com.tencent.dorlevel.R.id.series_item)
        val vipText: TextView = itemView.findViewById(com.tencent.dorlevel.R.id.tv_vip)
    }

}
