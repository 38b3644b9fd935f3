/*
 * Stores one push token per user for each push vendor, each vendor key naming its own private
 * SharedPreferences file.
 */
package com.tencent.wns.data.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.base.AppContext;
import com.tencent.caster.lib.StringOptimizer;

public class PushTokenStore {

    //token存储
    public static String oppoTokenKey = "oppo_push_token";
    public static String vivoTokenKey = "vivo_push_token";
    public static String huaweiTokenKey = "huawei_push_token";

    /**
     * Looks up the entry keyed by the uin in decimal, e.g. 12345 reads key "12345", returning an
     * empty string when none is stored.
     */
    public static String getToken(long currentUin, String tokenKey) {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences(tokenKey, Context.MODE_PRIVATE);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(currentUin);
        stringBuilder.append("");
        StringOptimizer.recycleStringBuilder(stringBuilder);

        String token = prefs.getString(stringBuilder.toString(), "");
        return token;
    }

    /**
     * Writes under the same uin key getToken reads, replacing any earlier token, and commits
     * synchronously before returning.
     */
    public static void putToken(long currentUin, String token, String tokenKey) {
        SharedPreferences prefs = AppContext.getApplication().getSharedPreferences(tokenKey, Context.MODE_PRIVATE);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(currentUin);
        stringBuilder.append("");
        StringOptimizer.recycleStringBuilder(stringBuilder);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(stringBuilder.toString(), token).commit();
    }

}
