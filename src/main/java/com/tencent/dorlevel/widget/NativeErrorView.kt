/*
 * Shows a full-area error or empty-state panel whose picture, retry button and placement depend on
 * an integer error type. Callers register an OnStateChangeListener, then call setErrorType, which
 * stores the type, picks the image, shows or hides the button and this view, and adjusts the inner
 * container's layout. A tap on the button reads the stored type again: network and business errors
 * ask the listener to refresh, while the logged-out type opens a LoginDialog and reports its
 * outcome to the listener. showGap separately switches between a centred layout with natural image
 * size and a top-aligned layout with fixed image dimensions.
 */
package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.base.SUBaseButton
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.utils.BitmapUtils
import com.tencent.dorlevel.utils.decodeResource
import org.jetbrains.anko.dip

class NativeErrorView : RelativeLayout {

    var mContainer: View? = null
    var mInnerContainer: View? = null
    var mErrorImage: ImageView? = null
    var mButton: SUBaseButton? = null
    var mGap: View? = null
    /**
     * Last type passed to setErrorType; the button handler reads it at click time, so a tap acts
     * on the current type. It starts at 0, for which the handler does nothing.
     */
    var mErrorState: Int = 0
    var mErrorStateListener: OnStateChangeListener? = null

    constructor(context: Context) : this(context, null)

    /**
     * Only this constructor, and the one-argument constructor that delegates to it, inflate the
     * layout, look up the child views and wire the button.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.native_error_view, this)
        this.mContainer = findViewById(R.id.error_container)
        this.mInnerContainer = findViewById(R.id.error_inner_container)
        this.mErrorImage = findViewById(R.id.img_error_hint)
        this.mGap = findViewById(R.id.gap)
        this.mButton = findViewById<SUBaseButton>(R.id.btn_retry)

        mButton?.setOnBaseButtonClickListener(object : SUBaseButton.OnBaseButtonClickListener {
            override fun onBaseButtonClick(v: View) {
                // Only types 1, 2 and 13 act here, the same types for which getRetryButtonVisible
                // shows the button.
                when (mErrorState) {
                // 网络请求错误
                    1 -> {
                        mErrorStateListener?.onRefreshClick()
                    }
                // 未登录错误
                    2 -> {
                        // Without a listener the dialog is never opened, and LoginDialog.canShow()
                        // can also prevent it.
                        mErrorStateListener?.let {
                            if (LoginDialog.canShow()) {
                                var loginDialog = LoginDialog(context, R.style.LoginDialog)
                                loginDialog.setLoginCallback(object : LoginDialog.LoginCallback {
                                    override fun onSuccess() {
                                        it.onLoginSuccess()
                                    }

                                    // Cancelling is reported the same way as failing, so the
                                    // listener only ever hears success or failure.
                                    override fun onCancel() {
                                        it.onLoginFailure()
                                    }

                                    override fun onFailure() {
                                        it.onLoginFailure()
                                    }

                                })
                                loginDialog.show()
                            }
                        }
                    }
                // 业务错误
                    13 -> {
                        mErrorStateListener?.onRefreshClick()

                    }
                }
            }
        })
    }

    /**
     * This constructor inflates nothing and attaches no click handler, so the view fields stay
     * null and the methods below skip their view work through the null-checked calls.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * A shown gap gives the image its natural size and centres the inner container in this view; a
     * hidden gap sizes the image from the visitor_error_image dimensions and pins the container to
     * the top. Each branch writes the params back so the view is laid out again.
     */
    fun showGap(isShow: Boolean) {
        mGap?.visibility = if (isShow) View.VISIBLE else View.GONE

        mErrorImage?.let {
            if (isShow) {
                it.layoutParams.also {
                    it.width = LayoutParams.WRAP_CONTENT
                    it.height = LayoutParams.WRAP_CONTENT
                    mErrorImage?.layoutParams = it
                }
            } else {
                it.layoutParams.also {
                    it.width = resources.getDimension(R.dimen.visitor_error_image_width).toInt()
                    it.height = resources.getDimension(R.dimen.visitor_error_image_height).toInt()
                    mErrorImage?.layoutParams = it
                }
            }
        }

        mInnerContainer?.let {

            if (isShow) {
                it.layoutParams.also {
                    if (it is LayoutParams) {
                        it.addRule(RelativeLayout.CENTER_IN_PARENT)
                        mInnerContainer?.layoutParams = it
                    }
                }
            } else {
                it.layoutParams.also {
                    if (it is LayoutParams) {
                        it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        mInnerContainer?.layoutParams = it
                    }
                }
            }
        }
    }

