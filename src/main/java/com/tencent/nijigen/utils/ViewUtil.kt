/*
 * Groups view helpers: delayed auto-hide of views, measuring, screen size and density conversion,
 * system UI flags and soft keyboard control. The auto-hide methods share one main-looper handler.
 * Each show action returns an id that becomes the message's what. A delayed message carries the
 * action and later calls it to hide. alwaysShow, hide and clearAnimation cancel that pending
 * message by the same id. The other methods stand alone and read display data from the application
 * resources or the given context.
 */
package com.tencent.nijigen.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.tencent.nijigen.application.ApplicationProxy
import com.tencent.nijigen.utils.view.setVisibility

object ViewUtil {

    //使用Handler控制View的显示以及消失
    private val handler = android.os.Handler(android.os.Looper.getMainLooper(), {
        // Runs when a delayed message fires and calls the stored action with false to hide. A
        // one-argument action matches only the first cast. A two-argument action matches only the
        // second, and it receives flag true.
        val showAction = it.obj as? ((Boolean) -> Int)
        showAction?.invoke(false)
        val showActionWithFlag = it.obj as? ((Boolean, Boolean) -> Int)
        showActionWithFlag?.invoke(false, true)
        true
    })

    /**
     * 简单使用：
     * ViewUtil.temporaryShow({
     *      meView.visibility = if (it) View.VISIBLE else View.GONE
     *      meView.id
     * }, 2000)
     *
     * showAction：第一个参数是View的显示、消失，第二个参数返回一个id，调用 alwaysShow 中的id需要和调用 temporaryShow 中返回的id相同
     */
    fun temporaryShow(view: View, showDuration:Long) {
        // The view id is the message key, so views that share an id also share one pending hide.
        temporaryShow({
            view.setVisibility(it)
            view.id
        }, showDuration)
    }

    fun temporaryShow(showAction:((visibility:Boolean) -> Int), showDuration:Long) {
        val id = showAction(true)
        // Cancels any earlier pending hide for this id, so a repeated call restarts the timer from
        // now.
        handler.removeMessages(id)
        val msg = handler.obtainMessage(id, showAction)
        handler.sendMessageDelayed(msg, showDuration)
    }

    fun temporaryShowWithFlag(showAction:((visibility:Boolean,flag:Boolean) -> Int), showDuration:Long) {
        // Shows with flag false. The later automatic hide passes flag true, so the action can tell
        // a timed hide apart.
        val id = showAction(true, false)
        handler.removeMessages(id)
        val msg = handler.obtainMessage(id, showAction)
        handler.sendMessageDelayed(msg, showDuration)
    }

    fun alwaysShow(showAction:((visibility:Boolean) -> Int)) {
        // Shows the view and cancels its pending hide, so it stays visible.
        val id = showAction(true)
        handler.removeMessages(id)
    }

    fun hide(hideAction:() -> Int) {
        // The caller's action does the hiding; this method only cancels the timer.
        val id = hideAction()
        handler.removeMessages(id)
    }

    fun getViewWith(v: View): Int {
        // UNSPECIFIED lets the view report its desired size without parent limits. This call
        // overwrites the view's current measured size.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return v.measuredWidth
    }

    fun getViewHeight(v: View): Int {

        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return v.measuredHeight
    }

    fun getScreenDisplay(context: Context):Pair<Int,Int> {
        val wm = getSystemService(context, Context.WINDOW_SERVICE) as WindowManager?
        val point = Point()
        // If the window service is unavailable, the point stays at 0,0.
        wm?.defaultDisplay?.getSize(point)
        return Pair(point.x, point.y)
    }

    /**
     * 使用此方法一定要设置TextView的 maxWidth
     */
    fun setTextViewMarqueeWithMaxWidthLimite(tv:TextView?,string:String?):Boolean {
        return if (tv != null && string != null) {
            tv.text = string
            // Example: padding of 10 and 10 plus text 200 wide, against a maxWidth of 220, gives
            // 220 >= 220, so marquee is turned on and true is returned.
            val limite = tv.paddingStart + tv.paddingEnd + tv.paint.measureText(string) >= tv.maxWidth
            tv.ellipsize = if (limite) TextUtils.TruncateAt.MARQUEE else null
            limite
        } else {
            false
        }
    }

    fun getDisplayMetrics():DisplayMetrics {
        return displayMetrics
    }

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds positive values to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun dip2px(dpValue: Float): Int {
        val scale = ApplicationProxy.application.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    fun sp2px(spValue: Float): Int {
        // Uses scaledDensity, so the user's font size setting is included.
        val scale = ApplicationProxy.application.resources.displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }

    fun hideBottomUIMenu(view: View) {
        // On API 19 and up, the immersive sticky and layout flags keep content laid out full
        // screen while the bars are hidden.
        view.systemUiVisibility = if (Build.VERSION.SDK_INT >= 19) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        else {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    fun closeInputMethod(context: Context) {
        // Skips contexts that are not an Activity and activities that are finishing or destroyed.
        // With no focused view, the window token passed is null.
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            val inputMethodManager = getAppSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(context.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    fun closeInputMethod(view: View) {
        val context = view.context
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            val inputMethodManager = getAppSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    fun openInputMethod(context: Context) {
        // toggleSoftInput flips the keyboard state, so if the keyboard is already shown this may
        // hide it.
        val inputMethodManager = getSystemService(context, Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun getScreenWidth(): Int = getDisplayMetrics().widthPixels

    fun getScreenHeight(): Int = getDisplayMetrics().heightPixels

    /**
     * 控件是否被覆盖
     */
    fun isViewCovered(view: View): Boolean {
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        // A positive top means the upper part of the view is clipped, which counts as covered.
        // Clipping at the other edges is not checked.
        return rect.top > 0
    }

    fun clearAnimation(view: View?) {
        // Also cancels any pending auto-hide keyed by this view's id.
        view?.let { handler.removeMessages(it.id) }
        view?.clearAnimation()
    }
    /**
     * 获取view在屏幕上的位置
     */
    fun getLocationOnScreen(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    /**
     * Read once, on first use, from the application resources, then reused by getScreenWidth and
     * getScreenHeight.
     */
    private val displayMetrics: DisplayMetrics by lazy {
        ApplicationProxy.application.resources.displayMetrics
    }
}
