package com.tencent.dorlevel.login

/**
 * What a [LoginAction] tells its caller about one login: success, failure or cancel, and then
 * always [onLoginFinish] as the last call.
 */
interface LoginActionCallback {
    fun onLoginSuccess()

    fun onLoginFail()

    fun onLoginCancel()

    fun onLoginFinish()
}
