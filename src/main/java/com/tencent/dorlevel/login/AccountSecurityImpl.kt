/*
 * Derives a per-account key and delegates encryption and decryption with it to ThreeDes. getKey
 * checks an in-memory map by uin, then SP_Account preferences, and only when both are empty asks
 * SecurityKey for a new key, storing it in both places.
 */
package com.tencent.dorlevel.login

import android.content.Context
import android.text.TextUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.Account
import com.tencent.dorlevel.account.core.AccountSecurity
import com.tencent.dorlevel.account.core.SecurityKey
import com.tencent.dorlevel.utils.ThreeDes
import com.tencent.dorlevel.utils.UrlUtils
import java.util.concurrent.ConcurrentHashMap

class AccountSecurityImpl : AccountSecurity {
    private var keyHashMap = ConcurrentHashMap<Long, String>()

    override fun getKey(account: Account): String {
        val gApplication = BaseApplicationLike.gApplicationLike.application
        val sp = gApplication.getSharedPreferences("SP_Account",
                Context.MODE_PRIVATE
                or Context.MODE_MULTI_PROCESS)
        var hash = keyHashMap[account.uin]
        if (TextUtils.isEmpty(hash)) {
            // The preferences entry is named per account, e.g. uin 12345 gives sp_uid_12345.
            val key = "sp_uid_" + account.uin
            hash = sp.getString(key, "")
            if (TextUtils.isEmpty(hash)) {
                // The source is uin and openId joined by an underscore, e.g. 12345_abc, then
                // URL-encoded before key derivation.
                hash = generateKey(UrlUtils.encode(account.uin.toString() +
                        '_' + account.openId))
                sp.edit().putString(key, hash).apply()

                keyHashMap[account.uin] = hash
            }
        }

        return hash!!
    }

    override fun encrypt(data: String, key: String): String? {
        return ThreeDes.encode(data, key)
    }

    override fun decrypt(encryptData: String, key: String): String? {
        return ThreeDes.decode(encryptData, key)
    }

    private fun generateKey(src: String): String {
        val hash: String
        val map = SecurityKey.getSecurityKey(BaseApplicationLike.gApplicationLike.application, src)
        // A null map, absent entry or null value yields a fixed fallback string, so getKey still
        // stores and returns something.
        if (map != null && map.containsKey("securityKey")) {
            hash = map["securityKey"] ?: "emptyHash"
        } else {
            hash = "wrongHash"
        }
        return hash
    }

    companion object
}
