/*
 * Computes the screen position that places a menu just above a source view.
 */
package com.tencent.dorlevel.im.chat.view.menulocation

import android.view.View
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.fe.promptview.widget.location.ICalculateLocation

class MenuLocationCalculator: ICalculateLocation {

    /**
     * 菜单显示在view上方, 水平居中
     */
    override fun calculate(srcView: View, menuView: View): IntArray {
        val location = IntArray(2)
        //获取在整个屏幕内的绝对坐标
        srcView.getLocationOnScreen(location)
        val result = IntArray(2)

        // Half the width difference: a 200px menu over a 100px view gives 50, so the menu starts
        // 50px left of the view; this is negative when the menu is narrower.
        var offsetX = (menuView.width - srcView.width) / 2
        result[0] = location[0] - offsetX
        // Subtracts the menu's own height plus a margin dimension, so the menu's bottom sits that
        // margin above the view's top.
        result[1] = location[1] - menuView.height - BaseApplicationLike.getBaseApplication().application.resources.getDimensionPixelOffset(R.dimen.custom_menu_margin_bottom)
        return result
    }
}
