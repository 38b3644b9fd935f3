/*
 * Stacks two views that each fill this frame: a Fresco image view with id head, and a plain view
 * with id head_cover added after it, so it is drawn on top.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.view

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import org.jetbrains.anko._FrameLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.view

@Suppress("MagicNumber")
class BaseUserHead(context: Context) : _FrameLayout(context) {
    init {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        ankoView({ SimpleDraweeView(it) }, theme = 0) {
            id = R.id.head
        }.lparams(width = MATCH_PARENT, height = MATCH_PARENT) {}
        // Being added second, the cover overlays the whole image.
        view {
            id = R.id.head_cover
        }.lparams(width = MATCH_PARENT, height = MATCH_PARENT) {}
    }
}
