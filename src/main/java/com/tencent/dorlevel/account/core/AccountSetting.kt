/*
 * Decrypts the given data with the key that AccountManager's security provider returns for the
 * account.
 */
package com.tencent.dorlevel.account.core

import com.tencent.dorlevel.account.AccountManager

object AccountSetting {
    fun decrypt(encryptData: String, account: Account): String? {
        return AccountManager.securityProvider().decrypt(encryptData,
                AccountManager.securityProvider().getKey(account))
    }
}
