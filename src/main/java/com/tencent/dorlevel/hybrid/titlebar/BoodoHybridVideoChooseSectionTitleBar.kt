/*
 * Adds a drop-down section picker to the hybrid title bar, opened by tapping the centre title.
 * init builds the popup list, wires the arrow icon and registers the title's click handler, and
 * setTitleSelectBox supplies the items and shows the first one. Opening or closing the list runs
 * changeTitleBarState, which rotates the arrow and changes the bar's background. Choosing a row,
 * whether tapped or matched by name, updates the title and closes the popup, but only a tapped row
 * is passed to onItemClickListener.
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
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.tencent.dorlevel.R

class BoodoHybridVideoChooseSectionTitleBar(type: Int) : BoodoHybridDefaultTitleBar(type), AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

  /**
   * Colour set on the title bar while the list is open; when null, a transparent bar is made
   * opaque instead.
   */
  var bgColorWhenDropdown: Int? = null
  /**
   * Row the adapter highlights; setTitleSelectBox resets it to 0.
   */
  private var mSelectedIndex = 0
  private lateinit var mDropList: PopupWindow
  private lateinit var mGridView: ListView
  private var mItems: List<DropListItem>? = null
  /**
   * 弹出框的箭头动画
   */
  private var mArrow: RotateDrawable? = null
  private val mAdapter by lazy { DropListAdapter() }
  var onItemClickListener : ((DropListItem)->Unit)? = null

  /**
   * Shared by both animators, it copies the animated value into the arrow's level, which
   * RotateDrawable maps over 0..10000 to its rotation angle.
   */
  private val mArrowAnimUpdater = object : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
      mArrow?.level = (animation.animatedValue as? Int) ?: 0
    }
  }
  /**
   * Played when the list opens, turning the arrow from its start angle to its end angle over 200
   * ms; mArrowUpAnim plays the reverse.
   */
  private val mArrowDownAnim = ValueAnimator.ofInt(0, 10000).setDuration(ARROW_ANIMATION_DURATION).apply {
    addUpdateListener(mArrowAnimUpdater)
  }
  private val mArrowUpAnim = ValueAnimator.ofInt(10000, 0).setDuration(ARROW_ANIMATION_DURATION).apply {
    addUpdateListener(mArrowAnimUpdater)
  }

  /**
   * 设置标题的选择框
   */
  fun setTitleSelectBox(items: List<DropListItem>) {
    // An empty list is ignored, so the earlier items and title stay.
    if (items.isNotEmpty()) {
      mItems = items
      mSelectedIndex = 0
      val item: DropListItem? = items.firstOrNull()
      setTitleText(item?.description)
      // mArrow is only set in init, so calling this before init attaches no arrow.
      mCenterText?.setCompoundDrawablesRelative(null, null, mArrow, null)
    }
  }

  override fun init(activity: Activity, data: Intent, clickListener: View.OnClickListener) {
    super.init(activity, data, clickListener)
    val resources = activity.resources

    val contentView = LayoutInflater.from(activity).inflate(R.layout.browser_video_choose_section_droplist,
        null)
    mGridView = contentView.findViewById(R.id.title_drop_list)
    mGridView.adapter = mAdapter
    mGridView.onItemClickListener = this
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    mDropList = PopupWindow(contentView, -1, -2)
    mDropList.isOutsideTouchable = true
    mDropList.setOnDismissListener(this)
    mDropList.isFocusable = true
    mDropList.setBackgroundDrawable(ColorDrawable(0))

    val drawable = activity.resources.getDrawable(R.drawable.rotate_blue_arrow)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    mArrow = drawable as? RotateDrawable
    mCenterText?.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.normal_icon_padding))

    mCenterText?.setOnClickListener {
      onCenterTextClick()
    }
  }


  override fun onCenterTextClick() {
    // The popup is shown before changeTitleBarState because that method reads isShowing to choose
    // the opening branch.
    if (!mDropList.isShowing && !mItems.isNullOrEmpty()) {
      mDropList.showAsDropDown(mCenterText)
      changeTitleBarState()
    }
  }

  /**
   * Matches on name, not description, and takes the first match: with names [a, b], "b" selects
   * index 1 and shows b's description. With no match nothing changes.
   */
  fun onTitleSelected(content: String) {
    for (i in 0 until (mItems?.size ?: 0)) {
      if (mItems?.get(i)?.name == content) {
        selectItem(i)
        break
      }
    }
  }

  private fun selectItem(position: Int) {
    mSelectedIndex = position
    val item = mItems?.getOrNull(position)
    if (item != null) {
      setTitleText(item.description)
    }
    // Closing the popup fires onDismiss, which plays the arrow-up animation and restores
    // transparency.
    mDropList.dismiss()
  }

  override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
    // The list is closed before the listener is told about the item.
    selectItem(position)
    val item = mItems?.getOrNull(position)
    if (item != null){
      onItemClickListener?.invoke(item)
    }
  }

  override fun onDismiss() {
    changeTitleBarState()
  }

  private fun changeTitleBarState() {
    if (mDropList.isShowing) {
      mArrowDownAnim.start()
      if (bgColorWhenDropdown != null) {
        setTitleBarColor(bgColorWhenDropdown!!)
      } else if (isTitleBarTransparent()) {
        undoTransparent()
      }
    } else {
      mArrowUpAnim.start()
      if (isTitleBarTransparent()) {
        setTransparent()
      }
    }
  }

  private fun undoTransparent() {
    // mutate keeps the alpha change from affecting other drawables that share this background's
    // state.
    val drawable = titleBar.background.mutate()
    drawable.alpha = 255
  }

  class DropListItem (val name: String, val description: String)

  inner class DropListAdapter : BaseAdapter() {

    override fun getCount(): Int {
      return  mItems?.size ?: 0
    }

    override fun getItem(position: Int): Any? {
      val items = mItems
      return if (items != null && position < items.size) items[position] else null
    }

    override fun getItemId(position: Int): Long {
      return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
      var view = convertView as? TextView
      if (view == null) {
        view = LayoutInflater.from(activity)
            .inflate(R.layout.video_choose_section_drop_list_item, null) as? TextView
      }
      mItems?.let {
        if (position < it.size) {
          view?.text = it[position].description
        }
      }
      // The current selection is drawn in a different text colour from the other rows.
      if (position == mSelectedIndex) {
        view?.setTextColor(activity.resources.getColor(R.color.emo_panel_bottom_btn_bg_color))
      } else {
        view?.setTextColor(activity.resources.getColor(R.color.dialogBase_title_color))
      }
      return view
    }
  }

  companion object {
    const val ARROW_ANIMATION_DURATION = 200L
  }

}
