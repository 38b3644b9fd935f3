/*
 * Keeps the player-config JSON under a fixed LocalCache key, reads other LocalCache entries by a
 * caller-supplied key, and reads a per-package player-choice setting from SharedPreferences.
 * TVKConfigProcess writes the downloaded config with setPlayerConfig and reads it back with
 * getPlayerConfig on the next fetch.
 */
package com.tencent.qqlive.tvkplayer.tools.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.thirdparties.LocalCache;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

/**
 * 用于存储playercgi配置及播放器选择信息
 **/

public class TVKConfigStorage {
    private static final String TAG = "TVKPlayer[TVKConfigStorage.java]";

    /**
     * Cache key for the downloaded player config; changing it makes getPlayerConfig miss entries
     * stored under the old key.
     */
    private static final String KEY_PLAYER_CONFIG = "PLAYER_CONFIGV9.2.000.1054";


    /**
     * 自播放器重试次数的key
     */
    public static final String KEY_SELF_PLAYER_RETRY_TIMES = "self_player_retry_times";


    /**
     * Returns null when nothing is cached or LocalCache throws, because errors here are caught and
     * logged; setPlayerConfig and getGerenalConfig let exceptions propagate.
     */
    public static String getPlayerConfig(final Context context) {
        String configContent = null;
        try {
            configContent = LocalCache.get(context).getAsString(KEY_PLAYER_CONFIG);
        } catch (Exception e) {
            TVKLogUtil.e(TAG, e);
        }

        return configContent;
    }

    public static void setPlayerConfig(final Context context, String data) {
        LocalCache.get(context).put(KEY_PLAYER_CONFIG, data);
    }

    public static String getGerenalConfig(final Context context, final String strKey) {
        String configContent = LocalCache.get(context).getAsString(strKey);
        return configContent;
    }

    /**
     * 获取SharedPreferences
     */
    private static SharedPreferences getSharedPreferences(final Context context, final String name, final int mode) {
        // 0x0004 is added to the caller's mode only when SDK_INT is above 10; on older releases
        // the mode is passed through unchanged.
        int flag = Build.VERSION.SDK_INT > 10 ? 0x0004 : 0x0000;
        SharedPreferences preferences = context.getSharedPreferences(name, mode | flag);
        return preferences;
    }

    /**
     * Returns "auto" for a null context or a missing key. The preferences file name is the package
     * name plus "_PlayerChoice", for example com.example.app_PlayerChoice.
     */
    public static String getPlayerChoiceConfig(final Context context, final String strKey) {
        String playerChoice = "auto";
        if (context == null) {
            return playerChoice;
        }

        StringBuilder tempBuilder = StringOptimizer.obtainStringBuilder().append(context.getPackageName()).append("_PlayerChoice");
        StringOptimizer.recycleStringBuilder(tempBuilder);

        SharedPreferences share = getSharedPreferences(context, tempBuilder.toString(), Context.MODE_PRIVATE);
        playerChoice = share.getString(strKey, "auto");
        return playerChoice;
    }

}
