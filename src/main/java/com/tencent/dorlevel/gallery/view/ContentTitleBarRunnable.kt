/*
 * Runnable that, when run, adds a left and a right button to the hybrid fragment's title bar; a
 * click on the left one calls the panel's closeBtnClick, and the right one gets no listener.
 */
package com.tencent.dorlevel.gallery.view

import android.view.View
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import kotlin.jvm.internal.Ref

class ContentTitleBarRunnable(private val hybridFragment: BoodoHybridFragment,
    private val panel: CommentPanel,
    private val ref: Ref.ObjectRef<CommentPanel>,
    private val content: String) : Runnable {
  override fun run() {
    val titleBar = hybridFragment.decorators.titleBarUI
    // A null title bar makes run do nothing.
    titleBar?.apply {
      addLeftButton("", "", "", false, 8, 0,
          object : AvoidRepeatClickListener() {
            override fun onViewClick(v: View?) {
              panel.closeBtnClick()
            }
          })
      addRightButton("", "", "", true, 0, 0, null)
    }
  }
}
