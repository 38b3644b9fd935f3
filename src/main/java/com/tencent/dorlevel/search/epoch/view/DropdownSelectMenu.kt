package com.tencent.dorlevel.search.epoch.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.dorlevel.utils.ConvertUtil

/**
 * A drop-down menu of [items], one row each; a tap selects the row, tells
 * [selectedItemChangeListener] and closes the menu. The selected row is shown highlighted.
 */
class DropdownSelectMenu(context: Context, val items: List<DropDownItem>) : PopupWindow(context) {

    class DropDownItem(val text: String)

    interface SelectedItemChangeListner {
        fun onSelectedItemChanged(position: Int, dropdownItem: DropDownItem)
    }

    var selectedItemChangeListener: SelectedItemChangeListner? = null

    var selectedPosition = -1
        private set

    private val rows = ArrayList<TextView>()

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        items.forEachIndexed { position, item ->
            val row = TextView(context).apply {
                text = item.text
                gravity = Gravity.CENTER
                val padding = ConvertUtil.dp2px(12f)
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    val changed = position != selectedPosition
                    selectItem(position)
                    if (changed) {
                        selectedItemChangeListener?.onSelectedItemChanged(position, item)
                    }
                    dismiss()
                }
            }
            rows.add(row)
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        contentView = list
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    /** Marks row [position] as the selected one (no listener call). */
    fun selectItem(position: Int) {
        selectedPosition = position
        rows.forEachIndexed { index, row -> row.isSelected = index == position }
    }
}
