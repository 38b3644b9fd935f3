/*
 * Shows a list of effects in a RecyclerView, each row with a name, an icon and an overlay that
 * marks the selected effect. Tapping a row stores its effect as selected, redraws every row so the
 * overlays follow the new choice, and reports the tap to the listener. initSelectedEffect sets the
 * choice without a redraw, so it belongs before the first bind.
 */
package com.tencent.dorlevel.videotool.preview.filter.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.view.getIfExist
import com.tencent.dorlevel.utils.extensions.setVisibility
import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.preview.listener.EffectItemSelectedListener

/**
 * startIndex shifts the reported index: with startIndex 5, tapping row 2 reports 7.
 */
class EffectAdapter(private val startIndex: Int, private val effects: List<Effect>) : RecyclerView.Adapter<EffectAdapter.FilterItemViewHolder>() {

    var selectedEffect: Effect? = null

    var effectItemSelectedListener: EffectItemSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return FilterItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_filter_preview, parent, false)
        )
    }

    override fun getItemCount() = effects.size

    /**
     * No notify here, so rows already bound keep their old overlay until they are rebound.
     */
    fun initSelectedEffect(effect: Effect?) {
        selectedEffect = effect
    }

    fun updateSelectedItem(effect: Effect) {
        selectedEffect = effect
        // A full refresh is needed so the previously selected row also hides its overlay.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        val effect: Effect? = effects.getIfExist(position)
        effect?.let {
            // The tag lets the click handler read the effect this reused holder currently shows.
            holder.itemView.tag = it
            holder.itemView.setOnClickListener { v ->
                (v.tag as? Effect)?.let { filter ->
                    updateSelectedItem(filter)
                    effectItemSelectedListener?.onItemSelected(startIndex + position, filter)
                }
            }
            holder.filterName.text = it.name
            holder.filterIcon.setImageResource(it.icon)
            // The overlay shows where this effect equals selectedEffect.
            holder.filterOverlay.setVisibility(selectedEffect == it)
        }
    }

    class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterIcon: ImageView = itemView.findViewById(R.id.filter_icon)
        val filterOverlay: View = itemView.findViewById(R.id.filter_overlay)
        val filterName: TextView = itemView.findViewById(R.id.filter_name)
    }
}
