package com.tencent.dorlevel.navigation.nativetitlebar

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar

/**
 * A native title bar a page (hybrid, hippy or native) drives: built with [init] and [initTitleBar],
 * restyled by the page's calls, and following the page's lifecycle.
 */
interface BaseNativeTitleBarInterface {

    fun getTitleBarHeight(): Int

    fun init(activity: Activity)

    fun initTitleBar(intent: Intent, url: String)

    fun setLeftButton(text: String, listener: View.OnClickListener)

    fun setLeftButton(iconId: Int, listener: View.OnClickListener)

    fun setRightButton(text: String, listener: View.OnClickListener)

    fun setRightButton(iconId: Int, listener: View.OnClickListener)

    fun setCenterTextView(text: String, listener: View.OnClickListener)

    fun setBackgroundColor(color: Int)

    fun setTitleColor(color: Int)

    fun setButtonColor(color: Int)

    fun setButtonTextColor(color: Int)

    fun setButtonImgColor(color: Int)

    fun setTitleText(title: String?)

    fun doTransparent()

    fun setTitleBarBgAlpha(alpha: Int)

    fun setTitleBarScrollChange(params: TitleBar.TitleBarParams)

    fun getTitleBarView(): View

    fun getRightImage(): ImageView?

    fun onResume()

    fun onStop()

    fun onDestroy()
}
