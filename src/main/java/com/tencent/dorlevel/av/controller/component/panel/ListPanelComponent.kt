/*
 * Sizes and places panel components inside a FrameLayout. In landscape (orientation 0) the panel
 * docks to the end edge with a fixed width and full height. Otherwise it docks to the bottom at
 * full width.
 */
package com.tencent.dorlevel.av.controller.component.panel

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import com.tencent.dorlevel.av.controller.ui.ComponentContext
import com.tencent.dorlevel.av.controller.component.BaseUIComponent
import com.tencent.dorlevel.utils.ConvertUtil
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

open abstract class ListPanelComponent<T : View>(context: ComponentContext) : BaseUIComponent<T>(context), AdapterView.OnItemClickListener {

  override fun getComponentLayoutParams(orientation: Int): FrameLayout.LayoutParams {
    // orientation 0 is landscape
    if (orientation == 0) {
      val width: Int = getLandscapeWidth()
      val height = matchParent
      return FrameLayout.LayoutParams(width, height, Gravity.END)
    } else {
      val width = matchParent
      val height = getPortraitHeight()
      return FrameLayout.LayoutParams(width, height, Gravity.BOTTOM)
    }
  }

  /**
   * Subclasses override these two to resize the panel. The default width is 290dp converted to
   * pixels, and the default portrait height wraps the content.
   */
  open fun getLandscapeWidth(): Int = ConvertUtil.dp2px(290f)

  open fun getPortraitHeight(): Int = wrapContent
}
