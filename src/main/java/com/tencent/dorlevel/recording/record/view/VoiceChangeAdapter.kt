/*
 * Shows a list of VoiceChangeData rows in a RecyclerView and keeps track of one chosen row through
 * selectedIndex. Choosing a row, by a tap or by setSelectedItem, sets that item's playing flag. At
 * bind time, that flag switches the row's ViewAnimator to its second child, which holds the apply
 * button. play() and pause() flip the chosen item's selected flag, which swaps the static icon for
 * a track image loaded through ImageLoader. All row state lives on the data objects and is changed
 * in place, and each change calls notifyDataSetChanged. Taps, apply clicks and a row's first
 * display are reported through ItemListener.
 */
package com.tencent.dorlevel.recording.record.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.record.data.VoiceChangeData
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.view.setVisibility
import org.jetbrains.anko.textColorResource

class VoiceChangeAdapter(private val context: Context)
    : RecyclerView.Adapter<VoiceChangeAdapter.VoiceChangeItemHolder>() {
    private val TAG = "recordinLogUtil_VoiceChangeAdapter"
    /**
     * Holds the caller's list by reference, so the flags set here change the caller's objects.
     */
    private var itemList: List<VoiceChangeData> = ArrayList()
    /**
     * A value of -1 means no row is chosen, and getOrNull turns that into a null selected item.
     */
    private var selectedIndex = -1

    var itemListener: ItemListener? = null

    /**
     * A null list leaves the current rows in place, and selectedIndex is never reset when the list
     * is replaced.
     */
    fun setDataList(list: List<VoiceChangeData>?) {
        list ?: return
        itemList = list
        notifyDataSetChanged()
    }

    /**
     * set selected Item
     * @param data VoiceChangeData
     */
    fun setSelectedItem(data: VoiceChangeData?) {
        // A null argument chooses row 0. An id that matches no row gives -1, which the private
        // overload treats as a no-op, so the current choice stays.
        if (data != null) {
            val index = itemList.indexOfFirst {
                it.id == data.id
            }
            setSelectedItem(index)
        } else {
            setSelectedItem(0)
        }
    }

    /**
     * 播放，刷新数据
     */
    fun play() {
        // Does nothing when no row is chosen.
        val selectedData = getSelectedData()
        if (selectedData != null) {
            selectedData.selected = true
            notifyDataSetChanged()
        }
    }

    /**
     * 暂停，刷新数据
     */
    fun pause() {
        val selectedData = getSelectedData()
        if (selectedData != null) {
            selectedData.selected = false
            notifyDataSetChanged()
        }
    }

    fun getSelectedData(): VoiceChangeData? {
        return itemList.getOrNull(selectedIndex)
    }


    override fun onBindViewHolder(holder: VoiceChangeItemHolder, position: Int) {
        val data = itemList[position]
        holder.name.text = data.name
        holder.nameView.text = data.name
        holder.icon.setImageResource(data.icon)

        updateSelectedState(holder, data)
        updatePlayingState(holder, data)

        // The captured position and data are refreshed whenever the rows are rebound, which each
        // state change triggers.
        holder.apply.setOnClickListener {
            itemListener?.onVoiceEffectItemApplyClick(position, data)
        }



        holder.itemView.setOnClickListener {
            // Read before the selection changes, so tapping row 3 while row 1 is chosen reports
            // lastIndex 1. Tapping the chosen row again reports its own index.
            val lastIndex = selectedIndex
            setSelectedItem(position)
            itemListener?.onVoiceEffectItemClick(position, data, lastIndex)
        }

        // notify only the first time the item is shown
        if (!data.shown) {
            // The shown flag is stored on the data object, so recycling does not fire this again,
            // but a list of new objects will.
            itemListener?.onVoiceEffectItemShown(position, data)
            data.shown = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceChangeItemHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_voice_change, parent, false)
        return VoiceChangeItemHolder(view)
    }

    private fun updateSelectedState(holder: VoiceChangeItemHolder, data: VoiceChangeData) {
        // The playing flag, set only by setSelectedItem, marks the chosen row and shows its apply
        // panel.
        if (data.playing) {
            holder.container.setBackgroundResource(R.drawable.bg_voice_change_item)
            holder.container.displayedChild = 1
            // 更新应用按钮
            if (itemListener?.canApplyAll(data) == true) {
                holder.apply.isEnabled = true
                holder.apply.textColorResource = R.color.white
                holder.apply.alpha = 1f
            } else {
                holder.apply.isEnabled = false
                holder.apply.textColorResource = R.color.voice_change_apply_disabled
                holder.apply.alpha = 0.4f
            }
        } else {
            // Clears the background that a recycled view may still carry from a previously chosen
            // row.
            holder.container.setBackgroundDrawable(null)
            holder.container.displayedChild = 0
        }
    }

    private fun updatePlayingState(holder: VoiceChangeItemHolder, data: VoiceChangeData) {
        // Set by play() and cleared by pause(). When set, the animated track replaces the static
        // icon.
        if (data.selected) {
            holder.track.setVisibility(true)
            holder.selectedIcon.setVisibility(false)
            ImageLoader.loadImage(holder.track, ImageLoader.DrawableUriUtil.getUri(R.drawable.audio_track),
                    0, 0, null, true)
        } else {
            holder.track.setVisibility(false)
            holder.selectedIcon.setVisibility(true)
            holder.selectedIcon.setImageResource(data.icon)
        }
    }

    private fun setSelectedItem(position: Int) {
        // Re-choosing the current row skips a redundant full refresh.
        if (position == selectedIndex) {
            return
        }

        val lastIndex = selectedIndex

        val selectedItem = itemList.getOrNull(position)
        // An out-of-range position leaves both the flags and selectedIndex unchanged.
        if (selectedItem != null) {
            selectedItem.playing = true
            // With lastIndex -1 there is no previous item to clear.
            itemList.getOrNull(lastIndex)?.playing = false
            notifyDataSetChanged()

            selectedIndex = position
        }
    }

    override fun getItemCount() = itemList.size

    ////////////////////////////////////////////////////////////////////////////
    //
    //______________________________________________________________________Holder_class
    //
    ////////////////////////////////////////////////////////////////////////////

    class VoiceChangeItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Child 0 is the plain row and child 1 is the chosen row with the apply button.
         */
        val container: ViewAnimator = itemView.findViewById(R.id.container)
        val name: TextView = itemView.findViewById(R.id.name)
        val nameView: TextView = itemView.findViewById(R.id.name_view)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val track: SimpleDraweeView = itemView.findViewById(R.id.audio_track)
        val selectedIcon: ImageView = itemView.findViewById(R.id.selected_icon)
        val apply: TextView = itemView.findViewById(R.id.btn_apply)
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    //______________________________________________________________________Listener
    //
    ////////////////////////////////////////////////////////////////////////////

    interface ItemListener {

        // 点击变声列表中的item时回调此方法
        fun onVoiceEffectItemClick(index: Int, data: VoiceChangeData, lastIndex: Int)


        // item露出时回调此方法，只回调一次
        fun onVoiceEffectItemShown(index: Int, data: VoiceChangeData)

        // 点击应用按钮后回调此方法
        fun onVoiceEffectItemApplyClick(index: Int, data: VoiceChangeData)

        /**
         * The default makes every item's apply button enabled unless an implementer overrides it.
         */
        fun canApplyAll(data: VoiceChangeData) = true
    }
}
