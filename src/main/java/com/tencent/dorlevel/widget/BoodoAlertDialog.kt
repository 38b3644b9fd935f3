/*
 * Shows a centered, content-sized dialog whose title, message and two button labels all come from
 * string resources. Both buttons route to the dialog's own onClick, which calls the matching
 * listener method and then dismisses, so callers never need to close the dialog themselves.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import com.tencent.dorlevel.R

class BoodoAlertDialog(context: Context, @StringRes title: Int, @StringRes info: Int,
                       @StringRes leftButton: Int, @StringRes rightButton: Int,
                       val clickListener: OnButtonClickListener,
                       themeResId: Int = R.style.normalDarkBgDialog)
    : BaseDialog(context, themeResId), View.OnClickListener {
    init {
        val view = View.inflate(context, R.layout.dialog_boodo_alert, null)

        view.findViewById<TextView>(R.id.alert_title).also {
            it.setText(title)
        }

        view.findViewById<TextView>(R.id.alert_info).also {
            it.setText(info)
        }

        view.findViewById<Button>(R.id.btn_alert_left).also {
            it.setText(leftButton)
            it.setOnClickListener(this)
        }

        view.findViewById<Button>(R.id.btn_alert_right).also {
            it.setText(rightButton)
            it.setOnClickListener(this)
        }

        setContentView(view)

        // The window may be null, in which case animation, soft-input mode, gravity and sizing are
        // all skipped and the theme's defaults stay in effect.
        window?.also {
            it.setWindowAnimations(R.style.PayDialogAnimation)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            it.setGravity(Gravity.CENTER)

            it.attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onClick(v: View?) {
        // Only the two button ids are handled; a null view or any other id does nothing and leaves
        // the dialog open. The listener runs before dismiss, so it is called while the dialog is
        // still showing.
        when (v?.id) {
            R.id.btn_alert_left -> {
                clickListener.onLeftButtonClick()
                dismiss()
            }
            R.id.btn_alert_right -> {
                clickListener.onRightButtonClick()
                dismiss()
            }
        }
    }

    interface OnButtonClickListener {
        fun onLeftButtonClick()
        fun onRightButtonClick()
    }
}
