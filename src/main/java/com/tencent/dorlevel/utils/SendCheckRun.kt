/*
 * Subclasses CheckRun with a check on the danmaku config switch and an invoke step that opens an
 * exam dialog for the given source and hides the soft keyboard.
 */
package com.tencent.dorlevel.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.widget.ExamDialog

class SendCheckRun(private val context: Context, private val from: Int, isAutoRun: Boolean = true, business: () -> Unit = {}) : CheckRun(false, business) {

  // With isAutoRun left true, constructing the object already runs it.
  init {
    if (isAutoRun) {
      run()
    }
  }

  override fun check(): Boolean {
    return BoodoDanmakuConfig.Switch.enabled()
  }

  override fun invoke() {
    ExamDialog(context).apply {
      setExamFrom(from)
    }.show()
    ContextUtil.getSystemService<InputMethodManager>(Context.INPUT_METHOD_SERVICE)?.apply {
      hideSoftInputFromWindow(context.toActivity()?.currentFocus?.windowToken, 0)
    }
  }
}
