/*
 * Wraps one title bar so the left, right, second right and follow buttons all report clicks to the
 * same listener given at construction. The other calls pass colour, visibility, title text and
 * transparency straight to the bar.
 */
package com.tencent.dorlevel

import android.view.View
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar

/**
 * 管理titlebar的设置
 */
class TitleBarHelper(val titleBar: BoodoBaseTitleBar, val listener: View.OnClickListener) {

    fun setLeftButtonIcon(iconID: Int){
        titleBar.setLeftButton(iconID,listener)
    }

    fun setButtonColor(color: Int){
        titleBar.setButtonColor(color)
    }

    fun setRightButtonIcon(iconID: Int){
        titleBar.setRightButton(iconID,listener)
    }

    fun setLeftButtonVisibility(visibility:Int){
        titleBar.setLeftButtonVisibility(visibility)
    }

    fun setRightButton2Icon(iconID: Int){
        titleBar.setRightButton2(iconID,listener)
    }

    fun setFollowBtn(){
        titleBar.setFollowBtnListener(listener)
    }

    fun setCenterText(text: String){
        titleBar.setTitleText(text)
    }

    fun setTitleBarTransparent(){
        titleBar.doTransparent()
    }
}
