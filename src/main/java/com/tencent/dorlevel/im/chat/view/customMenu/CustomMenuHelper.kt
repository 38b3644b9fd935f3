/*
 * Shows an array of strings as a popup menu at a calculated position and passes item clicks on to
 * the caller. The constructor builds one CustomMenuView and one PopupWindow, and every showMenu
 * call reuses them. showMenu shows the popup at a first position, then on the next global layout
 * dismisses it and shows it again at a recalculated position. The isShow flag marks that internal
 * dismiss so the caller's dismiss listener hears only real closes.
 */
package com.tencent.dorlevel.im.chat.view.customMenu

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import com.fe.promptview.widget.CustomMenuView
import com.fe.promptview.widget.CustomMenuView.OnMenuItemClickListener
import com.fe.promptview.widget.location.ICalculateLocation
import com.tencent.dorlevel.im.chat.view.menulocation.MenuLocationCalculator

class CustomMenuHelper(activity: Activity) : OnMenuItemClickListener {
    private lateinit var mPopupWindow: PopupWindow
    private lateinit var mCustomMenuView: CustomMenuView
    /**
     * Click listener from the latest showMenu call; each call replaces it, even with null.
     */
    private var mListener: OnMenuItemClickListener? = null
    /**
     * True once the current menu has been repositioned, so later layout passes leave it in place.
     */
    private var isAdjustPosition = false
    /**
     * Set just before the repositioning dismiss so that the dismiss listener skips that one event
     * and clears the flag.
     */
    private var isShow = false

    init {
        mCustomMenuView = CustomMenuView(activity)
        mCustomMenuView.setItemClickListener(this)
        mPopupWindow = PopupWindow(activity)
        mPopupWindow.setWindowLayoutMode(WRAP_CONTENT, WRAP_CONTENT)
        // Fully transparent background, so only the menu view itself is visible.
        mPopupWindow.setBackgroundDrawable(ColorDrawable(0x00000000))
        mPopupWindow.contentView = mCustomMenuView
        mPopupWindow.isTouchable = true
        mPopupWindow.isOutsideTouchable = true
    }

    /**
     * The location calculator returns an array whose entries 0 and 1 are used as the x and y
     * passed to showAtLocation.
     */
    fun showMenu(srcView: View,
                 data: Array<String?>,
                 location: ICalculateLocation = MenuLocationCalculator(),
                 clickListener: OnMenuItemClickListener? = null,
                 dismissListener: CustomMenuDismissListener? = null) {
        mListener = clickListener
        mCustomMenuView.setMContentArray(data)
        // isAdjustPosition is reset for each menu, so this reposition happens once per showMenu call.
        isAdjustPosition = false
        mCustomMenuView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Once the menu has been measured, reshow it once at the recalculated position
                if (!isAdjustPosition && mPopupWindow.isShowing) {
                    // Removed first so that this listener cannot fire again on later layouts.
                    mCustomMenuView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    isShow = true
                    isAdjustPosition = true
                    // This dismiss reaches the dismiss listener with isShow true, which only
                    // resets the flag.
                    mPopupWindow.dismiss()
                    val loc = location.calculate(srcView, mCustomMenuView)
                    mPopupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, loc[0], loc[1])
                }
            }
        })
        val loc: IntArray = location.calculate(srcView, mCustomMenuView)
        mPopupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, loc[0], loc[1])
        mPopupWindow.setOnDismissListener {
            // A dismiss caused by the repositioning is not reported
            if (isShow) {
                isShow = false
            } else {
                dismissListener?.onDismiss()
            }
        }
    }

    /**
     * Closes the menu before notifying the click listener; that close is reported to the dismiss
     * listener because isShow is false by then.
     */
    override fun onMenuItemClick(position: Int, content: String) {
        mPopupWindow.dismiss()
        mListener?.onMenuItemClick(position, content)
    }
}
