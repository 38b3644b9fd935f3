/*
 * Delayed reset after a failed unfollow that puts back the followed icon.
 */
package com.tencent.dorlevel.navigation

import android.widget.ImageView
import com.tencent.dorlevel.R

internal class ResetUnfollowImageRunnable(private val view: ImageView) : Runnable {
    override fun run() {
        view.setImageResource(R.drawable.immersive_author_followed)
    }

}
