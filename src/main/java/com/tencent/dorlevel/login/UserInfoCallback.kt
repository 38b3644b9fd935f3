/*
 * Delivers a successful user-info result only if its seq still equals UserInfoManager.requestSeq,
 * so results from superseded requests are dropped. It then stamps the user id, clears loading and
 * notifies listeners.
 */
package com.tencent.dorlevel.login

class UserInfoCallback(private val seq: Int, private val userId: Int) :
    (UserInfoManager.UserInfoWrapper) -> Unit {

    override fun invoke(userInfoWrapper: UserInfoManager.UserInfoWrapper) {
        handleUserInfo(userInfoWrapper)
    }

    private fun handleUserInfo(userInfoWrapper: UserInfoManager.UserInfoWrapper) {
        if (seq == UserInfoManager.requestSeq.get()) {
            userInfoWrapper.setUserId(userId)
            UserInfoManager.setLoading(false)
            UserInfoManager.notifyUserInfo(userInfoWrapper)
        }
    }
}
