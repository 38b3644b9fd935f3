/*
 * Supplies a panel of video definitions to VideoPanelView by overriding its hooks for the root
 * layout, layout manager, adapter, initialization and selection styling. DefinitionAdapter reads
 * each VideoDefinition from the inherited dataList, shows its name, toggles a second label from
 * the downloaded flag and colors the text through setSelectState. Row clicks are forwarded to the
 * inherited onItemClickListener with the row position. In initialize the list gets a divider and
 * is placed relative to the title according to orientation.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.picker.decoration.ListDividerDecoration
import com.tencent.dorlevel.utils.view.setVisibility

/**
 * Definition view
 */
class VideoDefinitionView @JvmOverloads constructor(
    context: Context,
    orientation: Int = 0,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : VideoPanelView<VideoDefinitionView.ViewHolder, VideoDefinitionView.DefinitionAdapter, VideoDefinition>(context, orientation, attrs, defStyleAttr) {

    override fun initialize(rootView: View) {
        with(list) {
            addItemDecoration(ListDividerDecoration(this@VideoDefinitionView.context, 1, R.drawable.video_definition_list_decoration))
        }
        adjustListLayout()
    }

    // The list sits below the title except in orientation 0.
    private fun adjustListLayout() {
        // The cast requires the list's parent in the root layout to be a RelativeLayout; any other
        // parent throws ClassCastException here.
        val params = list.layoutParams as RelativeLayout.LayoutParams
        if (orientation == 0) {
            params.removeRule(RelativeLayout.BELOW)
        } else {
            params.addRule(RelativeLayout.BELOW, R.id.title)
        }
        // Assigning the params back is what makes the view pick up the changed rule.
        list.layoutParams = params
    }

    override fun getLayoutManager(): LinearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)

    override fun getViewAdapter(): DefinitionAdapter = DefinitionAdapter()

    override fun getRootLayoutResId(): Int = R.layout.video_definition_view

    override fun setSelectState(vh: VideoDefinitionView.ViewHolder, selected: Boolean) {
        if (selected) {
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_selected_text_color))
        } else {
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_text_color))
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val itemText: TextView = itemView.findViewById(R.id.definition_item)

        val vipText: TextView = itemView.findViewById(R.id.tv_vip)
    }

    inner class DefinitionAdapter : RecyclerView.Adapter<VideoDefinitionView.ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull plus the safe calls let a missing list or an out-of-range position bind an
            // empty row: null name, hidden label and unselected color.
            val item = dataList()?.getOrNull(position)
            holder.itemText.text = item?.name
            if (item?.downloaded == true) {
                holder.vipText.setVisibility(true)
            } else {
                holder.vipText.setVisibility(false)
            }
            setSelectState(holder, item?.isSelected ?: false)
            // The position is captured at bind time, and since getItemId is not overridden the
            // listener receives the RecyclerView default id, NO_ID.
            holder.itemView.setOnClickListener({
                onItemClickListener?.onItemClick(null, this@VideoDefinitionView, position, getItemId(position))
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDefinitionView.ViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_definition_list_item, parent, false))
        }

        override fun getItemCount(): Int {
            // A null data list reports zero rows.
            return dataList()?.size ?: 0
        }
    }
}
