/*
 * Handles a failed personal-info fetch, but only if the request is still the latest, meaning its
 * seq equals UserInfoManager.requestSeq. While retryCount is below 2 it sends the request again
 * with the count raised by one. After that it writes the error to the shared current node, clears
 * loading and notifies listeners.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.utils.LogUtil

class FetchRetryCallback(private val seq: Int,
    private val retryCount: Int,
    private val accountState: GlobalEventManager.AccountState,
    private val userId: Int) :
    (Int, String) -> Unit {

    override fun invoke(errorCode: Int, errorMsg: String) {
        handleError(errorCode, errorMsg)
    }

    private fun handleError(errorCode: Int, errorMsg: String) {
        if (seq == UserInfoManager.requestSeq.get()) {
            // A retryCount of 0 or 1 triggers another request carrying 1 or 2. A failure at 2
            // publishes the error.
            if (retryCount < 2) {
                UserInfoManager.requestPersonalInfo(accountState, seq, retryCount + 1, userId)
            } else {
                LogUtil.error("UserInfoManager", "notify an errorInfo")
                UserInfoManager.currentNode.also {
                    it.setRetCode(errorCode)
                    it.setErrorMsg(errorMsg)
                    it.profile = null
                    it.setUserId(userId)
                }
                UserInfoManager.setLoading(false)
                UserInfoManager.notifyUserInfo(UserInfoManager.currentNode)
            }
        }
    }
}
