/*
 * Delayed reset after a failed unfollow that puts back the followed background and the has-follow
 * text.
 */
package com.tencent.dorlevel.navigation

import android.widget.TextView
import com.tencent.dorlevel.R

internal class ResetUnfollowButtonRunnable(private val view: TextView) : Runnable {
    override fun run() {
        view.background = view.context.resources.getDrawable(R.drawable.btn_follow_bg)
        view.text = view.context.resources.getString(R.string.btn_text_has_follow)
    }

}