    fun setButtonText(resId: Int) {
        mButton?.text = context?.getString(resId)
    }

    fun setErrorImage(resId : Int) {
        mErrorImage?.setImageBitmap(BitmapUtils.decodeResource(resId))
    }

    fun setOnStateListener(onErrorState: OnStateChangeListener) {
        this.mErrorStateListener = onErrorState
    }

    /**
     * Example: setErrorType(1) stores 1, shows net_error, makes the button visible, shows this
     * view and labels the button with reload_once. setErrorType(8) shows collect_empty and hides
     * the button, leaving its label untouched.
     */
    fun setErrorType(errorType: Int) {
        mErrorState = errorType
        setErrorImage(getErrorDrawable(errorType))
        mButton.apply {
            this?.visibility = getRetryButtonVisible(errorType)}

        // The visibility below is that of this view itself
        if (mContainer != null) {
            // Only types 1 and 2 relabel the button, so type 13 keeps whatever text the button had
            // before. Type 0 hides the whole view.
            when (errorType) {
                0 -> {
                    setVisibility(View.GONE)
                }
                1 -> {
                    setVisibility(View.VISIBLE)
                    setButtonText(R.string.reload_once)
                }
                2 -> {
                    setVisibility(View.VISIBLE)
                    setButtonText(R.string.login)
                }
                // Types 4, 5 and 6 drop vertical centring, keep horizontal centring and add 20dp
                // of top padding, converted to pixels with Anko's dip. No other branch undoes
                // these changes.
                4 -> {
                    setVisibility(View.VISIBLE)
                    mInnerContainer?.layoutParams?.apply {
                        if (this is LayoutParams) {
                            this.removeRule(RelativeLayout.CENTER_IN_PARENT)
                            this.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                    }
                    mInnerContainer?.setPadding(0, context.dip(20), 0, 0)
                }
                5 -> {
                    setVisibility(View.VISIBLE)
                    mInnerContainer?.layoutParams?.apply {
                        if (this is LayoutParams) {
                            this.removeRule(RelativeLayout.CENTER_IN_PARENT)
                            this.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                    }
                    mInnerContainer?.setPadding(0, context.dip(20), 0, 0)
                }
                6 -> {
                    setVisibility(View.VISIBLE)
                    mInnerContainer?.layoutParams?.apply {
                        if (this is LayoutParams) {
                            this.removeRule(RelativeLayout.CENTER_IN_PARENT)
                            this.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                    }
                    mInnerContainer?.setPadding(0, context.dip(20), 0, 0)
                }
                else -> {
                    setVisibility(View.VISIBLE)
                }
            }
        }
    }


    /**
     * Any type not listed here, including 0, 3 and 4 to 6, falls back to content_empty.
     */
    private fun getErrorDrawable(type: Int): Int {
        return when (type) {
            1 -> {
                R.drawable.net_error
            }
            2 -> {
                R.drawable.not_login
            }
            13 -> {
                R.drawable.business_error
            }
            8, 9 -> {
                R.drawable.collect_empty
            }
            11 -> {
                R.drawable.attention_empty
            }
            12 -> {
                R.drawable.fans_empty
            }
            10 -> {
                R.drawable.search_empty
            }
            else -> {
                R.drawable.content_empty
            }
        }
    }

    private fun getRetryButtonVisible(type: Int): Int {

        return when (type) {
            1 -> {
                View.VISIBLE
            }
            2 -> {
                View.VISIBLE
            }
            13 -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
    }

    /**
     * Returning true consumes every touch that reaches this view, so taps on the panel never pass
     * to views beneath it. Children still receive the touch first through normal dispatch.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    companion object {
        /** Error types of setErrorType: 1 the network failed (reload button), 2 logged out (login button). */
        const val NETWORK_ERROR = 1
        const val LOGOUT = 2
        /** No interaction message yet (the plain empty picture). */
        const val EMPTY_INTERACT = 3
        /** No system notice yet (the same plain empty picture). */
        const val EMPTY_NOTICE = 3
    }

    /**
     * onRefreshClick fires for types 1 and 13. The two login callbacks fire only from the dialog
     * opened for type 2.
     */
    interface OnStateChangeListener {
        fun onRefreshClick()
        fun onLoginSuccess()
        fun onLoginFailure()
    }

}
