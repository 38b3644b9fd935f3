/*
 * Shows a menu of strings in a popup window near a source view, placed by an ICalculateLocation.
 * One CustomMenuView in one PopupWindow is built at construction and reused by each showMenu call.
 * showMenu stores the click listener, sets the items, shows the popup at a first spot, and then
 * moves it once the menu has been laid out. Item clicks return through onMenuItemClick, which
 * closes the popup and forwards the click to the caller.
 */
package com.tencent.nijigen.im.chat.view.customMenu

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow

import com.fe.promptview.widget.CustomMenuView
import com.fe.promptview.widget.location.ICalculateLocation
import com.tencent.nijigen.im.chat.view.customMenu.menuLocation.MessageMenuLocation

class CustomMenuHelper(activity: Activity) : CustomMenuView.OnMenuItemClickListener {

    /**
     * Set just before the repositioning dismiss so the dismiss listener can skip that one dismiss
     * and reset the flag.
     */
    private var isAdjustPosition = false
    private lateinit var mPopupWindow: PopupWindow
    private lateinit var mCustomMenuView: CustomMenuView
    private var mListener: CustomMenuView.OnMenuItemClickListener? = null
    private var isShow: Boolean = false

    init {
        mCustomMenuView = CustomMenuView(activity).apply {
            setItemClickListener(this@CustomMenuHelper)
        }

        mPopupWindow = PopupWindow(activity).apply {
            // WRAP_CONTENT lets the popup take the menu's own size instead of a fixed one.
            setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            contentView = mCustomMenuView
            isTouchable = true
            // Together with isTouchable, this lets a tap outside the menu close the popup.
            isOutsideTouchable = true
        }
    }

    fun showMenu(srcView: View, data: Array<String>, location: ICalculateLocation = MessageMenuLocation(),
                 clickListener: CustomMenuView.OnMenuItemClickListener? = null,
                 dismissListener: CustomMenuDismissListener? = null) {
        // Replaced on every call, and cleared when null is passed, so only the latest menu's
        // listener gets clicks.
        mListener = clickListener
        mCustomMenuView.setMContentArray(data)

        // After the menu is laid out at its real size, the popup is moved once by dismissing it
        // and showing it again at a recalculated spot. isShow is cleared for each menu, so each
        // showMenu call does this once.
        isShow = false
        mCustomMenuView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //位置调整完成
                if (!isShow && mPopupWindow.isShowing) {
                    // Removed before re-showing, so the layout caused by the second show does not
                    // start another move.
                    mCustomMenuView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    isAdjustPosition = true
                    isShow = true
                    mPopupWindow.dismiss()
                    // calculate returns x at index 0 and y at index 1.
                    location.calculate(srcView, mCustomMenuView).let {
                        mPopupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, it[0], it[1])
                    }
                }
            }
        })

        // This first spot is worked out before the menu has been laid out with the new items.
        location.calculate(srcView, mCustomMenuView).let {
            mPopupWindow.showAtLocation(srcView, Gravity.NO_GRAVITY, it[0], it[1])
        }

        mPopupWindow.setOnDismissListener {
            // a dismiss caused by repositioning is not reported
            if (isAdjustPosition) {
                isAdjustPosition = false
                return@setOnDismissListener
            }
            dismissListener?.onDismiss()
        }
    }

    override fun onMenuItemClick(position: Int, content: String) {
        // This close is not a reposition, so dismissListener is told about it.
        mPopupWindow.dismiss()
        mListener?.onMenuItemClick(position, content)
    }

}
