/*
 * Wraps a no-argument Kotlin function as a PopupWindow dismiss listener, calling it on each
 * dismissal.
 */
package com.tencent.dorlevel.navigation.recommend

import android.widget.PopupWindow

private class NegativeFeedbackMenuSamOnDismissListener(private val function: Function0<Unit>) :
    PopupWindow.OnDismissListener {

    override fun onDismiss() {
        function.invoke()
    }
}
