/*
 * Keeps per-ad ping counts in the com.tencent.tad.stat shared preferences, under keys made of the
 * ad id followed by "pinged", through a lazily created process-wide singleton. Each count read
 * first checks a stored last_update_time. If that time is earlier than the start of today as given
 * by TadUtil, the whole file is cleared, so counts reset daily. The read then stamps the current
 * time. recordPing reads the count through getPingCount, adds one and writes it back while holding
 * the instance lock.
 */
package com.tencent.tads.storage;

import android.content.SharedPreferences;
import android.os.Build;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.tads.util.TadUtil;

public class AdPingStats {
    private SharedPreferences prefs;
    private static AdPingStats instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AdPingStats getInstance() {
        if(instance == null) {
            instance = new AdPingStats();
        }

        return instance;
    }

    private AdPingStats() {
        // Prefs stay null if TadUtil.CONTEXT is not yet set; getPrefs retries later.
        if(TadUtil.CONTEXT != null) {
            this.prefs = TadUtil.CONTEXT.getSharedPreferences("com.tencent.tad.stat", 0);
        }

    }

    /**
     * 根据广告id获取埋点count
     * @param adId 广告id
     */
    public int getPingCount(String adId) {
        int count = 0;
        // isStale is true when the last stamp is at or after today's start, so the clear runs only
        // when the stamp predates today, including the default 0 on a fresh file.
        if(!this.isStale()) {
            this.clearPrefs();
        }

        // Stamped after the possible clear, because clearing also removes last_update_time.
        this.updateLastUpdateTime();
        SharedPreferences sp = this.getPrefs();
        StringBuilder key = StringOptimizer.obtainStringBuilder();
        key.append(adId).append("pinged");
        StringOptimizer.recycleStringBuilder(key);
        // A missing key leaves count at 0.
        if(sp.contains(key.toString())) {
            StringBuilder key2 = StringOptimizer.obtainStringBuilder();
            key2.append(adId).append("pinged");
            StringOptimizer.recycleStringBuilder(key2);
            count = sp.getInt(key2.toString(), 0);
        }

        return count;
    }

    /**
     * 增加广告id对应埋点count
     * @param adId 广告id
     */
    public synchronized void recordPing(String adId) {
        // The read applies the daily reset, so the first ping of a new day stores 1, whatever
        // yesterday's count was.
        int count = this.getPingCount(adId);
        int curCount = count + 1;
        StringBuilder printStr = StringOptimizer.obtainStringBuilder();
        printStr.append("setAdPingTimes oid: ").append(adId).append(" times: ").append(curCount);
        StringOptimizer.recycleStringBuilder(printStr);
        SLog.d("TadStat", printStr.toString());
        SharedPreferences.Editor editor = this.getPrefs().edit();
        StringBuilder key = StringOptimizer.obtainStringBuilder();
        key.append(adId).append("pinged");
        StringOptimizer.recycleStringBuilder(key);
        editor.putInt(key.toString(), curCount);

        // apply writes to disk asynchronously; commit, used below API level 9 where apply does not
        // exist, writes synchronously.
        if(Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }

    }

    /**
     * 读取广告对应埋点count记录的时间戳
     */
    private long getLastUpdateTime() {
        return this.getPrefs().getLong("last_update_time", 0L);
    }

    /**
     * 更新广告对应埋点count记录的时间戳
     */
    private synchronized void updateLastUpdateTime() {
        SharedPreferences.Editor editor = this.getPrefs().edit();
        editor.putLong("last_update_time", System.currentTimeMillis());
        if(Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }

    }

    /**
     * 清除广告对应埋点count历史记录
     */
    private void clearPrefs() {
        SharedPreferences.Editor editor = this.getPrefs().edit();
        // Removes every key, including last_update_time and all ad counts.
        editor.clear();
        if(Build.VERSION.SDK_INT >= 9) {
            editor.apply();
        } else {
            editor.commit();
        }

    }

    /**
     * 判断广告对应埋点记录是否需要清除
     * @return true：不需要清除, false:需要清除
     */
    private boolean isStale() {
        // Example: if today starts at T, a stamp of T-1 gives false and triggers the clear, while
        // a stamp of T gives true.
        return this.getLastUpdateTime() >= TadUtil.getTodayStartMillis();
    }

    /**
     * sp数据存取的文件
     * @return sharedPreference实例
     */
    private SharedPreferences getPrefs() {
        // Retries the lookup when the constructor ran without a context; the result is still null
        // while no context exists.
        if(this.prefs == null && TadUtil.CONTEXT != null) {
            this.prefs = TadUtil.CONTEXT.getSharedPreferences("com.tencent.tad.stat", 0);
        }

        return this.prefs;
    }
}
