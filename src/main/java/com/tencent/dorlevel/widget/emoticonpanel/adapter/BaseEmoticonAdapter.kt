/*
 * Shows one tab's emoticons as a grid in a RecyclerView, where each item is a row view holding
 * columnNum image cells. The emoticon list is fetched once from the panel engine's runtime when
 * the adapter is built; without a runtime it is null, size is 0 and no rows appear. Each bound
 * cell stores its emoticon as the view tag. A click reads the tag back, logs it and passes the
 * emoticon's description to the tab's click callback.
 */
package com.tencent.dorlevel.widget.emoticonpanel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.emoticonpanel.EmoticonGridView
import com.tencent.dorlevel.widget.emoticonpanel.PanelEngineSingleton
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonPanelData
import com.tencent.dorlevel.widget.emoticonpanel.model.EmoticonTabData

class BaseEmoticonAdapter(val mContext: Context, emoTabData: EmoticonTabData) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnImgClickListener {
        fun onImgClick(emoPanelData: EmoticonPanelData)
    }


    /**
     * Evaluated during construction, so emoticons added to the runtime afterwards are not seen by
     * this adapter.
     */
    private val panelDataList: List<EmoticonPanelData>? = PanelEngineSingleton.instance.panelRuntime?.getEmoticonPanelData(emoTabData)

    val size: Int = panelDataList?.size ?: 0

    private val columnNum: Int

    var height: Int = 0

    var paddingLR: Int = 0

    var paddingTB: Int = 0

    /**
     * Height and paddings stay 0 when the tab data leaves them null. They are read only in
     * onCreateViewHolder, so changing them later affects only rows created afterwards.
     */
    init {
        columnNum = emoTabData.columnNum
        emoTabData.height?.let {
            height = it
        }
        emoTabData.paddingLR?.let {
            paddingLR = it
        }
        emoTabData.paddingTB?.let {
            paddingTB = it
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmoImgViewHolder(EmoticonGridView(mContext, columnNum, paddingTB, height, paddingLR))
    }

    // one row per columnNum emoticons, the last row may be partly filled
    override fun getItemCount(): Int {
        return Math.ceil(size.toDouble() / columnNum).toInt()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmoImgViewHolder) {
            holder.setOnImgClickListener(onImgClickListener)
            // Row position maps to a slice of the flat list, e.g. 10 emoticons with 4 columns: row
            // 2 starts at 8, binds items 8 and 9, and clears cells 2 and 3.
            val start = position * columnNum
            if (panelDataList != null) {
                for (i in 0 until columnNum) {
                    // Cells past the end of the list are cleared, so the last row binds only the
                    // items that remain.
                    if (start + i >= size) {
                        holder.mImgViewList[i].setImageDrawable(null)
                        // With no tag, onClick ignores this empty cell.
                        holder.mImgViewList[i].tag = null
                        continue
                    }
                    holder.mImgViewList[i].setImageDrawable(panelDataList[start + i].getEmoticonDrawable())
                    holder.mImgViewList[i].tag = panelDataList[start + i]
                }
            }
        }
    }




    inner class EmoImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var mImgViewList: MutableList<ImageView> = ArrayList()

        private var onImgClickListener: OnImgClickListener? = null


        init {
            // Cells are kept in the grid view's order, so index i in onBindViewHolder addresses
            // column i.
            if (itemView is EmoticonGridView) {
                itemView.mImgViews.forEach { imageView ->
                    imageView.setOnClickListener(this)
                    mImgViewList.add(imageView)
                }
            }
        }

        /**
         * Does nothing until a listener is set or when the tapped cell has no emoticon tag.
         */
        override fun onClick(v: View) {
            onImgClickListener?.run {
                (v.tag as? EmoticonPanelData)?.let {
                    onImgClickListener?.onImgClick(it)
                }
            }

        }

        internal fun setOnImgClickListener(mOnImgClickListener: OnImgClickListener) {
            onImgClickListener = mOnImgClickListener
        }
    }
    /**
     * A single instance shared by every row holder through onBindViewHolder.
     */
    private val onImgClickListener = object: OnImgClickListener {
        override fun onImgClick(emoPanelData: EmoticonPanelData) {
            val sb = StringOptimizer.obtainStringBuilder().append("emoPanelData.desc: ").append(emoPanelData.getEmoticonDesc())
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.debug("emoPanel.emo.onClick", sb.toString())
            emoTabData.onEmoticonClick(emoPanelData.getEmoticonDesc())
        }
    }

}
