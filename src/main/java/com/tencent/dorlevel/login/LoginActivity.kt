/*
 * Offers visitor, QQ and wx login buttons, each mapped to a numeric type that is passed to
 * AccountManager's login. Types 1 and 2 show a loading dialog first and register it with
 * AccountUtil.LoginState, so other login code can dismiss it. A successful result sets result code
 * 100, refreshes cookies and closes the screen. Back sets 101 instead.
 */
package com.tencent.dorlevel.login

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.ViewIds
import com.tencent.dorlevel.account.AccountManager
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.LoadingDialog

class LoginActivity : BaseActivity(), View.OnClickListener {
    companion object {
    }

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        findViewById<LinearLayout>(R.id.qq_login).setOnClickListener(this)
        findViewById<TextView>(R.id.visitor_login).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.wx_login).setOnClickListener(this)

        loadingDialog = LoadingDialog(this@LoginActivity)
    }

    /**
     * visitor_login maps to 0, wx_login to 2, and qq_login uses the default of 1.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.visitor_login -> attemptLogin(0)
            R.id.wx_login -> attemptLogin(type = 2)
            R.id.qq_login -> attemptLogin()
        }
    }

    /**
     * Recreates the dialog if it was cleared, shows it, and then shares it through LoginState.
     */
    private fun initAutoMachine() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this@LoginActivity)
        }
        loadingDialog?.showLoading()
        AccountUtil.LoginState.setLoading(loadingDialog)
    }

    private fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismissLoading()
        }
    }

    /**
     * 101 lets the caller tell a back-out apart from a successful login (100).
     */
    override fun onBackPressed() {
        setResult(101)
        finish()
    }

    /**
     * Any visible loading dialog is hidden before the activity closes. The slide-out animation is
     * set after super.finish().
     */
    override fun finish() {
        if (loadingDialog != null && loadingDialog?.isShowing!!) {
            dismissLoading()
        }

        super.finish()
        overridePendingTransition(R.anim.slide_remain, R.anim.slide_bottom_out)
    }

    /**
     * Type 0 keeps the alias "Visitor" and shows no loading dialog. The alias only labels log
     * lines.
     */
    private fun attemptLogin(type: Int = 1) {
        var aliasName = "Visitor";
        when (type) {
            1 -> {
                aliasName = "QQ"
                initAutoMachine()
            }
            2 -> {
                aliasName = ""
                initAutoMachine()
            }
        }

        AccountManager.accountManager.login(this, type) {
            // Loading is dismissed for every outcome. A non-zero result only logs the error, so
            // the user stays on this screen and can retry.
            onAuthFinished { i, ex ->
                dismissLoading()
                if (i == 0) {
                    LogUtil.instance.debug("LoginActivity", "" + aliasName + " attemptLogin complete !")
                    setResult(100)
                    CookieRefreshHelper.getInstance().refreshCookie()
                    finish()
                } else {
                    LogUtil.instance.error("LoginActivity", "" + aliasName + " attemptLogin exception: $ex")
                }
            }
        }
    }
}
