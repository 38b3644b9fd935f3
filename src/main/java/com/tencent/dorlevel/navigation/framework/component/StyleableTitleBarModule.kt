/*
 * Paints the title bar's parent and restyles the content view from the selected tab's style. This
 * happens on tab change and on theme change, and subclasses set titleBarParent.
 */
package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import com.tencent.dorlevel.navigation.feeds.data.TabData
import com.tencent.dorlevel.navigation.framework.component.view.StyleableTitleBarView
import com.tencent.dorlevel.navigation.framework.protocol.IFrameworkPage
import org.jetbrains.anko.backgroundDrawable

abstract class StyleableTitleBarModule(context: Context) : AbstractViewModule(context), IFrameworkPage {

    protected var currentTabData: TabData? = null

    protected var titleBarParent: ViewGroup? = null

    override fun onTabChanged(tabData: TabData) {
        val currentStyle = currentTabData?.style
        val newStyle = tabData.style
        // Restyles only when the new style differs from the last tab's style, compared with !=.
        // The new tab is stored either way, so applyTheme later uses it.
        if (newStyle != currentStyle) {
            changeTabDataStyle(tabData)
        }
        currentTabData = tabData
    }

    override fun applyTheme() {
        // Re-applies the last tab's style even if it has not changed. It does nothing before the
        // first onTabChanged.
        currentTabData?.let {
            changeTabDataStyle(it)
        }
    }

    private fun changeTabDataStyle(tabData: TabData) {
        val style = tabData.style
        val bitmap = style?.backgroundBitmap
        // A background bitmap wins over backgroundColor. With neither, the parent's background is
        // only cleared, and the content view is still bound.
        if (bitmap != null) {
            titleBarParent?.let { parent ->
                parent.backgroundDrawable = BitmapDrawable(bitmap)
            }
        } else {
            // no background image: clear the background and fall back to the style's color
            titleBarParent?.let { parent ->
                parent.backgroundDrawable = null
            }
            style?.backgroundColor?.let {
                titleBarParent?.setBackgroundColor(it)
            }
        }
        (contentView as? StyleableTitleBarView)?.bindTitleBarStyle(tabData)
    }
}
