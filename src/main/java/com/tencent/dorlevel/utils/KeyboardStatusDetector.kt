/*
 * Watches a view's global layouts to work out whether the soft keyboard is shown. On each layout
 * pass it compares the root view's height with the visible window frame, trims the status and
 * navigation bar heights in portrait, and stores the result in heightDiff. The listener hears
 * every height value but hears about visibility only when it crosses an 80dp threshold. Companion
 * factories attach a detector to a view, and unRegister detaches it.
 */
package com.tencent.dorlevel.utils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

/**
 * 键盘检测
 * 用法：
 *   1.与 fragment 绑定
 *   2.与 activity 绑定
 *   3.与 view 绑定
 *   4.支持手动退出监听（unRegister）
 */
class KeyboardStatusDetector {

    /**
     * Last reported state, so onVisibilityChanged fires only on a change, not on every layout
     * pass.
     */
    private var keyboardVisible = false
    var visibilityListener: KeyboardVisibilityListener? = null
    private var view: View? = null
    var heightDiff: Int = 0
        private set

    interface KeyboardVisibilityListener {
        fun onVisibilityChanged(keyboardVisible: Boolean)
        fun onHeightDiffChanged(heightDiff: Int) {}
    }

    /**
     * Only removes the layout listener; the view and listener references stay set.
     */
    fun unRegister() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        view?.run {
            getWindowVisibleDisplayFrame(r)
            // Root height minus visible frame height; e.g. root 2000, frame top 80 and bottom 1200
            // gives 2000 - 1120 = 880.
            val diff = rootView.height - (r.bottom - r.top)
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            fixHeightDiff(diff, r, isLandscape, this)
            visibilityListener?.onHeightDiffChanged(heightDiff)
            // The threshold stops small gaps, such as leftover bar heights, from counting as a
            // keyboard.
            if (heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT) {
                if (!keyboardVisible) {
                    keyboardVisible = true
                    visibilityListener?.onVisibilityChanged(true)
                }
            } else if (keyboardVisible) {
                keyboardVisible = false
                visibilityListener?.onVisibilityChanged(false)
            }
        }
    }

    // in portrait, leave out the status bar and a shown navigation bar from the height difference
    private fun fixHeightDiff(diff: Int, r: Rect, isLandscape: Boolean = false, view: View) {
        var keyBoardHeight = diff
        // A nonzero frame top is subtracted only in portrait, and only when the root height
        // differs from the screen height.
        if (r.top != 0) {
            if (view.rootView.height != ScreenUtil.getScreenHeight() && !isLandscape) {
                keyBoardHeight -= r.top
            }
        }

        heightDiff = keyBoardHeight
        val navigationBarHeight = AppStateUtils.getNavigationBarHeight()
        // Also drops the navigation bar height in portrait, when that bar is shown and its height
        // is nonzero.
        if (ScreenUtil.isNavigationBarShow(view.context) && navigationBarHeight != 0 && !isLandscape) {
            heightDiff = heightDiff - navigationBarHeight
        }
    }

    companion object {
        private val SOFT_KEY_BOARD_MIN_HEIGHT = ConvertUtil.dp2px(80f)

        /**
         * register in fragment
         * @param fragment fragment
         * @param listener listener
         * @return detector
         */
        fun registerFragment(fragment: Fragment, listener: KeyboardVisibilityListener): KeyboardStatusDetector? {
            // Returns null when the fragment has no view.
            fragment.view?.run {
                return registerView(this, listener)
            }

            return null
        }

        /**
         * register in activity
         * @param activity activity
         * @param listener listener
         * @return detector
         */
        fun registerActivity(activity: Activity, listener: KeyboardVisibilityListener): KeyboardStatusDetector {
            val view = activity.window.decorView.findViewById<View>(android.R.id.content)
            return registerView(view, listener)
        }

        /**
         * register in view
         * @param v view
         * @param listener listener
         * @return detector
         */
        fun registerView(v: View, listener: KeyboardVisibilityListener): KeyboardStatusDetector {
            val detector = KeyboardStatusDetector()
            detector.view = v
            detector.visibilityListener = listener
            // The view and listener are set first because the layout listener reads both.
            v.viewTreeObserver.addOnGlobalLayoutListener(detector.layoutListener)
            return detector
        }
    }
}
