/*
 * Adds a popup grid of choices, each backed by a JSON object, to the default title bar.
 * setTitleSelectBox stores the items and shows the first name as the title. A click on the center
 * view opens the popup below it and emits "titleSelectBoxShow". Picking a cell sets the title,
 * sends that item's JSON as "titleSelectBoxClick" and closes the popup. The trailing arrow tracks
 * whether the popup is showing, and init must run first because it builds the lateinit popup,
 * grid, adapter and arrows.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.GridView
import android.widget.PopupWindow
import com.tencent.dorlevel.R
import org.json.JSONObject

/**
 * 带有下拉列表的标题栏
 * */
class HybridDropListTitleBar : HybridDefaultTitleBar(), AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    private var mItems: List<DropListItem>? = null

    private lateinit var mGridView: GridView

    private lateinit var mDropList: PopupWindow

    private lateinit var mAdapter: DropListAdapter

    //箭头向上的图片
    private lateinit var mArrowUp: Drawable

    private lateinit var mArrowDown: Drawable

    //上一次选择的项目位置，默认第一个
    private var mSelectedIndex = 0

    override fun init(activity: Activity, data: Intent, clickListener: View.OnClickListener) {
        super.init(activity, data, clickListener)

        val resources = activity.resources

        // 初始化下拉列表
        val dropListView = LayoutInflater.from(activity).inflate(R.layout.browser_title_bar_droplist, null)
        mGridView = dropListView.findViewById<GridView>(R.id.title_drop_list)
        mAdapter = DropListAdapter()
        mGridView.adapter = mAdapter
        mGridView.onItemClickListener = this
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        mDropList = PopupWindow(dropListView, -1, -2)
        // A touch outside closes the popup, and onDismiss then restores the down arrow.
        mDropList.isOutsideTouchable = true
        mDropList.setOnDismissListener(this)
        mDropList.isFocusable = true

        mArrowUp = resources.getDrawable(R.drawable.icon_arrow_up)
        mArrowDown = resources.getDrawable(R.drawable.icon_arrow_down)
        // setCompoundDrawablesRelative uses each drawable's own bounds, so without this the arrows
        // would be drawn at zero size.
        mArrowUp.setBounds(0, 0, mArrowUp.minimumWidth, mArrowUp.minimumHeight)
        mArrowDown.setBounds(0, 0, mArrowDown.minimumWidth, mArrowDown.minimumHeight)
        mCenterView.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.normal_icon_padding)
    }

    /**
     * H5通过该接口设置下拉框
     * */
    fun setTitleSelectBox(items: List<DropListItem>?) {
        // A null or empty list leaves the previous items, selection and title unchanged.
        if (items.isNullOrEmpty()) {
            return
        }

        mItems = items
        // Every new list starts with its first item selected.
        mSelectedIndex = 0

        //默认展示第一个项目
        val firstName = items?.firstOrNull()?.name
        setTitleText(firstName)
        // Shows the down arrow unless the popup is already open.
        changeTitleArrowState()
    }

    override fun onCenterViewClick() {
        // A repeat click while open does nothing, so neither the popup nor the show event is
        // repeated.
        if (mDropList.isShowing) {
            return
        }
        if (mItems.isNullOrEmpty()) {
            return
        }

        mDropList.showAsDropDown(mCenterView)
        hybridView?.dispatchJsEvent("titleSelectBoxShow", null, null)

        // This must follow showAsDropDown because the arrow choice reads isShowing.
        changeTitleArrowState()
    }

    private fun onTitleSelected(position: Int) {
        mSelectedIndex = position
        // position comes from the grid, which has mItems.size cells, so it indexes mItems in
        // range.
        setTitleText(mItems!![position].name)
        hybridView?.dispatchJsEvent("titleSelectBoxClick", mItems!![position].data, null)
        // Dismissing calls onDismiss, which switches the arrow back to down.
        mDropList.dismiss()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val state = view as CheckedTextView
        // Only the tapped cell is checked here; other cells take their state from mSelectedIndex
        // when getView next runs.
        state.isChecked = true
        onTitleSelected(position)
    }

    override fun onDismiss() {
        changeTitleArrowState()
    }

    private fun changeTitleArrowState() {
        val arrow = if (mDropList.isShowing) mArrowUp else mArrowDown
        mCenterView.setCompoundDrawablesRelative(null, null, arrow, null)
    }

    private inner class DropListAdapter : BaseAdapter() {
        override fun getCount(): Int {
            // Zero cells until setTitleSelectBox supplies items.
            return mItems?.size ?: 0
        }

        override fun getItem(position: Int): Any? {
            // Positions at or past the end return null instead of throwing.
            return if ((mItems?.size ?: 0) > position) mItems?.get(position) else null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView as CheckedTextView? ?:
                    LayoutInflater.from(activity).inflate(R.layout.title_drop_list_item, null) as CheckedTextView
            view.text = mItems!![position].name
            // For example, with mSelectedIndex 2, only the cell at position 2 shows as checked.
            view.isChecked = position == mSelectedIndex
            return view
        }
    }

    /**
     * H5传递过来的下拉列表
     * */
    class DropListItem(val data: JSONObject) {
        /**
         * optString does not throw when "name" is absent, so an item without a name still builds.
         */
        val name: String = data.optString("name")
    }

}
