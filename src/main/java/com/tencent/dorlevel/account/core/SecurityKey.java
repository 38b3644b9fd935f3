/*
 * Exposes a native lookup that returns a string map for a context and id. The static block loads
 * the native library at class initialization, before the native method can run, and the META_KEY_*
 * constants give callers fixed key strings.
 */
package com.tencent.dorlevel.account.core;

import android.content.Context;

import java.util.HashMap;

public class SecurityKey {
    static {
        System.loadLibrary("account");
    }
    public static final String META_KEY_PKGNAME = "pkgName";
    public static final String META_KEY_PKGSIGN_MD5 = "pkgSignMd5";
    public static final String META_KEY_PKGSIGN_SIZE = "pkgSignSize";
    public static final String META_KEY_SECURITY_KEY = "securityKey";
    public static final String META_KEY_SECURITY_KEY_MD5 = "securityKeyMd5";
    public static final String META_KEY_USER_KEY = "keySalt";

    public static native HashMap<String, String> getSecurityKey(Context context, String id);
}
