/*
 * Delayed reset after a failed follow that puts back the unfollow background and the follow text.
 */
package com.tencent.dorlevel.navigation

import android.widget.TextView
import com.tencent.dorlevel.R

internal class ResetFollowButtonRunnable(private val view: TextView) : Runnable {
    override fun run() {
        view.background = view.context.resources.getDrawable(R.drawable.btn_unfollow_bg)
        view.text = view.context.resources.getString(R.string.btn_text_follow)
    }

}
