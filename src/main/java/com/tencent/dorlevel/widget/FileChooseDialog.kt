/*
 * Shows a two-button dialog. The buttons are looked up from the layout when setContentView runs,
 * and the setters then set each button's text, color, visibility and click handler, returning the
 * dialog so calls can be chained. setContentView must therefore be called before any setter,
 * otherwise reading a button throws IllegalStateException. On a click, the listener gets
 * WHICH_NEGATIVE (0) or WHICH_POSITIVE (1), and then the dialog is dismissed if it is still
 * showing, unless keepDialogAfterClick is true.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.tencent.dorlevel.R

import kotlin.properties.Delegates

class FileChooseDialog : BaseDialog {

    /**
     * lBtn and rBtn stay unassigned until initView runs, and Delegates.notNull throws if either is
     * read before then.
     */
    private var lBtn: TextView by Delegates.notNull()
    private var rBtn: TextView by Delegates.notNull()

    constructor(context: Context) : this(context, 0)

    /**
     * window can be null, and the safe calls then skip both the animation style and the 0.5 dim
     * amount.
     */
    constructor(context: Context, theme: Int) : super(context, theme) {
        window?.setWindowAnimations(R.style.CustomAnimationDialog)
        window?.setDimAmount(0.5f)
    }

    companion object {
        /**
         * Passed as the which argument so that one listener shared by both buttons can tell them
         * apart.
         */
        const val WHICH_NEGATIVE = 0
        const val WHICH_POSITIVE = 1
    }

    /**
     * Only this resource-id overload binds the buttons; setting content any other way leaves lBtn
     * and rBtn unassigned.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initView()
    }

    private fun initView() {
        lBtn = findViewById(R.id.photo)
        rBtn = findViewById(R.id.album)
    }

    /**
     * The listener, not the text, decides visibility: a null listener hides the button, and a null
     * textRes with a listener shows the button with empty text. textColor is applied only when
     * non-null, so an earlier color stays otherwise.
     */
    fun setNegativeButton(textRes: Int?, listener: DialogInterface.OnClickListener?, keepDialogAfterClick: Boolean = false, textColor: Int? = null): FileChooseDialog {
        if (listener == null) {
            lBtn.visibility = View.GONE
        } else {
            textColor?.let { lBtn.setTextColor(it) }
            if (textRes == null) {
                lBtn.text = ""
            } else {
                lBtn.setText(textRes)
            }
            lBtn.visibility = View.VISIBLE
            // The listener runs before dismissal, so it still sees the dialog showing, and the
            // isShowing check skips dismiss when the dialog was already closed.
            lBtn.setOnClickListener(View.OnClickListener { v ->
                listener.onClick(this@FileChooseDialog, WHICH_NEGATIVE)
                if (!keepDialogAfterClick) {
                    if (this@FileChooseDialog.isShowing) {
                        this@FileChooseDialog.dismiss()
                    }
                }
            })
        }
        return this
    }

    /**
     * textRes is non-null here, so a visible positive button always gets resource text.
     */
    fun setPositiveButton(textRes: Int, listener: DialogInterface.OnClickListener?, keepDialogAfterClick: Boolean = false, textColor: Int? = null): FileChooseDialog {
        if (listener == null) {
            rBtn.visibility = View.GONE
        } else {
            textColor?.let { rBtn.setTextColor(it) }
            rBtn.setText(textRes)
            rBtn.visibility = View.VISIBLE
            rBtn.setOnClickListener(View.OnClickListener { v ->
                listener.onClick(this@FileChooseDialog, WHICH_POSITIVE)
                if (!keepDialogAfterClick) {
                    if (this@FileChooseDialog.isShowing) {
                        this@FileChooseDialog.dismiss()
                    }
                }
            })
        }
        return this
    }

    /**
     * Here the text decides visibility: null or zero-length text hides the button even when a
     * listener is given, and a null listener still leaves a visible button that only dismisses.
     * There is no color parameter, so the color from any earlier call stays.
     */
    fun setNegativeButton(text: String?, listener: DialogInterface.OnClickListener?, keepDialogAfterClick: Boolean = false) : FileChooseDialog {
        if (TextUtils.isEmpty(text)) {
            lBtn.visibility = View.GONE
        } else {
            lBtn.text = text
            lBtn.visibility = View.VISIBLE
            lBtn.setOnClickListener(View.OnClickListener { v ->
                listener?.onClick(this@FileChooseDialog, WHICH_NEGATIVE)
                if (!keepDialogAfterClick) {
                    if (this@FileChooseDialog.isShowing) {
                        this@FileChooseDialog.dismiss()
                    }
                }
            })
        }
        return this
    }

    fun setPositiveButton(text: String?, listener: DialogInterface.OnClickListener?, keepDialogAfterClick: Boolean = false) : FileChooseDialog{
        if (TextUtils.isEmpty(text)) {
            rBtn.visibility = View.GONE
        } else {
            rBtn.text = text
            rBtn.visibility = View.VISIBLE
            rBtn.setOnClickListener(View.OnClickListener { v ->
                listener?.onClick(this@FileChooseDialog, WHICH_POSITIVE)
                if (!keepDialogAfterClick) {
                    if (this@FileChooseDialog.isShowing) {
                        this@FileChooseDialog.dismiss()
                    }
                }
            })
        }

        return this
    }

    /**
     * Only the visibility changes; a click listener set earlier stays attached.
     */
    fun hideNegativeButton() {
        lBtn.visibility = View.GONE
    }

}
