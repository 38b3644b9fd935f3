/*
 * A Runnable that replaces an image view's current drawable with a tinted copy and logs the
 * result. It touches a View, so it must run on the UI thread.
 */
package com.tencent.dorlevel.navigation.nativetitlebar

import android.widget.ImageView

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.LogUtil

class LeftImageTintTask(private val imageView:ImageView,private val tintColor:Int):Runnable{
    override fun run() {
        // The tint is built from the view's current drawable, so running the task again tints the
        // already tinted drawable.
        imageView.setImageDrawable(
            BitmapUtils.tintDrawable(
                imageView.drawable,
                tintColor
            )
        )
        val builder = StringOptimizer.obtainStringBuilder().append("left image drawable is ").append(imageView.drawable)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("BoodoBaseTitleBar", builder.toString())

    }
}
