/*
 * Binds a list of emoticon tab icons to a RecyclerView, working on its own copy of the given tab
 * list. Each bound item view is remembered in tabViewList and tagged with its tab data, so
 * setTabBgColor can later recolor the views directly and highlight the one whose tag is the
 * selected tab. A click goes from the view holder to an inner listener that logs the tab id and
 * passes it on to onTabClickListener. Construction also posts an event for a tab with id 1 when a
 * flag allows it.
 */
package com.tencent.dorlevel.widget.emoticonpanel.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.EmojiReddotUtils
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData

/**
 * A null iconList gives an adapter with no items.
 */
class TabIconAdapter(val context: Context, iconList: List<EmoticonTabData>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives each tab click passed on by mOnImgClickListener; while null, clicks are only
     * logged.
     */
    var onTabClickListener: OnIconClickListener? = null
    private var copyIconList: MutableList<EmoticonTabData> = mutableListOf()
    /**
     * Grows with each distinct item view bound and is never cleared, so setTabBgColor recolors
     * every view bound so far, including recycled ones.
     */
    private var tabViewList: MutableList<View> = mutableListOf()
    /**
     * Read in onBindViewHolder so that views bound later keep the highlight chosen by
     * setTabBgColor.
     */
    private var selectedPosition = 0

    init {
        if (iconList != null) {
            copyIconList.addAll(iconList)
        }
        for (emo in copyIconList) {
            when (emo.id) {
                // For each tab with id 1, event 400 is posted if the red-dot flag is set; two id-1
                // tabs post it twice.
                1 -> {
                    if (EmojiReddotUtils.canShowBoodoEmojiReddot) {
                        RxBus.post(EmotionPanelEvent(400))
                    }
                }
            }
        }
    }

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    internal fun setTabBgColor(position: Int) {
        // Views are matched to the position by the tab data they are bound to. A position outside
        // the list is ignored.
        if (position < copyIconList.size) {
            selectedPosition = position
            val selectedItem = copyIconList[position]
            for (view in tabViewList) {
                // The identity check matches only a view tagged with this exact object from
                // copyIconList.
                if (view.tag === selectedItem)
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.emo_panel_bottom_img_selected_color))
                else
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.emo_panel_white))
            }
        }
    }

    /**
     * Returns the first index whose id equals tabId, or 0 when none matches, which looks the same
     * as a match at index 0; for example, ids [3, 1, 1] with tabId 1 give 1.
     */
    fun getIndexByTabId(tabId: Int): Int {
        var position = 0
        for (i in 0 until copyIconList.size)
            if (tabId == copyIconList[i].id) {
                position = i
                break
            }
        return position
    }

    //tab icon onclick logic
    private val mOnImgClickListener = object : OnIconClickListener {

        override fun onImgClick(view: View, emoTabData: EmoticonTabData) {
            Log.d("emoPanel.icons.onClick", "id: ${emoTabData.id}")

            onTabClickListener?.onImgClick(view, emoTabData)
        }

    }

    interface OnIconClickListener {
        fun onImgClick(view: View, emoTabData: EmoticonTabData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IconViewHolder(mLayoutInflater.inflate(R.layout.emo_panel_bottom_img_icon_item, parent, false))
    }

    override fun getItemCount(): Int {
        return copyIconList.size
    }

    inner class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var mOnIconClickListener: OnIconClickListener? = null
        val mImgIcon: ImageView = itemView.findViewById(R.id.emo_panel_bottom_img_icon)
        val mRedotIcon: ImageView = itemView.findViewById(R.id.emo_panel_bottom_reddot)


        /**
         * Reads the tab from the tag set in onBindViewHolder, so a click reports the tab currently
         * bound; nothing happens before a listener is set or if the tag is not tab data.
         */
        override fun onClick(v: View) {
            if (mOnIconClickListener != null) {
                val item = itemView.tag
                if (item is EmoticonTabData) {
                    mOnIconClickListener!!.onImgClick(v, item)
                }
            }
        }

        internal fun setOnImgClickListener(listener: OnIconClickListener) {
            this.mOnIconClickListener = listener
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is IconViewHolder -> {
                // The contains check keeps a recycled view from being added twice.
                if (!tabViewList.contains(holder.itemView)) tabViewList.add(holder.itemView)
                holder.mImgIcon.setImageDrawable(copyIconList[position].icon)
                holder.setOnImgClickListener(mOnImgClickListener)
                // This tag is how setTabBgColor and onClick identify the view's tab.
                holder.itemView.tag = copyIconList[position]
                // The selected tab, position 0 at first, is highlighted.
                if (position == selectedPosition) {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.emo_panel_bottom_img_selected_color))
                } else {
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.emo_panel_white))
                }
                // The red-dot icon is hidden on every bind.
                holder.mRedotIcon.setVisibility(false)
            }

        }
    }
}
