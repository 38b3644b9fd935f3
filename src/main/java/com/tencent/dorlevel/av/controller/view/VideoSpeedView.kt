/*
 * Shows playback speed choices as a vertical list, reusing the definition panel's layouts and row
 * item. The overrides supply the layout resource, layout manager and adapter to VideoPanelView.
 * SpeedAdapter reads rows from dataList() and colors each row through setSelectState from its
 * isSelected flag. It forwards each row tap to onItemClickListener with that row's position.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.controller.data.VideoSpeed
import com.tencent.dorlevel.picker.decoration.ListDividerDecoration

class VideoSpeedView(
    context: Context, orientation: Int = 0, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : VideoPanelView<VideoSpeedView.ViewHolder, VideoSpeedView.SpeedAdapter, VideoSpeed>(context, orientation, attrs, defStyleAttr) {

    override fun getRootLayoutResId(): Int = R.layout.video_definition_view

    override fun initialize(rootView: View) {
        list.addItemDecoration(
            ListDividerDecoration(
                context, 1, R.drawable.video_definition_list_decoration))
    }

    /**
     * With only a context, LinearLayoutManager lays rows out vertically.
     */
    override fun getLayoutManager(): LinearLayoutManager = LinearLayoutManager(context)

    override fun getViewAdapter(): SpeedAdapter = SpeedAdapter()

    override fun setSelectState(vh: ViewHolder, selected: Boolean) {
        if (selected) {
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_selected_text_color))
        } else {
            vh.itemText.setTextColor(resources.getColor(R.color.video_control_series_text_color))
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemText: TextView = itemView.findViewById(R.id.definition_item)
    }

    inner class SpeedAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull means a null list or an out-of-range position binds empty text and the
            // unselected color instead of throwing.
            val item = dataList()?.getOrNull(position)
            holder.itemText.text = item?.name
            setSelectState(holder, item?.isSelected ?: false)
            holder.itemView.setOnClickListener {
                // Position is captured when the row is bound, the parent argument is null, and
                // getItemId gives RecyclerView.NO_ID because the adapter does not override it.
                onItemClickListener?.onItemClick(null, this@VideoSpeedView, position, getItemId(position))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.video_definition_list_item, parent, false)
            return ViewHolder(view)
        }

        /**
         * A null data list shows zero rows.
         */
        override fun getItemCount(): Int = dataList()?.size ?: 0
    }
}
