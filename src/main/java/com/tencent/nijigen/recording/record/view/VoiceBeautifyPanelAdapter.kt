package com.tencent.nijigen.recording.record.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.recording.record.data.VoiceBeautifyData

/**
 * The voice beautify panel's effects, an icon and a name each, the selected one marked; a tap selects
 * the effect and tells the listener, with whether it was the selected one already.
 */
class VoiceBeautifyPanelAdapter : RecyclerView.Adapter<VoiceBeautifyPanelAdapter.ItemHolder>() {
    private var dataList: List<VoiceBeautifyData> = emptyList()
    private var selectedId = 0
    private var listener: VoiceBeautifyItemClickListener? = null

    fun setData(list: List<VoiceBeautifyData>) {
        dataList = list
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: VoiceBeautifyItemClickListener) {
        this.listener = listener
    }

    fun setSelectedId(id: Int) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_voice_beautify, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val data = dataList[position]
        holder.icon.setImageResource(data.icon)
        holder.name.text = data.name
        data.selected = data.id == selectedId
        holder.itemView.isSelected = data.selected
        holder.itemView.setOnClickListener {
            val theSame = data.id == selectedId
            setSelectedId(data.id)
            listener?.onItemClick(data, theSame)
        }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.voice_beautify_icon)
        val name: TextView = view.findViewById(R.id.voice_beautify_name)
    }

    interface VoiceBeautifyItemClickListener {
        fun onItemClick(data: VoiceBeautifyData, theSame: Boolean)
    }
}
