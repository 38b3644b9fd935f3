/*
 * Keeps preroll ad bookkeeping in two SharedPreferences files: one maps ad ids to the epoch millis
 * they were last played, and the other holds the day's play count, the last play time and when the
 * ad selector was disabled. The singleton is built lazily through a holder class, and construction
 * prunes play records older than one day. The daily count only lasts while setAdPlayedLastTime has
 * stamped the current day, because getAdPlayedAmount resets it whenever QADUtil.isSameDay puts the
 * last play time on another day.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.SharedPreferences;

import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadstorage.base.QAdSharedPreferenceUtil;

import java.util.Map;

/**
 * 前贴片配置管理器
 */
public class PrerollConfigController {

    private static final String APP_CONFIGURATION = "ads.service.AppConfiguration";
    private static final String PLAYED_AD_LIST = "ads.service.PlayedAdList";

    private static final long MAX_UPDATE_PERIOD = 1000 * 60 * 60 * 24;  // 超过这个间隔的播放历史记录会被清除，一天
    private static final long ADSELECTOR_DISABLE_PERIOD = 1000 * 60 * 60 * 24 * 7; // AdSelector disable场景的周期，一星期

    private static final String PARAM_AD_PLAYED_AMOUNT = "ad_played_amount";
    private static final String PARAM_AD_PLAYED_LAST_TIME = "ad_played_last_time";
    private static final String PARAM_ADSELECTOR_DISABLED_TIME = "adselector_disabled_time";

    private SharedPreferences mAppPreferences;
    private SharedPreferences mPlayedAdPreferences;

    private static class HOLDER {
        /**
         * Created when getInstance first touches HOLDER, and JVM class initialization runs this
         * only once, even when several first calls arrive together.
         */
        static PrerollConfigController instance = new PrerollConfigController();
    }

    public static PrerollConfigController getInstance() {
        return HOLDER.instance;
    }

    private PrerollConfigController() {
        mAppPreferences = QADUtil.getSharedPreferences(APP_CONFIGURATION);
        mPlayedAdPreferences = QADUtil.getSharedPreferences(PLAYED_AD_LIST);
        // Pruning failures are swallowed so the singleton is still constructed.
        try {
            updatePlayedAd();
        }catch (Exception e) {
            //do nothing
        }
    }

    private void updatePlayedAd() {
        Map<String, Long> map = QAdSharedPreferenceUtil.getAll(mPlayedAdPreferences, Long.class);
        SharedPreferences.Editor editor = mPlayedAdPreferences.edit();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> entry : map.entrySet()) {
            String adId = entry.getKey();
            Long playTime = entry.getValue();
            // For example, an entry played 25 hours ago gives 90,000,000 > 86,400,000 and is
            // removed; all removals are committed together by the single apply below.
            if (now - playTime > MAX_UPDATE_PERIOD) {
                editor.remove(adId);
            }
        }
        editor.apply();
    }

    private void setAdPlayedAmount(int amount){
        SharedPreferences.Editor editor = mAppPreferences.edit();
        editor.putInt(PARAM_AD_PLAYED_AMOUNT, amount);
        editor.apply();
    }

    /**
     * 查询该Ad被播放的时间
     */
    public synchronized long getAdPlayedTime(String adId) {
        return mPlayedAdPreferences.contains(adId) ?
                mPlayedAdPreferences.getLong(String.valueOf(adId), 0L) : 0;
    }

    /**
     * 设置Ad的被播放的时间
     */
    public synchronized void setAdPlayedTime(String adId) {
        SharedPreferences.Editor editor = mPlayedAdPreferences.edit();
        editor.putLong(adId, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * 获取当天Ad已经播放的次数
     */
    public int getAdPlayedAmount() {
        int amount = 0;
        // A last play time on a different day resets the stored count to 0, and 0 is returned
        // without reading the old value.
        if (!QADUtil.isSameDay(getAdPlayedLastTime(), System.currentTimeMillis())) {
            setAdPlayedAmount(0);
        } else {
            amount = mAppPreferences.getInt(PARAM_AD_PLAYED_AMOUNT, 0);
        }
        return amount;
    }

    /**
     * 累计当天Ad已经播放的次数
     */
    public synchronized void addAdPlayedAmount() {
        // Reads through getAdPlayedAmount, so a stale count from an earlier day restarts at 1;
        // this method does not update the last play time itself.
        int amount = getAdPlayedAmount();
        amount ++;
        setAdPlayedAmount(amount);
    }

    /**
     * 获取Ad上一次被播放的时间
     */
    public synchronized long getAdPlayedLastTime() {
        return mAppPreferences.getLong(PARAM_AD_PLAYED_LAST_TIME, 0L);
    }

    /**
     * 设置Ad被播放的时间
     */
    public synchronized void setAdPlayedLastTime() {
        SharedPreferences.Editor editor = mAppPreferences.edit();
        editor.putLong(PARAM_AD_PLAYED_LAST_TIME, System.currentTimeMillis());
        editor.apply();
    }

    /**
     * 检查AdSelector是否是被disabled的
     * AdSelector的disable状态是有期限的
     */
    public boolean isAdSelectorDisabled() {
        long now = System.currentTimeMillis();
        long lastDisabledTime = mAppPreferences.getLong(PARAM_ADSELECTOR_DISABLED_TIME, 0L);
        // True only from 0 up to 7 days after the recorded disable time. The default of 0 gives a
        // huge gap and so false, and a clock set back before the record gives a negative gap and
        // false. For example, 3 days later is 259,200,000 ≤ 604,800,000, so the selector counts as
        // disabled.
        return now - lastDisabledTime >= 0 && now - lastDisabledTime <= ADSELECTOR_DISABLE_PERIOD;
    }

    /**
     * 设置AdSelector是disable状态
     */
    public synchronized void setAdSelectorDisabled() {
        SharedPreferences.Editor editor = mAppPreferences.edit();
        editor.putLong(PARAM_ADSELECTOR_DISABLED_TIME, System.currentTimeMillis());
        editor.apply();
    }


}
