/*
 * Styles the default hybrid title bar for comment pages. After the base init it removes the top
 * padding, resizes the centre and left texts and pads the left text. Both button setters reapply a
 * grey image tint after the base setup, and the height comes from a fixed dimension resource.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil

class BoodoHybridCommentTitleBar(type : Int) : BoodoHybridDefaultTitleBar(type), View.OnClickListener {
    companion object {
        const val TAG = "BoodoHybridCommentTitleBar"
        const val BUTTON_TEXT_SIZE = 13f
        /**
         * The literal does not fit in an Int, so it is a Long, and toInt keeps its ARGB bits as a
         * negative Int.
         */
        const val BUTTON_IMG_COLOR = 0xFF999999.toInt()
        const val CENTER_TEXT_SIZE = 15f
    }

    override fun init(activity: Activity, data: Intent, clickListener: View.OnClickListener) {
        super.init(activity, data, clickListener)
        // Only the top padding becomes 0; the left, right and bottom padding keep their values.
        titleBarView?.let { it.setPadding(it.paddingLeft, 0, it.paddingRight, it.paddingBottom) }
        mCenterText?.textSize = CENTER_TEXT_SIZE
        baseTitleBar.mLeftText?.textSize = BUTTON_TEXT_SIZE
        baseTitleBar.mLeftText?.setPadding(ConvertUtil.dp2px(5f), 0, 0, 0)
    }

    override fun setLeftButton(callback: String?, text: String?, color: String?, isHidden: Boolean?, iconID: Int, cornerID: Int, onClickListener: View.OnClickListener?) {
        super.setLeftButton(callback, text, color, isHidden, iconID, cornerID, onClickListener)
        // The tint is applied after the super call, so it is the last tint this method sets on the
        // button image.
        baseTitleBar.setButtonImgColor(BUTTON_IMG_COLOR)
    }

    override fun setRightButton(callback: String?, text: String?, color: String?, isHidden: Boolean?, iconID: Int, cornerID: Int, onClickListener: View.OnClickListener?) {
        super.setRightButton(callback, text, color, isHidden, iconID, cornerID, onClickListener)
        baseTitleBar.setButtonImgColor(BUTTON_IMG_COLOR)
    }

    override fun getTitleBarHeight(): Int {
        // The height is fixed by the resource whatever the buttons or content are, and reading it
        // needs the application object to be initialised.
        return BaseApplicationLike.gApplicationLike.application.resources.getDimensionPixelSize(R.dimen.normal_title_height)
    }

}
