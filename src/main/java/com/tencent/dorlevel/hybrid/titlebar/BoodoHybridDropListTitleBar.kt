/*
 * A title bar whose center text opens a popup grid of items supplied by the hybrid page, and which
 * reports show, dismiss and selection back to the page through named script functions. init must
 * run first, because it builds the popup, the grid and the arrow drawable that the click, dismiss
 * and adapter paths use. setTitleSelectBox supplies the items and callback names. Tapping the
 * title shows the popup, tapping a cell records the index, updates the title and dismisses, and
 * the dismiss listener restores the bar's look. The arrow rotates by animating a RotateDrawable's
 * level between 0 and 10000.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RotateDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.GridView
import android.widget.PopupWindow
import com.tencent.dorlevel.R
import org.json.JSONObject

class BoodoHybridDropListTitleBar(type: Int) : BoodoHybridDefaultTitleBar(type), AdapterView.OnItemClickListener,
        PopupWindow.OnDismissListener {

    /**
     * Names of page functions invoked via hybridView.callFunction. A null or empty name is
     * skipped.
     */
    private var mOnDropListShowCallback: String? = null
    private var mOnDropListDismissCallback: String? = null
    private var mOnItemSelectedCallback: String? = null
    private lateinit var mGridView: GridView
    private lateinit var mDropList: PopupWindow

    private val mAdapter by lazy {
        DropListAdapter()
    }

    private var mItems: List<DropListItem>? = null

    private var mSelectedIndex = 0  // 默认选中第一个

    /**
     * Shared by both arrow animators. It copies the animated int into the drawable level, which a
     * RotateDrawable maps across its rotation range over 0..10000.
     */
    private val mArrowAnimUpdater = ValueAnimator.AnimatorUpdateListener { animation ->
        mArrow?.apply {
            val level = animation.animatedValue as Int
            this.level = level
        }
    }

    private val mArrowUpAnim = run {
        val anim = ValueAnimator.ofInt(0, 10000)
        anim.duration = ARROW_ANIMATION_DURATION
        anim.addUpdateListener(mArrowAnimUpdater)
        anim
    }

    /**
     * Runs the reverse range, so closing returns the arrow to level 0.
     */
    private val mArrowDownAnim = run {
        val anim = ValueAnimator.ofInt(10000, 0)
        anim.duration = ARROW_ANIMATION_DURATION
        anim.addUpdateListener(mArrowAnimUpdater)
        anim
    }

    // 展开菜单时改变的背景色
    var bgColorWhenDropdown: Int? = null
    private var mArrow: RotateDrawable? = null

    /**
     * Non-empty items replace the list, reset the selection to 0, show the first name and put the
     * arrow after the title. Null or empty items keep the previous list. The callback names are
     * stored in either case.
     */
    fun setTitleSelectBox(items: List<DropListItem>?, onDropListShow: String, onDroplistDismiss: String, onItemSelected: String) {
        if (items?.isNotEmpty() == true) {
            mItems = items
            mSelectedIndex = 0
            setTitleText(items.firstOrNull()?.name)
            mCenterText?.setCompoundDrawablesRelative(null, null, mArrow, null)
        }
        this.mOnDropListShowCallback = onDropListShow
        mOnDropListDismissCallback = onDroplistDismiss
        mOnItemSelectedCallback = onItemSelected
    }

    override fun init(activity: Activity, data: Intent, clickListener: View.OnClickListener) {
        super.init(activity, data, clickListener)
        val res = activity.resources
        val v = LayoutInflater.from(activity).inflate(R.layout.browser_title_bar_droplist, null)
        mGridView = v.findViewById(R.id.title_drop_list) as GridView
        mGridView.adapter = mAdapter
        mGridView.onItemClickListener = this
        mDropList = PopupWindow(v, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        mDropList.isOutsideTouchable = true
        mDropList.setOnDismissListener(this)
        mDropList.isFocusable = true
        mDropList.setBackgroundDrawable(ColorDrawable(0x00000000))

        // Bounds are set by hand because setCompoundDrawablesRelative uses the drawable's existing
        // bounds. Here the bounds are its minimum size.
        mArrow = activity.resources.getDrawable(R.drawable.rotate_triangle_arrow) as RotateDrawable
        mArrow?.setBounds(0, 0, mArrow?.minimumWidth!!, mArrow?.minimumHeight!!)
        mCenterText?.compoundDrawablePadding = res.getDimensionPixelSize(R.dimen.normal_icon_padding)
    }

    /**
     * Ignores taps while the popup is open or when there are no items. Otherwise it shows the
     * popup below the title, tells the page, and switches the bar to its open look.
     */
    override fun onCenterTextClick() {
        if (mDropList.isShowing) {
            return
        }
        val items = mItems
        if (items.isNullOrEmpty()) {
            return
        }
        mDropList.showAsDropDown(mCenterText)
        hybridView?.apply {
            if (!mOnDropListShowCallback.isNullOrEmpty()) {
                hybridView.callFunction(mOnDropListShowCallback)
            }
        }
        // Runs after showAsDropDown, so isShowing is already true and the open branch is taken.
        changeTitleBarState()
    }

    /**
     * An out-of-range index is still stored and still dismisses the popup. The title and page
     * callback are skipped because getOrNull gives null. The item's data is passed as its JSON
     * string.
     */
    private fun onTitleSelected(index: Int) {
        mSelectedIndex = index
        val selectedItem = mItems?.getOrNull(mSelectedIndex)
        selectedItem?.apply {
            setTitleText(selectedItem.name)
            hybridView?.apply {
                if (!mOnItemSelectedCallback.isNullOrEmpty()) {
                    hybridView.callFunction(mOnItemSelectedCallback, selectedItem.data.toString())
                }
            }
        }
        // Dismissing triggers onDismiss, which restores the closed look.
        mDropList.dismiss()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        view as CheckedTextView
        view.isChecked = true
        onTitleSelected(position)
    }

    /**
     * Fires for every dismissal, whether from an outside touch or a selection, so the closed state
     * and the page callback are handled in one place.
     */
    override fun onDismiss() {
        changeTitleBarState()
        hybridView?.apply {
            if (!mOnDropListDismissCallback.isNullOrEmpty()) {
                hybridView.callFunction(mOnDropListDismissCallback)
            }
        }
    }

    /**
     * Branches on the popup's current visibility. When open, it raises the arrow and applies
     * bgColorWhenDropdown if set, or else makes a transparent bar opaque. When closed, it lowers
     * the arrow and restores transparency.
     */
    private fun changeTitleBarState() {
        if (mDropList.isShowing) {
            mArrowUpAnim.start()
            bgColorWhenDropdown?.let { setBackgroundColor(it) } ?: run {
                if (isTitleBarTransparent()) {
                    undoTransparent()
                }
            }
        } else {
            mArrowDownAnim.start()
            if (isTitleBarTransparent()) {
                doTransparent()
            }
        }
    }

    private fun undoTransparent() {
        // mutate keeps the alpha change from affecting other users of the same drawable state.
        titleBar.background.mutate().alpha = 255
    }

    inner class DropListAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return mItems?.size ?: 0
        }

        /**
         * Returns null when there are no items or the position is past the end.
         */
        override fun getItem(position: Int): Any? {
            return mItems?.let {
                if (position < it.size) {
                    mItems!![position]
                } else {
                    null
                }
            }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            // Reuses the recycled cell when it is a CheckedTextView, and otherwise inflates a new
            // one.
            var v = convertView as? CheckedTextView

            if (v == null) {
                v = LayoutInflater.from(activity).inflate(R.layout.title_drop_list_item, null) as? CheckedTextView
            }

            mItems?.apply {
                if (this.size > position) {
                    v?.text = this[position].name
                }
            }
            if (v != null) {
                // The check state is recomputed from mSelectedIndex, so recycled cells never keep
                // a stale check.
                v.isChecked = position == mSelectedIndex
            }
            return v
        }
    }

    class DropListItem(val data: JSONObject) {
        /**
         * The name is read once at construction, while data keeps the whole object for the
         * selection callback.
         */
        val name = data.optString("name")
    }

    companion object {
        const val ARROW_ANIMATION_DURATION = 200L
    }
}
