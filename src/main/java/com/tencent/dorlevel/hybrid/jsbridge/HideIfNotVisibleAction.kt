/*
 * Boolean callback that may hide the given title bar once a check result arrives.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.dorlevel.hybrid.titlebar.DefaultTitleBar
import com.tencent.dorlevel.widget.actionsheet.ActionSheetFactory

internal class HideIfNotVisibleAction(private val mTitleBar: DefaultTitleBar) : (Boolean) -> Unit {

    override fun invoke(hide: Boolean) {
        onCheckResult(hide)
    }

    private fun onCheckResult(hide: Boolean) {
        // Hides only when hide is false and getShareConfig() is also false; otherwise the bar is
        // left as is.
        if (!hide) if (!ActionSheetFactory.getShareConfig()) { mTitleBar.hide() }
    }
}
