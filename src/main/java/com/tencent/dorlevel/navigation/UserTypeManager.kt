package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.login.AccountUtil
import java.util.Observable
import java.util.Observer

/**
 * The user's type as the Me tab's welfare row asks it (signed in or a guest); its observers are
 * told of each sign-in and sign-out.
 */
object UserTypeManager {
    private val observable = object : Observable() {
        fun changed() {
            setChanged()
            notifyObservers()
        }
    }

    init {
        subscribeAccountChange(this) { state ->
            if (state.type == GlobalEventManager.AccountStateType.LOGIN || state.type == GlobalEventManager.AccountStateType.LOGOUT) {
                observable.changed()
            }
        }
    }

    fun isLogin(): Boolean = AccountUtil.isLogin()

    fun addObserver(onChange: () -> Unit): Observer = Observer { _, _ -> onChange() }.also { observable.addObserver(it) }

    fun removeObserver(observer: Observer) = observable.deleteObserver(observer)
}
