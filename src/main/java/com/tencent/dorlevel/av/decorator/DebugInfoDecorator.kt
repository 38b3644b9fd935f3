/*
 * Once the root view is initialized, adds a red text view tagged "tag_debug_view" to the root
 * container and lets callers read and replace its text. Before that, getDebugInfo returns an empty
 * string and setDebugInfo does nothing.
 */
package com.tencent.dorlevel.av.decorator

import android.graphics.Color
import android.widget.TextView
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen

class DebugInfoDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigateDebugInfo {

  /**
   * Null until onRootViewInited runs; the getter and setter rely on null-safe calls for that case.
   */
  private var debugTv: TextView? = null

  override fun onRootViewInited() {
    super.onRootViewInited()
    val rl = decorators.rootContainer
    val context = decorators.context
    val infoTv = TextView(context)
    infoTv.setTextColor(Color.RED)
    infoTv.tag = "tag_debug_view"
    infoTv.textSize = TEXTSIZE
    infoTv.setPadding(Dimen.dip10, Dimen.dip10, 0, 0)
    rl.addView(infoTv)
    debugTv = infoTv
  }

  override fun getDebugInfo(): CharSequence {
    return debugTv?.text ?: ""
  }

  override fun setDebugInfo(debugInfo: CharSequence) {
    debugTv?.text = debugInfo
  }

  companion object {
    private const val TEXTSIZE = 12f
  }
}
