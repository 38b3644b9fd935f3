/*
 * Provides a title bar whose centre title opens a three-column popup grid of tag items so the user
 * can pick one. The view wraps a BoodoBaseTitleBar built from an inflated layout.
 * setTitleSelectBox feeds the same item list to the title text and to the grid's adapter. A title
 * click shows the popup and rotates an arrow; an item pick or an outside tap dismisses it, and
 * onDismiss restores the bar's look through changeTitleBarState. Callers set mScrollPos and then
 * call updateTitleBarWhenScrollChange so the base bar can fade with scrolling.
 */
package com.tencent.dorlevel.navigation.nativetitlebar

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RotateDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.search.SearchActivity
import com.tencent.dorlevel.view.BaseAdapter
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.TagItemData

import kotlin.properties.Delegates

class BoodoDropListTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, PopupWindow.OnDismissListener {

    interface SelectItemListener {
        fun onItemSelected(item: TagItemData)
    }

    private var bgColorWhenDropdown: Int? = null
    private var mArrow: RotateDrawable? = null

    private var selectItemListener: SelectItemListener? = null
    private var items: ArrayList<TagItemData> = arrayListOf()
    var mScrollPos = 0
    private var selectedIndex = 0
    /**
     * Reading this before initDropList assigns it throws, but initView always runs that during
     * construction.
     */
    private var adapter: BaseAdapter<TagItemData> by Delegates.notNull()

    private lateinit var dropListWindow: PopupWindow
    private lateinit var dropGridView: RecyclerView

    internal var baseTitleBar: BoodoBaseTitleBar by Delegates.notNull()

    /**
     * Kotlin runs initializers in declaration order, so this runs before the animator properties
     * below exist; initView must not touch mArrowUpAnim or mArrowDownAnim.
     */
    init {
        initView()
    }

    private fun initView() {
        baseTitleBar = BoodoBaseTitleBar()
        initTitleBar()
        initDropList()
    }

    internal fun setTitleSelectBox(items: ArrayList<TagItemData>) {
        // An empty list is ignored, so the previous items, title and adapter data stay in place.
        if (items.isNotEmpty()) {
            this.items = items
            selectedIndex = 0
            baseTitleBar.setTitleText(items.firstOrNull()?.name)
            // The arrow is attached only when there is another item to switch to, which matches
            // onClick refusing to open the popup for a single item.
            if (items.size > 1) {
                baseTitleBar.mCenterText?.setCompoundDrawablesRelative(null, null, mArrow, null)
            }
            adapter.resetAdapterData(items)
        }
    }

    fun setSelectItemListener(listener: SelectItemListener) {
        selectItemListener = listener
    }

    fun updateTitleBarWhenScrollChange() {
        // The caller writes the public mScrollPos first, and this copies it into the base bar
        // before asking it to recompute its look.
        baseTitleBar.mScrollPos = mScrollPos
        baseTitleBar.updateTitleBarWhenScrollChange(mScrollPos, baseTitleBar.mIsShade)
    }

    private val mArrowAnimUpdater = ValueAnimator.AnimatorUpdateListener { animation ->
        if (mArrow != null) {
            // Levels 0 to 10000 cover the RotateDrawable's full sweep from its start angle to its
            // end angle; a non-Int value falls back to 0.
            mArrow?.level = animation.animatedValue as? Int ?: 0
        }
    }
    private val mArrowUpAnim = ValueAnimator.ofInt(0, 10000)
            .setDuration(ARROW_ANIMATION_DURATION)
            .apply { addUpdateListener(mArrowAnimUpdater) }
    private val mArrowDownAnim = ValueAnimator.ofInt(10000, 0)
            .setDuration(ARROW_ANIMATION_DURATION)
            .apply { addUpdateListener(mArrowAnimUpdater) }

