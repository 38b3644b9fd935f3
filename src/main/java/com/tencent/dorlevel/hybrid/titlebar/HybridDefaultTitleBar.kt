/*
 * Provides a default title bar for hybrid web pages, with left, center and right views whose text,
 * colors, visibility and JS callbacks the web layer can change. init must run before any other
 * method, because it assigns the lateinit views. It also registers this class as the click
 * listener, so clicks are routed by view id to open hooks that subclasses may override. When
 * immersive mode is supported, the status bar height is added to the reported height and also
 * applied as top padding.
 */
package com.tencent.dorlevel.hybrid.titlebar

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.hybrid.ui.HybridBaseTitleBar
import com.tencent.hybrid.utils.ImmersiveUtils
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.extensions.setVisibility

open class HybridDefaultTitleBar : HybridBaseTitleBar(), View.OnClickListener {
    companion object {
        const val TAG = "HybridDefaultTitleBar"

        const val ICON_ID_SEARCH = 2
        const val ICON_ID_SETTING = 3
    }

    /**
     * Assigned only in init, so any access before init throws.
     */
    protected lateinit var mTitleBarView: RelativeLayout
    protected lateinit var mLeftView: TextView
    protected lateinit var mCenterView: TextView
    protected lateinit var mRightText: TextView
    protected lateinit var mRightImage: ImageView
    /**
     * A null or empty value means no JS callback: a left click then finishes the activity and a
     * right click does nothing.
     */
    protected var mLeftViewCallback: String? = null
    protected var mRightViewCallback: String? = null
    /**
     * Container whose visibility the isHidden argument of setRightButton controls.
     */
    protected lateinit var mRightView: View

    override fun getTitleBarView(): View? {
        return mTitleBarView
    }

    override fun getTitleBarHeight(): Int {
        // For example, if normal_title_height resolves to 144px and the status bar is 72px, this
        // returns 216.
        var titleHeight = activity.resources.getDimensionPixelSize(R.dimen.normal_title_height)
        if (ImmersiveUtils.isSupporImmersive() == 1) {
            titleHeight += ImmersiveUtils.getStatusBarHeight(activity)
        }
        return titleHeight
    }

    override fun init(activity: Activity, data: Intent, clickListener: View.OnClickListener) {
        super.init(activity, data, clickListener)

        mTitleBarView = LayoutInflater.from(activity).inflate(R.layout.browser_title_bar_default, null)
                as RelativeLayout
        mLeftView = mTitleBarView.findViewById(R.id.left_text) as TextView
        mCenterView = mTitleBarView.findViewById(R.id.center_text) as TextView
        mRightText = mTitleBarView.findViewById(R.id.right_text) as TextView
        mRightImage = mTitleBarView.findViewById(R.id.right_image) as ImageView
        mRightView = mTitleBarView.findViewById(R.id.right_view)
        mLeftView.setOnClickListener(this)
        mCenterView.setOnClickListener(this)
        mRightText.setOnClickListener(this)
        mRightImage.setOnClickListener(this)

        if (ImmersiveUtils.isSupporImmersive() == 1) {
            // The top padding equals the status bar height, so the views sit below the status bar.
            // This matches the extra height reported by getTitleBarHeight.
            mTitleBarView.setPadding(mTitleBarView.paddingLeft, ImmersiveUtils.getStatusBarHeight(activity),
                    mTitleBarView.paddingRight, mTitleBarView.paddingBottom)
        }
    }

    override fun initTitleBar(intent: Intent, url: String) {
        // The back button is hidden only when the extra is true. When the extra is missing it
        // defaults to false, so the button stays visible.
        mLeftView.setVisibility(!intent.getBooleanExtra("no_title_back_button", false))
    }

    override fun setLeftButton(callback: String, text: String, hidden: Boolean?) {
        mLeftViewCallback = callback
        mLeftView.text = text
        // A null value leaves the current visibility unchanged.
        hidden?.apply { mLeftView.setVisibility(!hidden) }
    }

    override fun setLeftButton(text: String, listener: View.OnClickListener) {
        mLeftView.text = text
        // Replacing the listener means left clicks no longer reach onClick or onLeftViewClick.
        // mLeftViewCallback is left as it was.
        mLeftView.setOnClickListener(listener)
    }

    override fun setRightButton(callback: String?, text: String?, color: String?, isHidden: Boolean?,
                                iconID: Int, cornerID: Int, onClickListener: View.OnClickListener?) {
        mRightViewCallback = callback
        isHidden?.apply { mRightView.setVisibility(!isHidden) }
        // If iconID is 2 or 3, the drawable is set and both text and color are ignored. Any other
        // id sets the text instead.
        val icon = parseIcon(iconID)
        if (icon != null) {
            mRightImage.setImageResource(icon)
        } else {
            mRightText.text = text
            if (color != null) {
                // The color is applied only when ColorUtil returns a non-null value.
                ColorUtil.parseColor(color)?.apply { mRightText.setTextColor(this) }
            }
        }
    }

    override fun setBackgroundColor(color: Int) {
        mTitleBarView.setBackgroundColor(color)
    }

    override fun setTitleColor(color: Int) {
        mCenterView.setTextColor(color)
    }

    override fun setButtonColor(color: Int) {
        mLeftView.setTextColor(color)
        mRightText.setTextColor(color)
    }

    override fun setTitleText(title: String?) {
        mCenterView.text = title
    }

    override fun doTransparent() {
        mTitleBarView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onClick(v: View) {
        // Clicks on any view other than these four ids are ignored.
        when (v.id) {
            R.id.left_text -> {
                onLeftViewClick()
            }
            R.id.right_text -> {
                onRightTextClick()
            }
            R.id.right_image -> {
                onRightImageClick()
            }
            R.id.center_text -> {
                onCenterViewClick()
            }
        }
    }

    open fun onLeftViewClick() {
        // With no callback, the left button acts as back and closes the activity.
        if (TextUtils.isEmpty(mLeftViewCallback)) {
            activity.finish()
        } else {
            hybridView.callJsCallback(mLeftViewCallback)
        }
    }

    /**
     * Empty hook that subclasses can override to react to title clicks.
     */
    open fun onCenterViewClick() {
    }

    open fun onRightImageClick() {
        if (!TextUtils.isEmpty(mRightViewCallback)) {
            hybridView.callJsCallback(mRightViewCallback)
        }
    }

    open fun onRightTextClick() {
        if (!TextUtils.isEmpty(mRightViewCallback)) {
            hybridView.callJsCallback(mRightViewCallback)
        }
    }

    /**
     * Returns null for any id other than ICON_ID_SEARCH or ICON_ID_SETTING. In that case
     * setRightButton falls back to showing text.
     */
    private fun parseIcon(iconId: Int): Int? {
        return when (iconId) {
            ICON_ID_SEARCH -> R.drawable.icon_title_bar_search
            ICON_ID_SETTING -> R.drawable.icon_title_bar_setting
            else -> null
        }
    }
}
