/*
 * Singleton that forwards every account query and the login request to an IAccount implementation
 * set through initialize, so initialize must run before any other member is used.
 */
package com.tencent.dorlevel

import android.app.Activity
import android.content.DialogInterface
import kotlin.properties.Delegates

object AccountProxy : IAccount {

    /**
     * Delegates.notNull makes any read before initialize throw IllegalStateException, and a later
     * initialize call replaces the target.
     */
    private var proxy: IAccount by Delegates.notNull()

    fun initialize(proxy: IAccount) {
        this.proxy = proxy
    }

    override fun isLogin(): Boolean {
        return proxy.isLogin()
    }

    override fun getUid(): Long = proxy.getUid()

    override fun getLoginType(): Int = proxy.getLoginType()

    override fun isVisitor(): Boolean = proxy.isVisitor()

    override fun login(activity: Activity, title: String?, dismissListener: DialogInterface.OnDismissListener?) {
        proxy.login(activity, title, dismissListener)
    }
}
