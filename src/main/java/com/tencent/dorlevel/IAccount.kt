/*
 * A contract for reading the current account's login state, uid, visitor status and login type,
 * and for starting a login from an Activity.
 */
package com.tencent.dorlevel

import android.app.Activity
import android.content.DialogInterface

interface IAccount {
    /**
     * The empty companion lets other code declare extensions on IAccount.Companion.
     */
    companion object

    fun isLogin(): Boolean

    fun getUid(): Long

    fun isVisitor(): Boolean

    fun getLoginType(): Int

    fun login(activity: Activity, title: String? = null, dismissListener: DialogInterface.OnDismissListener? = null)
}
