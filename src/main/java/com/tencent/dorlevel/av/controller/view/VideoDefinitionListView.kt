/*
 * Shows video definitions in a vertical list panel. Each row shows a definition's name, shows its
 * VIP label only when vip is true, and uses the selected or normal text color. The adapter reads
 * rows from dataList() each time it binds, so the row count and contents follow whatever that
 * inherited method returns at that moment. A row click is passed to onItemClickListener with this
 * view and the row position.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.picker.decoration.ListDividerDecoration
import com.tencent.dorlevel.utils.extensions.setVisibility

class VideoDefinitionListView : VideoPanelView<VideoDefinitionListView.ViewHolder, VideoDefinitionListView.DefinitionAdapter, VideoDefinition> {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initialize(rootView: View) {
        // Each call to initialize attaches another divider decoration to the inherited list.
        list.addItemDecoration(ListDividerDecoration(context, 1,
                R.drawable.video_definition_list_decoration))
    }

    override fun getLayoutManager(): LinearLayoutManager = LinearLayoutManager(context)

    override fun getViewAdapter(): DefinitionAdapter = DefinitionAdapter()

    override fun getRootLayoutResId(): Int = R.layout.video_definition_view

    override fun setSelectState(vh: ViewHolder, isSelected: Boolean) {
        if (isSelected) {
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_selected_text_color))
        } else {
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_text_color))
        }
    }

    inner class DefinitionAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull returns null for a position past the current data, so that row gets null
            // text, a hidden VIP label and the normal color.
            val definition = dataList()?.getOrNull(position)
            holder.itemText.text = definition?.name
            // A null definition counts as non-VIP.
            if (definition?.vip == true) {
                holder.vipText.setVisibility(true)
            } else {
                holder.vipText.setVisibility(false)
            }
            // A missing definition or a null isSelected value is drawn as unselected.
            setSelectState(holder, definition?.isSelected ?: false)
            holder.itemView.setOnClickListener {
                // position is captured at bind time, so the click reports the position the row had
                // when it was last bound.
                onItemClickListener?.onItemClick(null, this@VideoDefinitionListView, position, getItemId(position))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The row is inflated against parent with attachToRoot false, so the parent's layout
            // params apply and the RecyclerView adds the row itself.
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_definition_list_item, parent, false))
        }

        override fun getItemCount(): Int {
            // A null data list shows as an empty list.
            return dataList()?.size ?: 0
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemText: TextView = itemView.findViewById(R.id.definition_item)
        val vipText: TextView = itemView.findViewById(R.id.tv_vip)
    }
}
