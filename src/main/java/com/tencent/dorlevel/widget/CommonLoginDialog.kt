/*
 * Shows a login prompt dialog with an image, message text, refuse and confirm buttons, an optional
 * checkbox row and a loading indicator. Both constructors inflate the layout and cache its views,
 * so callers can set text, listeners and the checkbox through the setters before or after show().
 * A companion AtomicBoolean is taken by show() and released by the dismiss() of the same instance,
 * so a second dialog's show() is ignored while one is up. startLoading() and endLoading() swap the
 * message and buttons for the loading view and back.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.reader.ui.readingView.LoadingProgress
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.setVisibility
import java.util.concurrent.atomic.AtomicBoolean

class CommonLoginDialog : BaseDialog {

    companion object {

        // Shared across instances so only one login dialog is shown at a time
        private var isShowingTheDialog: AtomicBoolean = AtomicBoolean(false)
    }

    private var mCheckLayout: View? = null
    private var mImgView: ImageView? = null
    private var mContentView: TextView? = null
    private var mRefuseView: TextView? = null
    private var mConfirmView: TextView? = null
    private var mCheckBoxView: CheckBox? = null
    private var mCheckContentView: TextView? = null
    private var mLoadingView: LoadingProgress? = null
    /**
     * Set only when this instance's show() won the shared flag; a dialog whose show() was refused
     * keeps it false, so its dismiss() cannot release the flag of the dialog still on screen.
     */
    private var mOwnsShowFlag = false

    constructor(context: Context) : super(context, R.style.comicDialog) {
        setPriority(2)
        initView()
    }

    constructor(context: Context, style: Int) : super(context, style) {
        setPriority(2)
        initView()
    }

    fun setImgResource(id: Int) {
        mImgView?.setImageResource(id)
    }

    fun setContent(content: String) {
        mContentView?.text = content
    }

    fun setRefuseTextAndListener(refuseContent: String, clickListener: View.OnClickListener) {
        mRefuseView?.text = refuseContent
        mRefuseView?.setOnClickListener(clickListener)
    }

    fun setConfirmTextAndListener(confirmContent: String, clickListener: View.OnClickListener) {
        mConfirmView?.text = confirmContent
        mConfirmView?.setOnClickListener(clickListener)
    }

    fun setCheckBox(
        content: String,
        checked: Boolean,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
    ) {
        mCheckContentView?.text = content
        mCheckLayout?.setVisibility(true)
        mCheckBoxView?.isChecked = checked
        mCheckBoxView?.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun singleButton() {
        mRefuseView?.setVisibility(false)
        mConfirmView?.let {
            // New params replace the old ones, so the confirm button gets a fixed dip170 by dip40
            // size and is centred horizontally on its own.
            val params = RelativeLayout.LayoutParams(Dimen.dip170, Dimen.dip40)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            it.layoutParams = params
        }
    }

    override fun show() {
        // compareAndSet lets exactly one caller move the flag from false to true, even if two
        // dialogs call show() at once.
        if (isShowingTheDialog.compareAndSet(false, true)) {
            mOwnsShowFlag = true
            super.show()
        } else {
            LogUtil.debug(getTag(), "the dialog is showing")
        }
    }

    /**
     * This clears the shared flag only when this instance's show() took it.
     */
    override fun dismiss() {
        super.dismiss()
        if (mOwnsShowFlag) {
            mOwnsShowFlag = false
            isShowingTheDialog.set(false)
        }
    }

    /**
     * Reads false when the layout had no checkbox view.
     */
    fun isChecked() = mCheckBoxView?.isChecked ?: false

    fun startLoading() {
        mLoadingView?.visibility = View.VISIBLE
        mLoadingView?.loadingStart()
        setContentVisible(false)
    }

    fun endLoading() {
        mLoadingView?.visibility = View.INVISIBLE
        mLoadingView?.loadingFinish()
        setContentVisible(true)
    }

    private fun setContentVisible(isVisible: Boolean) {
        mContentView?.setVisibility(isVisible, false)
        mRefuseView?.setVisibility(isVisible, false)
        mConfirmView?.setVisibility(isVisible, false)
    }

    private fun initView() {
        // Inflation must come before the lookups, and runs in the constructor so the setters have
        // views to work on right away.
        setContentView(R.layout.common_login_dialog)
        mImgView = findViewById(R.id.img_bg)
        mContentView = findViewById(R.id.content)
        mRefuseView = findViewById(R.id.refuse)
        mConfirmView = findViewById(R.id.confirm)
        mCheckBoxView = findViewById(R.id.checkbox)
        mCheckContentView = findViewById(R.id.tv_checkbox_des)
        mCheckLayout = findViewById(R.id.check_layout)
        mLoadingView = findViewById(R.id.loadingView)
    }
}
