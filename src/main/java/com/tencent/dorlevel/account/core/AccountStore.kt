package com.tencent.dorlevel.account.core

/**
 * Keeps the signed-in account between runs.
 */
interface AccountStore {
    fun saveAccount(account: Account): Boolean

    fun getAccount(): Account?

    fun delAccount(account: Account): Boolean
}
