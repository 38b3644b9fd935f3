package com.tencent.dorlevel.account.core

/**
 * Encrypts and decrypts an account's stored tokens with a key kept per account.
 */
interface AccountSecurity {
    fun getKey(account: Account): String

    fun encrypt(data: String, key: String): String?

    fun decrypt(encryptData: String, key: String): String?
}
