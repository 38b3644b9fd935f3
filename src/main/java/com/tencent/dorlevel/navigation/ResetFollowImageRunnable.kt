/*
 * Delayed reset after a failed follow that puts back the unfollow icon.
 */
package com.tencent.dorlevel.navigation

import android.widget.ImageView
import com.tencent.dorlevel.R

internal class ResetFollowImageRunnable(private val view: ImageView) : Runnable {
    override fun run() {
        view.setImageResource(R.drawable.immersive_author_unfollow)
    }

}
