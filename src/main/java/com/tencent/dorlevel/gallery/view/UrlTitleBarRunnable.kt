/*
 * Runnable that, when run, adds two title bar buttons: the left one calls the panel's
 * closeBtnClick and the right one calls its popBack.
 */
package com.tencent.dorlevel.gallery.view

import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.widget.AvoidRepeatClickListener

class UrlTitleBarRunnable(private val fragment: Fragment,private val panel: CommentPanel): Runnable{
  override fun run() {
    (fragment as? BoodoHybridFragment)?.decorators?.titleBarUI?.apply {
      addLeftButton("", "", "", false, 8, 0, object : AvoidRepeatClickListener() {
        override fun onViewClick(v: View?) {
          panel.closeBtnClick()
        }
      })
      addRightButton("", "", "", false, 11, 0, object : AvoidRepeatClickListener() {
        override fun onViewClick(v: View?) {
          panel.popBack()
        }
      })
    }
  }

}
