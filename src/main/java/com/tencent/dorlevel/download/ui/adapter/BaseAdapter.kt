package com.tencent.dorlevel.download.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapters of the download lists: rows of type D, and a listener told of clicks, long clicks
 * and check changes on them. Written from its callers (download screens and their adapters).
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, D> : RecyclerView.Adapter<VH>() {

    interface OnItemOperateListener {
        fun onItemClick(itemView: View, position: Int)

        fun onItemLongClick(itemView: View, position: Int)

        fun onItemChooseStatusChanged(position: Int, isChoose: Boolean)

        fun onItemContinueClick(position: Int) {
        }
    }

    protected var listener: OnItemOperateListener? = null

    abstract fun setData(data: ArrayList<D>)

    fun setOnItemOperateListener(listener: OnItemOperateListener) {
        this.listener = listener
    }

    fun getOnItemOperateListener(): OnItemOperateListener? = listener
}
