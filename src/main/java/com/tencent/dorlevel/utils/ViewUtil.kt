/*
 * A singleton of view and screen helpers: it converts dp and sp to pixels, reads screen and window
 * sizes, shows or hides the soft keyboard, sets immersive system UI flags, measures views with no
 * limit, chooses marquee text and wires long-press touches. Timed visibility and alpha fades share
 * one main-looper Handler. temporaryShow posts a message keyed by the int a show action returns,
 * and alwaysShow and hide cancel that message by the same int. The fade helpers post runnables
 * tokened by the view itself. Screen sizes come from the application's DisplayMetrics, captured
 * lazily, so the application must exist before first use.
 */
package com.tencent.dorlevel.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.NotchUtils
import com.tencent.dorlevel.videotool.view.OutSetMeasuredDimension

object ViewUtil {

    /**
     * Returns the object itself, for callers that reach the singleton through an accessor.
     */
    val instance: ViewUtil get() = this

    /** Where [view] is on the screen: [x, y] of its top-left corner. */
    fun getLocationOnScreen(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location
    }

    /** Hides the soft keyboard that [view]'s window shows (nothing for a null view). */
    fun closeInputMethodFromView(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The screen's width in pixels (as the app's display metrics give it). */
    // JVM name set apart: getScreenWidth() below is the same value for the callers that call it.
    val screenWidth: Int
        @JvmName("getScreenWidthPixels")
        get() = displayMetrics.widthPixels

    /** The screen's height in pixels. */
    val screenHeight: Int
        @JvmName("getScreenHeightPixels")
        get() = displayMetrics.heightPixels

    /**
     * Resolved once, on the first read of any screen size, and reused by every later read.
     */
    val displayMetrics: DisplayMetrics by lazy {
        val context = BaseApplicationLike.getBaseApplication().application
        context.resources.displayMetrics
    }

    /**
     * Adding 0.5 before toInt truncates to the nearest whole pixel for positive values: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    private const val DP_PX_SCALE_THRESHOLD = 0.5f

    /**
     * fillAfter keeps the view at alpha 0 after the animation ends. This one instance is shared by
     * every view that hideAlpha fades.
     */
    private val slideAlphaOut: Animation by lazy {
        AlphaAnimation(1f, 0f).apply { fillAfter = true }
    }

    private val slideAlphaIn: Animation by lazy {
        AlphaAnimation(0f, 1f).apply { fillAfter = true }
    }

