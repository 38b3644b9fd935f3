/*
 * Shows recorded voice clips in a RecyclerView, each as its text or a waveform, with an optional
 * voice-change icon and a playback progress view. Selection is tracked twice, by selectedIndex and
 * by each item's selected flag, and setSelectedItem keeps the two in step. Playback and effect
 * changes use partial rebinds with an integer payload (0 for progress, 1 for the icon), so only
 * those views are touched. Full rebinds redraw everything and reattach the click handler. itemList
 * starts empty, so selection and playback calls do nothing until setDataList supplies data.
 */
package com.tencent.dorlevel.recording.record.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.record.data.VoiceChangeData
import com.tencent.dorlevel.recording.record.data.VoicePreviewData
import com.tencent.dorlevel.utils.view.setVisibility

class VoiceChangePreviewAdapter(private val context: Context) : RecyclerView.Adapter<VoiceChangePreviewAdapter.VoiceChangeItemHolder>() {

    var itemListener: ItemListener? = null
    private var selectedIndex = 0
    var recyclerView: RecyclerView? = null
    private val TAG = "recordinLogUtil_VoiceChangePreviewAdapter"

    /**
     * RecyclerView calls the payload overload below, which does all binding, so this one can stay
     * empty.
     */
    override fun onBindViewHolder(holder: VoiceChangeItemHolder, position: Int) {
        // do nothing
    }

