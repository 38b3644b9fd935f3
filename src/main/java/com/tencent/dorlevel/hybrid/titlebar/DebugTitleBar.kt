/*
 * Builds a debug title bar that holds an editable address field and a right-hand action text.
 * `init` inflates the layout, fills the field with the intent's "url" extra and keeps the intent
 * for later. Tapping the action text reloads the page in the hybrid view with the typed address.
 * In immersive mode 1, both the top padding and the reported height grow by the larger of the
 * notch height and the status-bar height.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tencent.hybrid.fragment.HybridViewFlags
import com.tencent.hybrid.fragment.decorator.titlebar.HybridBaseTitleBar
import com.tencent.hybrid.util.ImmersiveUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.NotchUtils
import kotlin.math.max

/**
 * 供Debug页面使用的TitleBar
 */
open class DebugTitleBar(
        type: Int,
        activity: Activity,
        uiStyle: HybridViewFlags
) : HybridBaseTitleBar(type, activity, uiStyle), View.OnClickListener {

    // 地址栏编辑输入框
    private var urlEditor: EditText? = null
    /**
     * Holds the intent from `init` so that a later click can read its "type" extra. It stays null
     * until `init` runs.
     */
    private var params: Intent? = null
    // 右上角 动作 View
    private var rightView: TextView? = null

    override fun init(data: Intent, listener: View.OnClickListener?) {
        super.init(data, listener)
        // Inflates without a parent, so the layout's root parameters are not applied here.
        titleView = LayoutInflater.from(activity).inflate(R.layout.browser_title_bar_debug, null)
        urlEditor = titleView.findViewById(R.id.urlEditor)
        rightView = titleView.findViewById(R.id.rightText)
        rightView?.setOnClickListener(this@DebugTitleBar)
        // A missing "url" extra leaves the field empty instead of failing.
        urlEditor?.setText(data.getStringExtra("url") ?: "")
        params = data
        // 兼容刘海和水滴屏
        if (ImmersiveUtils.getImmersiveMode() == 1) {
            titleView.run {
                // Uses the larger of the two heights, so content clears whichever area is taller.
                // For example, with a notch of 80 px and a status bar of 72 px, the padding is 80
                // px.
                setPadding(paddingLeft, max(NotchUtils.getNotchHeight(activity), ImmersiveUtils.getStatusBarHeight(activity)),
                        paddingRight, paddingBottom)
            }
        }
    }

    override fun getTitleBarHeight(): Int {
        // This stays in step with the top padding set in `init`. With the same 80 px and 72 px
        // values, the result is the base height plus 80.
        var titleHeight = activity.resources.getDimensionPixelSize(R.dimen.normal_title_height)
        // 沉浸状态（无ActionBar）的标题栏高度 需要考虑系统状态栏和刘海区域
        if (ImmersiveUtils.getImmersiveMode() == 1) {
            // 兼容有刘海机型的状态栏高度
            titleHeight += max(NotchUtils.getNotchHeight(activity), ImmersiveUtils.getStatusBarHeight(activity))
        }
        return titleHeight
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rightText -> onRightTextClick()
        }
    }

    open fun onRightTextClick() {
        params?.run {
            // A missing "type" extra counts as 0, so the load happens by default. Any other value
            // does nothing.
            when (this.getIntExtra("type", 0)) {
                0 ->
                    urlEditor?.text?.toString()?.let {
                        decorators?.hybridView?.loadUrl(it)
                    }
                else -> Unit
            }
        }
    }

    companion object {
    }
}