    /**
     * This is called right after showing, when isShowing is true, and from onDismiss, when it is
     * false, so it reads the window state instead of taking a flag.
     */
    private fun changeTitleBarState() {
        val isShowing = dropListWindow.isShowing
        if (isShowing) {
            mArrowUpAnim.start()
            bgColorWhenDropdown?.let {
                setBackgroundColor(it)
            } ?: baseTitleBar.run {
                if (isTitleBarTransparent()) {
                    // mutate keeps this alpha change from spreading to other drawables that share
                    // the background's state.
                    titleBarView.background.mutate().alpha = 255
                }
            }
        } else {
            mArrowDownAnim.start()
            if (baseTitleBar.isTitleBarTransparent()) {
                baseTitleBar.doTransparent()
            }
        }
    }

    private fun initDropList() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_title_bar_droplist, null)
        dropGridView = contentView.findViewById(R.id.title_drop_list)
        dropGridView.layoutManager = GridLayoutManager(context, 3)
        adapter = BaseAdapter(context)
        adapter.setMOnViewClickListener(object : OnViewClickListener {
            override fun onViewClick(v: View, data: BaseData, tag: Int) {
                if (data is TagItemData) {
                    selectItemListener?.onItemSelected(data)
                    // This walks every item, not only the visible ones. Off-screen rows have no
                    // view holder, so the ?. skips their view and only isSelected changes.
                    for (i in 0 until adapter.mData.size) {
                        val item = dropGridView.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<CheckedTextView>(R.id.item_text)
                        // Items are matched by id, so if several items share the picked id, they
                        // are all checked.
                        if (adapter.mData[i].id == (data as TagItemData).id) {
                            item?.isChecked = true
                            baseTitleBar.mCenterText?.text = data.name
                            adapter.mData[i].apply { isSelected = true }
                        } else {
                            item?.isChecked = false
                            adapter.mData[i].apply { isSelected = false }
                        }
                    }
                }
                // Dismiss runs even when data is not a TagItemData, and it fires onDismiss, which
                // animates the arrow back down.
                dropListWindow.dismiss()
            }

        })

        dropGridView.adapter = adapter

        dropListWindow = PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Together with isFocusable, a tap outside the popup or the back key closes it and goes
        // through onDismiss.
        dropListWindow.isOutsideTouchable = true
        dropListWindow.setOnDismissListener(this)
        dropListWindow.isFocusable = true
        dropListWindow.setBackgroundDrawable(ColorDrawable(0))
    }

    private fun initTitleBar() {
        val titleView = LayoutInflater.from(context).inflate(R.layout.browser_title_bar_default, null)
        baseTitleBar.init(titleView)

        baseTitleBar.setRightButton(2, this)
        baseTitleBar.setLeftButtonVisibility(View.INVISIBLE)
        baseTitleBar.setTitleBarScrollChange(startAlpha = 0, endAlpha = 255, isTransparent = true)
        baseTitleBar.doTransparent()
        baseTitleBar.setCenterTextView(context.getString(R.string.default_title_text), this)
        this.addView(titleView)

        var mArrowDrawable = context.resources.getDrawable(R.drawable.rotate_triangle_arrow)
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so without these
        // the arrow would have empty bounds.
        mArrowDrawable.setBounds(0, 0, mArrowDrawable.minimumWidth, mArrowDrawable.minimumHeight)
        // If the resource is not a RotateDrawable, mArrow stays null, no arrow is shown and the
        // animators change nothing.
        mArrow = mArrowDrawable as? RotateDrawable

        baseTitleBar.mCenterText?.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.normal_icon_padding)
    }

    override fun onDismiss() {
        changeTitleBarState()
    }

    override fun onClick(view: View?) {
        // The first id opens the drop list, the second opens the search page
        when (view?.id) {
            2131296560 -> {
                // For example, with one item, or with the popup already open, a tap does nothing.
                if (!dropListWindow.isShowing && items.size > 1) {
                    dropListWindow.showAsDropDown(baseTitleBar.titleBarView)
                    changeTitleBarState()
                }
            }
            2131297714 -> {
                with(context) {
                    startActivity(Intent().setClass(context, SearchActivity::class.java))
                }
            }
        }
    }

    companion object {
        /**
         * Duration in milliseconds shared by the up and down arrow animations.
         */
        const val ARROW_ANIMATION_DURATION = 200L
    }
}
