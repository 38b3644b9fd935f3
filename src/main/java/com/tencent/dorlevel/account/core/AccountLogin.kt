/*
 * Declares a single login entry point, started from an Activity.
 */
package com.tencent.dorlevel.account.core

import android.app.Activity

interface AccountLogin {
    fun login(activity: Activity)
}
