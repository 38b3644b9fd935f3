/*
 * Builds a guide bar with a message on the left and two buttons on the right. Children are placed
 * right to left: the save button is pinned to the parent's right edge, the delete button sits left
 * of it, and the text sits left of the delete button, all centered vertically. The message text is
 * not set here; callers find it and both buttons by id.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.view

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.tencent.dorlevel.R
import com.tencent.dorlevel.widget.base.BaseButton

import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView

class NewTabGuideView(context: Context) : _RelativeLayout(context) {

    init {
        id = R.id.item_view
        // The width fills the parent, and the height is Dimen.guideHeight as given, with no dip
        // conversion here.
        layoutParams  = ViewGroup.LayoutParams(matchParent, Dimen.guideHeight)
        setBackgroundResource(R.drawable.new_tab_guide_bg)
        // This button anchors the row: both LEFT_OF rules below chain off its id.
        ankoView({ BaseButton(it) }, theme = 0) {
            id = R.id.tab_guide_save
            style = 1
            text = "保留"
            // setTextSize(float) reads the value as sp, so both buttons use 11 sp text.
            textSize = GUIDE_BTN_TEXT_SIZE
        }.lparams(Dimen.guideButtonWidth, Dimen.guideButtonHeight) {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            rightMargin = Dimen.edgeMargin
        }
        ankoView({ BaseButton(it) }, theme = 0) {
            id = R.id.tab_guide_delete
            style = 0
            text = "删除"
            textSize = GUIDE_BTN_TEXT_SIZE
        }.lparams(Dimen.guideButtonWidth, Dimen.guideButtonHeight) {
            // LEFT_OF this id, with an itemSpacing gap, puts the delete button just left of save.
            addRule(RelativeLayout.LEFT_OF, R.id.tab_guide_save)
            rightMargin = Dimen.itemSpacing
            addRule(RelativeLayout.CENTER_VERTICAL)
        }
        textView {
            id = R.id.tab_guide_text
            textSize = GUIDE_TEXT_SIZE
            textColorResource = R.color.base_title_color
            // Two lines at most; the text is wrap-content and its right edge is bound to the
            // delete button.
            maxLines = 2
        }.lparams {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.LEFT_OF, R.id.tab_guide_delete)
            rightMargin = Dimen.guideTextMargin
            leftMargin = Dimen.edgeMargin
        }
    }

    companion object {
        private const val GUIDE_BTN_TEXT_SIZE = 11.0f
        private const val GUIDE_TEXT_SIZE = 13.0f
    }
}
