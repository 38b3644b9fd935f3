/*
 * Adjusts the inherited default title bar for comment pages by setting tighter sizing, fixed
 * button text colors and a fixed height. `init` runs the parent setup first, then changes the
 * views it created. The button setters apply the parent's settings, then override the text color.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.hybrid.fragment.HybridViewFlags
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil

class CommentTitleBar(
        type: Int,
        activity: Activity,
        uiStyle: HybridViewFlags
) : DefaultTitleBar(type, activity, uiStyle), View.OnClickListener {
    override fun init(data: Intent, listener: View.OnClickListener?) {
        super.init(data, listener)
        getTitleView()?.run {
            // Removes only the top padding and keeps the inherited left, right and bottom padding,
            // so the title sits flush at the top.
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
        titleTextView?.textSize = 15f
        // Styles the button label created by the parent `init`, so this must run after
        // `super.init`.
        buttonView.textView?.textSize = 13f
        buttonView.textView?.setPadding(ConvertUtil.dp2px(5f), 0, 0, 0)
    }

    override fun setLeftButton(callback: String?, text: String?, color: String?, isHidden: Boolean?, iconID: Int, cornerID: Int, onClickListener: View.OnClickListener?) {
        super.setLeftButton(callback, text, color, isHidden, iconID, cornerID, onClickListener)
        // Runs after the parent call, so this fixed color replaces any `color` argument.
        buttonView.setTextColor(-0x666667)
    }

    override fun setRightButton(callback: String?, text: String?, color: String?, isHidden: Boolean?, iconID: Int, cornerID: Int, onClickListener: View.OnClickListener?) {
        super.setRightButton(callback, text, color, isHidden, iconID, cornerID, onClickListener)
        buttonView.setTextColor(-0x666667)
    }

    override fun getTitleBarHeight(): Int {
        // Reads the plain title dimension from the application resources and adds no status-bar or
        // notch height.
        return BaseApplicationLike.gApplicationLike.application.resources.getDimensionPixelSize(R.dimen.normal_title_height)
    }

    companion object {
    }
}
