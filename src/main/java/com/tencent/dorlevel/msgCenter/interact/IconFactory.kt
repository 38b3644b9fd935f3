/*
 * Builds a round avatar image view for a cover source, with a white corner color and radius 100,
 * no text, and the given layout params and click listener, then starts loading the image.
 */
package com.tencent.dorlevel.msgCenter.interact

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.tencent.dorlevel.view.data.UserData

/**
 * 生成头像ImageView
 */
object IconFactory {
    fun createIcon(context: Context, cover: String, userFlag: Int, layoutParams: LinearLayout.LayoutParams,
        listener: View.OnClickListener?): UnInsanityBoodoImageView {
        val view = UnInsanityBoodoImageView(context)
        view.setCornerColor(0xFFFFFFFF.toInt())
        view.setCornerRadius(100f)
        view.setSource(cover)
        view.showText = false
        // The talent mark is shown only when userFlag masked with UserData.flagOne gives exactly 1
        // and masked with UserData.flagTwo gives exactly 2; in any other case it is hidden.
        if ((UserData.flagOne and userFlag) == 1 && (UserData.flagTwo and userFlag) == 2) {
            view.setTalent()
        } else {
            view.hideTalent()
        }
        view.layoutParams = layoutParams
        view.loadImage()
        view.setOnClickListener(listener)
        return view
    }
}