    // A delayed message carries its show action, which is called with false once the show time is over.
    val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        val showAction = it.obj as? (hideImmediately: Boolean) -> Int
        showAction?.invoke(false)
        true
    })

    /**
     * The view's hashCode is the message key, so a repeat call for the same view replaces its
     * pending hide. Passing true makes the view VISIBLE and passing false makes it GONE.
     */
    fun temporaryShow(view: View, showDuration: Long) =
        temporaryShow({ show: Boolean ->
            view.visibility = if (show) View.VISIBLE else View.GONE
            view.hashCode()
        }, showDuration)

    /**
     * showAction(true) shows at once and returns the key. Any pending hide under that key is
     * removed, so the latest duration wins. For example, 3000 ms at t=0 and again at t=2000 hides
     * at t=5000.
     */
    fun temporaryShow(showAction: (hideImmediately: Boolean) -> Int, showDuration: Long) {
        val what = showAction(true)
        handler.removeMessages(what)
        val msg = handler.obtainMessage(what, showAction)
        handler.sendMessageDelayed(msg, showDuration)
    }

    /**
     * Shows the view and drops its pending timed hide, so it stays shown until hide or another
     * call changes it.
     */
    fun alwaysShow(showAction: (hideImmediately: Boolean) -> Int) {
        val what = showAction(true)
        handler.removeMessages(what)
    }

    /**
     * hideAction does the hiding itself and returns the key, so a later timed hide cannot fire for
     * it.
     */
    fun hide(hideAction: () -> Int) {
        val what = hideAction()
        handler.removeMessages(what)
    }

    /**
     * @return 返回指定宽度信息
     */
    fun getViewWith(v: View): Int {
        // UNSPECIFIED with size 0 lets the view report the width it wants with no parent limit.
        // This can differ from its laid-out width, and it overwrites the view's measured size.
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return v.measuredWidth
    }

    /**
     * @return 返回指定高度信息
     */
    fun getViewHeight(v: View): Int {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return v.measuredHeight
    }

    /**
     * If no window manager is returned, the Point stays at its default, so the result is (0, 0).
     */
    fun getScreenDisplay(context: Context): Pair<Int, Int> {
        val windowManager = ContextUtil.getSystemService(context, Context.WINDOW_SERVICE) as WindowManager?
        val size = Point()
        windowManager?.defaultDisplay?.getSize(size)
        return Pair(size.x, size.y)
    }

    /**
     * Nothing is changed when either argument is null, and the method returns false.
     */
    fun setTextViewMarqueeWithMaxWidthLimite(tv: TextView?, string: String?): Boolean {
        return if (tv != null && string != null) {
            tv.text = string
            // Padding plus text width is compared against maxWidth. Padding 10 + 10 with text 180
            // against maxWidth 200 gives 200 >= 200, so marquee is used.
            val needMarquee = tv.paddingStart + tv.paddingEnd + tv.paint.measureText(string) >= tv.maxWidth
            tv.ellipsize = if (needMarquee) {
                TextUtils.TruncateAt.MARQUEE
            } else {
                null
            }
            needMarquee
        } else {
            false
        }
    }

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + DP_PX_SCALE_THRESHOLD).toInt()
    }

    /**
     * Same rounding as above, but density comes from the application's resources instead of a
     * passed context.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = BaseApplicationLike.getBaseApplication().application.resources.displayMetrics.density
        return (dpValue * scale + DP_PX_SCALE_THRESHOLD).toInt()
    }

    fun sp2px(context: Context, spValue: Float): Int {
        // scaledDensity includes the user's font-size setting, so the result follows it.
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + DP_PX_SCALE_THRESHOLD).toInt()
    }

    fun sp2px(spValue: Float): Int {
        val fontScale = BaseApplicationLike.getBaseApplication().application.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + DP_PX_SCALE_THRESHOLD).toInt()
    }

    fun hideBottomUIMenu(window: Window) {
        // From API 19, immersive sticky lets a swipe show the bars briefly before they hide again.
        // The LAYOUT flags let content draw under the bars. Below API 19, any touch brings the
        // navigation bar back.
        val visibility: Int = if (Build.VERSION.SDK_INT >= 19) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        window.decorView.systemUiVisibility = visibility
    }

    fun closeInputMethod(context: Context) {
        // Acts only on a live Activity. The window token comes from the focused view, so with
        // nothing focused the token is null.
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            (ContextUtil.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
                context.currentFocus?.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    fun openInputMethod(context: Context) {
        (ContextUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun getScreenWidth(): Int {
        return displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return displayMetrics.heightPixels
    }

    /**
     * Only the top edge is checked. With 40 px clipped off the top, rect.top is 40 and the result
     * is true. Clipping at the bottom or sides gives false.
     */
    fun isViewCovered(view: View): Boolean {
        val rect = Rect()
        view.getLocalVisibleRect(rect)
        return rect.top > 0
    }

    fun getWindowHeight(context: Context): Int {
        // With a notch, the notch height is subtracted: 2340 - 80 gives 2260. Otherwise the system
        // status_bar_height dimen is subtracted, or 0 when that resource is absent.
        return (if (NotchUtils.hasNotch(context)) {
            getScreenHeight() - NotchUtils.getNotchHeight(context)
        } else {
            val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight = if (statusBarHeightId > 0) {
                context.resources.getDimensionPixelSize(statusBarHeightId)
            } else {
                0
            }
            getScreenHeight() - statusBarHeight
        })
    }

    fun hideAlpha(view: View?, fade: Boolean = false, delay: Long = 0) {
        view?.let {
            // This clears only the pending alpha posts for this view on the shared handler.
            handler.removeCallbacksAndMessages(it)
            // Stops a running fade so the new one starts from its own starting alpha.
            it.clearAnimation()
            // Runs at now + delay. Duration is 200 ms when fading, otherwise 0, which jumps at
            // once. The duration is set on the shared animation object.
            handler.postAtTime({
                val animation = slideAlphaOut
                slideAlphaOut.duration = if (fade) {
                    200
                } else {
                    0
                }
                it.startAnimation(animation)
            }, it, SystemClock.uptimeMillis() + delay)
        }
    }

    fun showAlpha(view: View?, fade: Boolean = false, delay: Long = 0) {
        view?.let {
            // Like hideAlpha: the view is the token, so only the last pending fade for this view
            // survives.
            handler.removeCallbacksAndMessages(it)
            it.clearAnimation()
            handler.postAtTime({
                val animation = slideAlphaIn
                slideAlphaIn.duration = if (fade) {
                    200
                } else {
                    0
                }
                it.startAnimation(animation)
            }, it, SystemClock.uptimeMillis() + delay)
        }
    }

    /**
     * Cancels a pending fade and removes the running animation, so the fillAfter alpha no longer
     * applies.
     */
    fun clearAnimation(view: View?) {
        view?.let {
            handler.removeCallbacksAndMessages(it)
            it.clearAnimation()
        }
    }

    /**
     * Replaces any touch listener already set on the view. The touch listener returns the
     * detector's result, so events the detector doesn't claim go on to the view's own handling.
     */
    fun setOnLongPressListener(view: View?, listener: OnLongPressListener) {
        view?.let {
            // Shared between the gesture listener and the touch listener to know when a long press ends.
            var isLongPress = false
            val gestureDetector = GestureDetector(it.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    listener.onSingleClick()
                    return true
                }

                override fun onLongPress(e: MotionEvent?) {
                    isLongPress = true
                    listener.onLongPressStart()
                }
            })
            it.setOnTouchListener { _, event ->
                val handled = gestureDetector.onTouchEvent(event)
                // Checked after the event reaches the detector, so a long press flagged by it ends
                // on this same up or cancel event.
                if (isLongPress && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
                    isLongPress = false
                    listener.onLongPressOver()
                }
                handled
            }
        }
    }

    /**
     * The dimension is set only when both specs are EXACTLY: 300 EXACTLY by 200 AT_MOST leaves the
     * view untouched, and the caller must set its own size.
     */
    fun setExactlySize(view: OutSetMeasuredDimension, widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
            view.setDimension(widthSize, heightSize)
        }
    }

    /**
     * Per gesture, a tap gives onSingleClick, and a long press gives onLongPressStart followed by
     * one onLongPressOver when the finger lifts or the touch is cancelled.
     */
    interface OnLongPressListener {
        /**
         * 单击
         */
        fun onSingleClick()

        /**
         * 开始长按
         */
        fun onLongPressStart()

        /**
         * 结束长按
         */
        fun onLongPressOver()
    }
}
