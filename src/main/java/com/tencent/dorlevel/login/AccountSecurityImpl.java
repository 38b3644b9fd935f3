/*
 * Produces a key for each account and encrypts or decrypts strings with that key through ThreeDes.
 * getKey looks first in a concurrent in-memory map by uid, then in multi-process shared
 * preferences under "sp_uid_" plus the uid. Only when both miss does it derive a new key, store it
 * and cache it. A new key comes from SecurityKey applied to an MD5 of the uid and token, and
 * unusable SecurityKey results fall back to fixed marker strings.
 */
package com.tencent.dorlevel.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.account.core.Account;
import com.tencent.dorlevel.account.core.AccountSecurity;
import com.tencent.dorlevel.account.core.SecurityKey;
import com.tencent.dorlevel.utils.MD5Util;
import com.tencent.dorlevel.utils.ThreeDes;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountSecurityImpl implements AccountSecurity
{
    private ConcurrentHashMap<Long, String> keyHashMap = new ConcurrentHashMap<>();
    
    /**
     * Looks the key up in the memory cache, then in the shared preferences;
     * if neither has one, a new key is generated, stored and cached.
     */
    @Override
    public String getKey(Account account) {
        // The preferences handle is fetched on every call, including when the memory map already
        // holds the key.
        SharedPreferences sharedPreferences = BaseApplicationLike.gApplicationLike.getApplication()
                .getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        String key = keyHashMap.get(account.getUid());
        if (TextUtils.isEmpty(key)) {
            key = sharedPreferences.getString(SP_KEY_UID + account.getUid(), "");
            if (TextUtils.isEmpty(key)) {
                // The digest input is the uid, an underscore and the token, so uid 42 with token
                // "abc" hashes "42_abc". A stored key is reused later even if the token has
                // changed.
                key = generateKey(MD5Util.INSTANCE.md5(account.getUid() + "_" + account.getToken()));
                // apply() writes to disk asynchronously, so the put into the memory map does not
                // wait on storage.
                sharedPreferences.edit().putString(SP_KEY_UID + account.getUid(), key).apply();
                keyHashMap.put(account.getUid(), key);
            }
        }
        return key;
    }
    
    @Override
    public String encrypt(String data, String key) {
        return ThreeDes.INSTANCE.encode(data, key);
    }
    
    @Override
    public String decrypt(String encryptData, String key) {
        return ThreeDes.INSTANCE.decode(encryptData, key);
    }
    
    /**
     * Never returns null. It returns "emptyHash" when the map holds null under "securityKey", and
     * "wrongHash" when the map is null or lacks that entry. getKey persists either marker like a
     * real key.
     */
    private final String generateKey(String data) {
        HashMap<String, String> securityKey = SecurityKey.getSecurityKey(BaseApplicationLike.gApplicationLike.getApplication(), data);
        String key;
        if (securityKey != null && securityKey.containsKey("securityKey")) {
            key = securityKey.get("securityKey");
            if (key == null) {
                key = "emptyHash";
            }
        } else {
            key = "wrongHash";
        }
        return key;
    }
    
    public final static String TAG = "AccountSecurityImpl";
    public final static String SP_NAME = "SP_Account";
    public final static String SP_KEY_UID = "sp_uid_";
    public final static Companion Companion = new Companion();
    
    public AccountSecurityImpl() {
        super();
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