    override fun onBindViewHolder(holder: VoiceChangeItemHolder, position: Int, payloads: MutableList<Any>) {
        val item = itemList[position]
        if (payloads.isEmpty()) {
            updateWaveOrText(holder, item)
            updateVoiceChangeIcon(holder, item)
            updateProgressView(holder, item)

            holder.setSelected(item.selected)
            // preSelectIndex is read before setSelectedItem changes selectedIndex, so the listener
            // receives the previous index. The captured position stays current because every
            // selection change triggers a full rebind.
            holder.itemView.setOnClickListener {
                val preSelectIndex = selectedIndex
                setSelectedItem(position)
                itemListener?.onVoicePreviewItemClick(position, item, preSelectIndex)
            }
        } else {
            // payload 0: progress changed, payload 1: voice change changed
            when (payloads.first()) {
                // Payload 0 redraws only the progress view; payload 1 redraws only the icon.
                0 -> {
                    updateProgressView(holder, item)
                }
                1 -> {
                    updateVoiceChangeIcon(holder, item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceChangeItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_voice_change_preview, parent, false)
        return VoiceChangeItemHolder(view)
    }

    /**
     * Items are mutated in place by the methods below; setDataList swaps the whole list reference.
     */
    private var itemList: List<VoicePreviewData> = mutableListOf()

    /**
     * A null list is ignored. With an empty list, selectedIndex is 0 but getSelectedData returns
     * null, so playback calls do nothing.
     */
    fun setDataList(list: List<VoicePreviewData>?) {
        list?.let {
            itemList = it
            selectedIndex = 0
            itemList.firstOrNull()?.selected = true
            notifyDataSetChanged()
        }
    }

    fun getDataList(): List<VoicePreviewData> {
        return itemList
    }

    fun cancel() {
        itemList.forEach {
            it.cancel()
        }
    }

    fun save() {
        itemList.forEach {
            it.save()
        }
    }

    fun update() {
        itemList.forEach {
            it.update()
        }
    }

    fun resetProgress() {
        getSelectedData()?.let {
            it.progress = 0f
            notifyDataSetChanged()
        }
    }

    fun getSelectedData(): VoicePreviewData? {
        return itemList.getOrNull(selectedIndex)
    }

    /**
     * A null applied change counts as id 0 and is excluded. For ids [null, 0, 3] the count is 1.
     */
    fun getAppliedCount(): Int {
        return itemList.count { (it.appliedVoiceChange?.id ?: 0) > 0 }
    }

    /**
     * Reselecting the current index or passing an out-of-range index does nothing. The listener
     * runs before selectedIndex is updated, so during the callback getSelectedData still returns
     * the old item.
     */
    fun setSelectedItem(index: Int) {
        if (index != selectedIndex) {
            val selectedItem = itemList.getOrNull(index)
            if (selectedItem != null) {
                selectedItem.selected = true
                itemList.getOrNull(selectedIndex)?.selected = false
                notifyDataSetChanged()
                itemListener?.onVoicePreviewItemSelected(index, selectedItem)
                selectedIndex = index
            }
        }
    }

    /**
     * For 3 items with selectedIndex 2, 3 < 3 fails, so it returns false and nothing changes.
     */
    fun selectNextItem(): Boolean {
        return if (selectedIndex + 1 < itemList.size) {
            setSelectedItem(selectedIndex + 1)
            true
        } else {
            false
        }
    }

    /**
     * An id of 0 and a null argument are both stored as null, which hides the icon. The list is
     * then fully refreshed.
     */
    fun applyVoiceChangeToAll(voiceChange: VoiceChangeData?) {
        itemList.forEach {
            it.modifiedVoiceChange = if (voiceChange?.id == 0) null else voiceChange
        }
        notifyDataSetChanged()
    }

    /**
     * Same rule as above: id 0 means no effect. Only the selected row's icon is rebound, through
     * payload 1.
     */
    fun applyVoiceChange(voiceChange: VoiceChangeData) {
        if (getSelectedData() != null) {
            getSelectedData()?.modifiedVoiceChange = if (voiceChange.id == 0) null else voiceChange
            notifyItemChanged(selectedIndex, 1)
        }
    }

    fun play() {
        getSelectedData()?.let {
            it.playing = true
            notifyItemChanged(selectedIndex, 0)
        }
    }

    /**
     * Progress goes back to 0 so the progress view stays hidden until the next setPlayProgress
     * call.
     */
    fun pause() {
        getSelectedData()?.let {
            it.playing = false
            it.progress = 0f
            notifyItemChanged(selectedIndex, 0)
        }
    }

    /**
     * Progress only moves forward. If 0.4 is followed by 0.3, the value stays at 0.4, and only
     * pause or resetProgress bring it back to 0.
     */
    fun setPlayProgress(progress: Float) {
        val selected = getSelectedData()
        if (selected != null && progress > selected.progress) {
            selected.progress = progress
            notifyItemChanged(selectedIndex, 0)
        }
    }

    private fun updateWaveOrText(holder: VoiceChangeItemHolder, item: VoicePreviewData) {
        if (item.voice.words.isNotBlank()) {
            holder.text.setVisibility(true)
            holder.wave.setVisibility(false, false)
            holder.text.text = item.voice.words
        } else {
            holder.text.setVisibility(false)
            holder.wave.setVisibility(true)
        }
    }

    private fun updateVoiceChangeIcon(holder: VoiceChangeItemHolder, item: VoicePreviewData) {
        val modifiedVoiceChange = item.modifiedVoiceChange
        if (modifiedVoiceChange != null) {
            holder.icon.setImageResource(modifiedVoiceChange.icon)
            holder.icon.setVisibility(true)
        } else {
            holder.icon.setVisibility(false)
        }
    }

    private fun updateProgressView(holder: VoiceChangeItemHolder, item: VoicePreviewData) {
        // Shown only for the selected, playing item with progress in (0, 1]. At 0 it is hidden.
        if (item.selected && item.playing && item.progress > 0 && item.progress <= 1) {
            holder.progress.setVisibility(true)
            holder.progressDrawable.setProgress(item.progress)
        } else {
            holder.progress.setVisibility(false)
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class VoiceChangeItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val wave = itemView.findViewById<ImageView>(R.id.wave)
        val icon: ImageView = itemView.findViewById(R.id.selected_voice)
        val text: TextView = itemView.findViewById(R.id.text)
        val progress: ImageView = itemView.findViewById(R.id.progress)
        val mask: View = itemView.findViewById(R.id.mask)
        /**
         * Each holder owns one drawable, attached in init and updated through setProgress on every
         * progress rebind.
         */
        val progressDrawable = VoiceEffectProgressDrawable()

        init {
            progress.setImageDrawable(progressDrawable)
        }

        /**
         * Selection is shown only by swapping the mask background.
         */
        fun setSelected(selected: Boolean) {
            if (selected) {
                mask.setBackgroundResource(R.drawable.voice_change_preview_selected_mask)
            } else {
                mask.setBackgroundResource(R.drawable.voice_change_preview_unselected_mask)
            }
        }
    }

    interface ItemListener {
        fun onVoicePreviewItemSelected(index: Int, data: VoicePreviewData)
        /**
         * The empty default body lets implementers handle only selection.
         */
        fun onVoicePreviewItemClick(index: Int, data: VoicePreviewData, lastIndex: Int) {
        }
    }
}
