/*
 * Attempts login, then runs action only if AccountUtil reports logged in.
 */
package com.tencent.dorlevel.login

import android.app.Activity

inline fun doIfLogin(activity: Activity, action: () -> Unit) {
    AccountUtil.login(activity)
    if (AccountUtil.isLogin()) {
        action()
    }
}
