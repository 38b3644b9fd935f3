/*
 * Base for a control-panel view that shows selectable items in a RecyclerView and tracks one
 * selected index. The init block inflates the subclass's layout, gives the list the subclass's
 * layout manager and adapter, then calls initialize, so subclasses must supply those abstract
 * members in a form that can be read during superclass construction. Callers load items with
 * setDataList, which refreshes through onDataListSet. They move the selection by assigning
 * currentSelectedIndex, which keeps each item's isSelected flag and any visible holder in step.
 */
package com.tencent.dorlevel.av.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.PackageUtil
import com.tencent.dorlevel.widget.common.SelectableItem

/**
 * 用于视频控制Panel中，一些需要设置多个选择的View。
 */
abstract class SelectPanelView<VH : RecyclerView.ViewHolder, ADAPTER : RecyclerView.Adapter<VH>, DATA : SelectableItem>
@JvmOverloads
constructor(
    context: Context,
    val orientation: Int = LinearLayoutManager.HORIZONTAL,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val needCopyLink: Boolean = false,
    val needAddDesktop: Boolean = false)
    : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null when the inflated layout has no R.id.title view, and then setTitle does nothing.
     */
    protected var title: TextView? = null

    protected val list: RecyclerView
    /**
     * These lazy wrappers read the abstract members on first use, which happens inside init.
     */
    protected val layout: LayoutManager by lazy { layoutManager }
    protected val adapter: ADAPTER by lazy { viewAdapter }
    var onItemClickListener: AdapterView.OnItemClickListener? = null //条目点击事件
    private val layoutResId: Int by lazy { rootLayoutResId }

    private val isWxInstalled: Boolean by lazy {
        PackageUtil.isPackageInstalled(context, "com.tencent.mm")
    }
    private val isQqInstalled: Boolean by lazy {
        PackageUtil.isPackageInstalled(context, "com.tencent.mobileqq")
    }

    protected var data = mutableListOf<DATA>()

    fun setTitle(@StringRes stringRes: Int) {
        title?.setText(stringRes)
    }

    /**
     * A null list keeps the current items. Otherwise the elements are copied into data, so later
     * changes to the caller's list are not seen here.
     */
    fun setDataList(dataList: MutableList<DATA>?) {
        dataList ?: return
        data.clear()
        data.addAll(dataList)
        onDataListSet(data)
    }

    protected open fun getDataList(): MutableList<DATA>? {
        return data
    }

    protected open fun onDataListSet(dataList: MutableList<DATA>?) {
        adapter.notifyDataSetChanged()
    }

    protected abstract val rootLayoutResId: Int

    protected abstract val viewAdapter: ADAPTER

    protected abstract val layoutManager: LayoutManager

    protected abstract fun initialize(rootView: View)

    protected open fun setSelectState(vh: VH, selected: Boolean) = Unit

    init {
        val rootView = LayoutInflater.from(context).inflate(layoutResId, this)
        list = rootView.findViewById(R.id.list)
        title = rootView.findViewById(R.id.title)
        list.layoutManager = layout
        list.adapter = adapter
        initialize(rootView)
    }

    // Reset to "nothing selected" only after the subclass has been initialized.
    var currentSelectedIndex: Int = -1
        set(value) {
            //取消上一个选中状态
            @Suppress("UNCHECKED_CAST")
            val last = list.findViewHolderForLayoutPosition(field) as? VH
            // The old index's item is cleared, and if its holder is off screen, notifyItemChanged
            // asks for a rebind instead. For example, moving from 1 to 3 clears item 1 and marks
            // item 3.
            getDataList()?.getOrNull(field)?.apply { isSelected = false }
            if (last != null) setSelectState(last, false)
            else adapter.notifyItemChanged(field)

            field = value

            @Suppress("UNCHECKED_CAST")
            val current = list.findViewHolderForLayoutPosition(field) as? VH
            getDataList()?.getOrNull(field)?.apply { isSelected = true }
            if (current != null) setSelectState(current, true)
            // Assigning -1 clears the selection without scrolling.
            if (field > -1) {
                list.scrollToPosition(currentSelectedIndex)
                layoutManager.scrollToPosition(currentSelectedIndex)
            }
        }

    /**
     * Returns null while nothing is selected or when the index is past the end of data.
     */
    protected fun getCurrentData(): DATA? {
        return data.getOrNull(currentSelectedIndex)
    }
}
