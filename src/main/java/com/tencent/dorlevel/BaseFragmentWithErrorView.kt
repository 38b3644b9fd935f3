/*
 * Wraps a subclass's content in a container and lays a lazily built NativeErrorView over it,
 * choosing between content and error state from network availability, login state, a subclass hook
 * and a bit mask. setOnCreateView stores the container, adds the subclass view, then calls
 * refreshUI, and a logout event and both icon setters call refreshUI again. The error view reports
 * back through the OnStateChangeListener callbacks. Title bar buttons are restyled to match the
 * state shown.
 */
package com.tencent.dorlevel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import com.tencent.hybrid.NetType
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.utils.view.hasFlag
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.widget.NativeErrorView
import kotlin.properties.Delegates

/*
 * BaseFragment with ErrorView
 */
abstract class BaseFragmentWithErrorView : BaseTitleBarFragment(), NativeErrorView.OnStateChangeListener {
    /**
     * Long.MAX_VALUE sets every bit below the sign bit, so under a bitwise test both mask 1 and
     * mask 2 count as set by default.
     */
    protected var errorViewShowFlags: Long = Long.MAX_VALUE
    /**
     * Stays null until the first showErrorView, so showContentView before then does nothing.
     */
    private var errorView: NativeErrorView? = null
    /**
     * Throws if read before setOnCreateView assigns it, so initErrorView and any refreshUI path
     * that reaches it need the view to exist first.
     */
    private var rootContainer: ViewGroup by Delegates.notNull()

    /** 是否显示右上角的设置 */
    private var needShowSettingIcon: Boolean = false
    /** 是否显示右上角的王卡 */
    private var needShowWangIcon: Boolean = false

    /**
     * Re-runs refreshUI at once, so calling it before the view exists can reach the unassigned
     * container.
     */
    internal fun isShowSettingIcon(value: Boolean) {
        this.needShowSettingIcon = value
        refreshUI()
    }

    internal fun isShowWangKaIcon(value: Boolean) {
        this.needShowWangIcon = value
        refreshUI()
    }

    abstract fun doOnCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    /** 错误页面放在此 id 的 View 下方，返回 null 时铺满 */
    protected open fun getErrorViewBlowId(): Int? {
        return null
    }

    /**
     * Subscribing here rather than in the view callbacks lets a logout re-evaluate the screen,
     * showing the login error view if mask 1 is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeAccountChange(this) {
            if (it.type == GlobalEventManager.AccountStateType.LOGOUT) {
                refreshUI()
            }
        }
    }

    /**
     * Returns the container itself rather than the subclass view, so the error view can later be
     * added beside the content.
     */
    override fun setOnCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        rootContainer = container
        doOnCreateView(inflater, rootContainer, savedInstanceState)?.let {
            rootContainer.addView(it)
        }

        return rootContainer.apply {
            // Runs before the container is returned, so the first frame already shows the right
            // state.
            refreshUI()
        }
    }

    /**
     * Hook consulted only after the network and login checks pass; returning true shows the error
     * view with type 0.
     */
    open fun onShowErrorView(): Boolean {
        return false
    }

    open fun isNetworkError(): Boolean {
        return GlobalEventManager.getNetworkType() == NetType.NONE
    }

    /**
     * 根据网络、登录状态和 errorViewShowFlags 显示错误页面或内容
     * flag 2：网络错误时显示，flag 1：未登录时显示
     */
    protected fun refreshUI() {
        // The network check wins over login: offline with mask 2 set gives type 1 even when logged
        // out, and only online, or mask 2 cleared, lets a logged-out user with mask 1 reach type
        // 2.
        if (!isNetworkError() || !errorViewShowFlags.hasFlag(2L)) {
            if (AccountUtil.LoginState.isLogin() ||
                    !errorViewShowFlags.hasFlag(1L)) {
                if (onShowErrorView()) {
                    showErrorView()
                } else {
                    showContentView()
                    if (needShowSettingIcon) {
                        showSettingButton(false)
                    }

                    if (needShowWangIcon) {
                        showWangKaIcon(false)
                    }
                }
            } else {
                showErrorView(2)
                if (needShowSettingIcon) {
                    showSettingButton(true)
                }

                if (needShowWangIcon) {
                    showWangKaIcon(true)
                }
            }
        } else {
            showErrorView(1)
            if (needShowSettingIcon) {
                showSettingButton(true)
            }

            if (needShowWangIcon) {
                showWangKaIcon(true)
            }
        }
    }

    private fun showSettingButton(isShowErrorView: Boolean) {
        // Does nothing while helper is null.
        helper?.let {
            if (isShowErrorView) {
                it.setLeftButtonIcon(3)
                // Fades the title bar from transparent to opaque on scroll and blanks both titles
                // so the error view shows through.
                setTitleBarScrollChange(beforeDivideAlpha = 0, afterDivideAlpha = 0xFF, isShade = true,
                        beforeTitle = "", afterTitle = "", beforeTextColor = Color.WHITE, afterTextColor = Color.BLACK)
                it.setLeftButtonVisibility(Color.BLACK)
                it.setTitleBarTransparent()
                it.setCenterText("")
            } else {
                it.setLeftButtonVisibility(Color.WHITE)
            }
        }
    }

    private fun showWangKaIcon(isShowErrorView: Boolean) {
        helper?.let {
            if (isShowErrorView) {
                it.setButtonColor(7)
                it.setRightButtonIcon(16173661)
            } else {
                it.setRightButtonIcon(Color.WHITE)
            }
        }
    }

    /**
     * 显示错误页面
     */
    open fun showErrorView(errorType: Int = 0) {
        // Builds the view on first use; later calls reuse it and only change type and visibility.
        if (errorView == null) {
            initErrorView()
        }

        if (errorView != null) {
            errorView!!.setVisibility(true)
        }
        errorView?.setErrorType(errorType)
        // The listener is set again on every call, so callbacks reach this fragment whatever the
        // error type.
        errorView?.setOnStateListener(this)
    }

    open fun showContentView() {
        errorView?.setVisibility(false)
    }

    private fun initErrorView() {
        // Falls back to the application context when the fragment is detached from an activity.
        val context: Context = activity ?: BaseApplicationLike.getBaseApplication().application
        errorView = NativeErrorView(context).apply {
            setVisibility(false)
        }
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        // With an id, the error view starts below that view; otherwise it covers the whole
        // container.
        getErrorViewBlowId()?.let {
            params.addRule(RelativeLayout.BELOW, it)
        }
        // Added after the content, so it draws over it.
        rootContainer.addView(errorView, params)
    }

    @CallSuper
    override fun onRefreshClick() {}

    @CallSuper
    override fun onLoginSuccess() {
        // A successful login from the error view reveals the content without re-running refreshUI.
        showContentView()
    }

    @CallSuper
    override fun onLoginFailure() {
        showErrorView()
    }

    override fun rightClick() {
        // Acts only in the state where refreshUI showed the login error view together with the
        // setting button.
        if (!AccountUtil.LoginState.isLogin() && errorViewShowFlags.hasFlag(1L)
                && needShowSettingIcon) {
            activity?.run {
                // The settings screen stands in neither tree; its route ("Setting") opens it once registered.
                Router.build(Router.getAbsoluteUrl("Setting")).go(this)
            }
        }
    }

    companion object
}
