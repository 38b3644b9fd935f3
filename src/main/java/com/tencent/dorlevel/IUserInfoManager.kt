/*
 * One call that refreshes the user's info, with eventId defaulting to 0.
 */
package com.tencent.dorlevel

interface IUserInfoManager{
    /**
     * 刷新用户信息
     */
    fun updateUserInfo(eventId:Int = 0)

}
