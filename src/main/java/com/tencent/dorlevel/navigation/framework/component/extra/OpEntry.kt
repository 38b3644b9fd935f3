/*
 * Binds one operation entry view, made of a background image, a stroked title, a switching
 * description line and a tag image. The init block colors the title and installs a factory whose
 * stroked, single-line text views take the entry's current description and border colors.
 * updateDesc steps through the descriptions in turn, and each setDesc first pulls those colors
 * from the theme's default tab style.
 */
package com.tencent.dorlevel.navigation.framework.component.extra

import android.graphics.Color
import android.view.View
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.image.MultifunctionImageView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.theme.ThemeHelper
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.widget.StrokeTextView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class OpEntry(val rootView: View) {
    private val bg: MultifunctionImageView = rootView.findViewById(R.id.op_entry_bg)
    private val name: StrokeTextView = rootView.findViewById(R.id.op_entry_name)
    private val desc: TextSwitcher = rootView.findViewById(R.id.op_entry_desc)
    private val tag: SimpleDraweeView = rootView.findViewById(R.id.op_entry_tag)

    /**
     * Starting colors. setDesc may replace descColor and borderColor with theme values, and the
     * factory reads whatever values are current.
     */
    private var titleColor: Int = Color.BLACK
    private var descColor: Int = ResourceUtil.getColor(R.color.base_gray_333333)
    private var borderColor: Int = Color.WHITE
    init {
        name.textColor = titleColor
        name.setStrokeColor(borderColor)
        // ViewSwitcher.setFactory builds the switcher's two child views at once, so both start
        // with the default colors above.
        desc.setFactory(DescViewFactory(desc, this))
        desc.setInAnimation(desc.rootView.context, R.anim.alpha_in)
        desc.setOutAnimation(desc.rootView.context, R.anim.alpha_out)
    }

    private fun setDesc(sequence: CharSequence?) {
        desc.setText(sequence)
        // TextSwitcher.setText writes into the next view and shows it, so currentView is the view
        // now showing the new text; only that view is recolored here.
        val descTV = desc.currentView
        if (descTV is StrokeTextView) {
            // A null theme value keeps the previous color.
            borderColor = ThemeHelper.getDefaultTabStyle().borderColor ?: borderColor
            descColor = ThemeHelper.getDefaultTabStyle().descColor ?: descColor
            descTV.textColor = descColor
            descTV.setStrokeColor(borderColor)
        }
    }

    private var currentDescArray: Array<String>? = null
    private var currentDescIndex: Int = 0

    // Shows the next description in turn when there is more than one
    fun updateDesc() {
        // Copied to a local so the null and size checks still hold for the value that is used.
        val array = currentDescArray
        if (array != null && array.size > 1) {
            // With 3 descriptions and index 2, this gives (2 + 1) % 3 = 0, wrapping back to the
            // first.
            currentDescIndex = (currentDescIndex + 1) % array.size
            setDesc(array.getOrNull(currentDescIndex))
        }
    }

    /**
     * Holds the entry so each new view reads its private colors when it is created.
     */
    private class DescViewFactory(private val switcher: TextSwitcher, private val opEntry: OpEntry) : ViewSwitcher.ViewFactory {
        override fun makeView(): View = createStrokeTextView()

        private fun createStrokeTextView(): StrokeTextView {
            val result = StrokeTextView(switcher.rootView.context).apply {
                this.singleLine = true
                this.textColor = opEntry.descColor
                textSize = 11f
                setPadding(0, 0, Dimen.dip5, 0)
                setStrokeColor(opEntry.borderColor)
                setStrokeWidth(Dimen.dip1)
            }
            return result
        }
    }

    companion object
}
