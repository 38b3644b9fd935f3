package com.tencent.dorlevel.login

import android.app.Activity

/**
 * Sign-in calls made from screens: the state checks of AccountUtil and its login dialog.
 */
object LoginManager {

    @JvmStatic
    fun isLogin(): Boolean = AccountUtil.isLogin()

    @JvmStatic
    fun isVisitor(): Boolean = AccountUtil.isVisitor()

    @JvmStatic
    fun getUid(): Long = AccountUtil.getUid()

    @JvmStatic
    fun getUin(): Long = AccountUtil.getUid()

    /**
     * Shows the login dialog unless already signed in; [fromType] is a [LoginSource] value and
     * [callBack] gets the dialog's result.
     */
    @JvmStatic
    @JvmOverloads
    fun login(activity: Activity, title: String? = null, fromType: Int = LoginSource.FROM_UNKNOWN,
              callBack: LoginDialog.LoginCallback? = null) {
        AccountUtil.login(activity, title, null, 0, fromType, callBack)
    }

    /** Opens the login dialog when the user is not signed in. */
    @JvmStatic
    fun checkLogin(activity: Activity) {
        if (!isLogin()) {
            login(activity)
        }
    }
}
