/*
 * Remembers, per video id, when ads last played and which ticker list went with it, and records
 * the time of the last crash during playback. The singleton loads each entry from a private
 * preferences file into a concurrent map. Each update stamps the current time, prunes entries
 * older than the longer of the VOD and live intervals from AdConfig, and rewrites the file.
 * Entries are stored as uppercase hex of Java-serialized AdPlayInfo objects. isLastPlayExpired and
 * isNoAdForCrash compare these stored times with the clock, both in seconds of config.
 */
package com.tencent.ads.service;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdTickerInfo;
import com.tencent.ads.utility.AdIO;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdPlayController {

    private static final String TAG = "AdPlayController";

    private static final String adFreeVideoList = "adFreeInterval";

    private static final String CRASH_TIME = "crash_time";

    private static AdPlayController mAdPlayController = null;

    private static SharedPreferences mPreferences;

    private ConcurrentHashMap<String, AdPlayInfo> mConMap;

    private String mVid;

    private long lastCrashTime;

    private boolean isCornerAdAllowed = true;

    /**
     * Lazy, synchronized singleton; the first call reads the preferences file, so Utils.CONTEXT
     * must already be set by then.
     */
    public static synchronized AdPlayController getInstance() {
        if (mAdPlayController == null) {
            mAdPlayController = new AdPlayController();
            mAdPlayController.initAdPlayedInfo();
        }
        return mAdPlayController;
    }

    /**
     * Rebuilds the map from every String value in the file; the crash time is stored as a long, so
     * it fails the instanceof check and is skipped here. Entries that fail to decode or lack a
     * date are dropped.
     */
    private void initAdPlayedInfo() {
        mPreferences = Utils.CONTEXT.getSharedPreferences(adFreeVideoList, Activity.MODE_PRIVATE);
        lastCrashTime = mPreferences.getLong(CRASH_TIME, 0);
        mConMap = new ConcurrentHashMap<String, AdPlayInfo>();
        Map<String, ?> videoList = mPreferences.getAll();
        if (videoList != null) {
            Object valueObj = null;
            AdPlayInfo playInfo = null;
            for (Map.Entry<String, ?> entry : videoList.entrySet()) {
                valueObj = entry.getValue();
                if (valueObj != null && (valueObj instanceof String)) {
                    playInfo = decodePlayInfo((String) valueObj);
                    if (playInfo != null) {
                        if (playInfo.getLastPlayedDate() != null) {
                            String key = entry.getKey();
                            StringBuilder sb = StringOptimizer.obtainStringBuilder();
                            sb.append("initVideoInfo: ").append("vid: ").append(key).append(" expDate: ")
                                    .append(playInfo.getLastPlayedDate()).append(" tickerinfo: ")
                                    .append((playInfo.getTickerInfoList() == null) ? ""
                                            : playInfo.getTickerInfoList().toString());
                            StringOptimizer.recycleStringBuilder(sb);
                            SLog.d(TAG, sb.toString());
                            mConMap.put(key, playInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取上一个视频信息
     */
    public AdPlayInfo getLastPlayedInfo(String vid) {
        if (mConMap == null) {
            return null;
        }
        return mConMap.get(vid);
    }

    /**
     * The timeout is in seconds. Example: timeout 600, last play at 10:00, now 10:15 gives a
     * cutoff of 10:05; 10:00 is at or before it, so the result is true. A vid with no record
     * returns false.
     */
    public boolean isLastPlayExpired(String vid, int timeout) {
        AdPlayInfo playInfo = getLastPlayedInfo(vid);
        if (playInfo != null) {
            Date now = new Date(System.currentTimeMillis() - timeout * 1000);
            if (playInfo.getLastPlayedDate().compareTo(now) <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty ids are ignored. Otherwise the entry is replaced with the current time, and
     * the file is rewritten at once.
     */
    public void updateLastPlayedInfo(String vid, List<AdTickerInfo> tickerInfoList) {
        if (vid != null && !vid.isEmpty()) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("updateLastPlayedInfo: ").append(vid);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());
            if (mConMap == null) {
                mConMap = new ConcurrentHashMap<String, AdPlayInfo>();
            }
            Date now = new Date(System.currentTimeMillis());
            mConMap.put(vid, new AdPlayInfo(now, tickerInfoList));
            saveVideoInfo();
        }
    }

    /**
     * Entries whose date is at or before now minus the longest interval are removed from the map;
     * the rest are written as hex strings.
     */
    private void saveVideoInfo() {
        SharedPreferences.Editor editor = mPreferences.edit();
        int expPeriod = getMaxExpDuration();
        AdPlayInfo playInfo = null;
        Date expDate = null;
        // ConcurrentHashMap iterators tolerate removal during the loop, so mConMap.remove inside
        // it does not throw.
        for (String key : ((AbstractMap<String, AdPlayInfo>) mConMap).keySet()) {
            playInfo = mConMap.get(key);
            if (playInfo != null) {
                expDate = playInfo.getLastPlayedDate();
                if (expDate != null) {
                    // 筛选保存时间小于最大保存时间
                    if (expDate.compareTo(new Date(System.currentTimeMillis() - expPeriod * 1000)) <= 0) {
                        mConMap.remove(key);
                    } else {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append("saveVideoInfo: ").append("vid: ").append(key).append(" expDate: ")
                                .append(playInfo.getLastPlayedDate()).append(" tickerinfo: ")
                                .append((playInfo.getTickerInfoList() == null) ? ""
                                        : playInfo.getTickerInfoList().toString());
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());
                        editor.putString(key, encodePalyInfo(playInfo));
                    }
                }
            }
        }
        // Per the SharedPreferences.Editor contract, clear is applied before the puts no matter
        // the call order. The file therefore ends up holding only the entries written in this
        // pass.
        editor.clear();
        editor.apply();
    }

    /**
     * 获取视频中保持的最大时间
     */
    private int getMaxExpDuration() {
        // 获取VOD最大时间
        int expPeriod = AdConfig.getInstance().getVidPlayInterval();
        // 获取LIVE类型时间 进行比较
        if (expPeriod < AdConfig.getInstance().getLiveVidPlayInterval()) {
            expPeriod = AdConfig.getInstance().getLiveVidPlayInterval();
        }
        return expPeriod;
    }

    /**
     * 序列化为字符串
     */
    private String encodePalyInfo(AdPlayInfo playInfo) {
        byte[] playInfoBytes = null;
        if (playInfo != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = null;
            try {
                oos = new ObjectOutputStream(baos);
                oos.writeObject(playInfo);
            } catch (Exception e) {
                SLog.d(TAG, Log.getStackTraceString(e));
                return null;
            } catch (StackOverflowError e) {
                SLog.d(TAG, Log.getStackTraceString(e));
                return null;
            } finally {
                AdIO.close(oos);
                AdIO.close(baos);
            }
            // Read after the finally block; closing a ByteArrayOutputStream does not discard its
            // buffer.
            playInfoBytes = baos.toByteArray();
            StringBuilder sb = new StringBuilder(playInfoBytes.length * 2);
            for (byte aByte : playInfoBytes) {
                int v = aByte & 0xff;
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString().toUpperCase();
        }

        return null;
    }

    /**
     * Inverse of encodePalyInfo: pairs of hex digits are folded back into bytes and deserialized.
     * An odd-length string throws on charAt, and any failure is logged and yields null.
     */
    private AdPlayInfo decodePlayInfo(String playInfoStr) {
        AdPlayInfo playInfo = null;

        byte[] playInfoBytes = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            int len = playInfoStr.length();
            playInfoBytes = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                playInfoBytes[i / 2] = (byte) ((Character.digit(playInfoStr.charAt(i), 16) << 4) + Character
                        .digit(playInfoStr.charAt(i + 1), 16));
            }
            bais = new ByteArrayInputStream(playInfoBytes);
            ois = new ObjectInputStream(bais);
            playInfo = (AdPlayInfo) ois.readObject();
        } catch (Exception e) {
            SLog.d(TAG, Log.getStackTraceString(e));
        } finally {
            AdIO.close(bais);
            AdIO.close(ois);
        }

        return playInfo;
    }

    /**
     * Serialized with custom hooks, so the field order in writeObject and readObject must stay the
     * same. Changing either changes the stored format.
     */
    public static class AdPlayInfo implements Serializable {
        private static final long serialVersionUID = -5125245652847538773L;
        private Date lastPlayedDate;
        private List<AdTickerInfo> tickerInfoList;

        public AdPlayInfo(Date lastPlayedDate, List<AdTickerInfo> tickerInfoList) {
            this.lastPlayedDate = lastPlayedDate;
            this.tickerInfoList = tickerInfoList;
        }

        public Date getLastPlayedDate() {
            return lastPlayedDate;
        }

        public List<AdTickerInfo> getTickerInfoList() {
            return tickerInfoList;
        }

        private void writeObject(ObjectOutputStream oos) throws IOException {
            oos.writeObject(lastPlayedDate);
            oos.writeObject(tickerInfoList);
        }

        private void readObject(ObjectInputStream ois) throws IOException,
                ClassNotFoundException {
            lastPlayedDate = (Date) ois.readObject();
            // The cast expects an ArrayList. A stored list of another type throws here, and
            // decodePlayInfo then drops that entry. A null list round-trips as null.
            tickerInfoList = (ArrayList<AdTickerInfo>) ois.readObject();
        }
    }

    /**
     * 上次视频播放时发生crash，设置crash时间
     */
    public void setCrashTime() {
        lastCrashTime = System.currentTimeMillis();
        setCrashTime(lastCrashTime);
    }

    public void setCrashTime(long time) {
        try {
            // commit writes synchronously. Any error is swallowed, which leaves the stored value
            // unchanged.
            mPreferences.edit().putLong(CRASH_TIME, time).commit();
        } catch (Throwable e) {
            // 如果设置失败就失败吧
        }
    }

    /**
     * True only when the last crash is within the configured interval in seconds. Example:
     * interval 60, crash 30 s ago gives diff 30000 ≤ 60000, so true. The crash time is then reset
     * to 0 in memory and on disk, so this answers true once per crash. A zero crash time gives a
     * diff far beyond usual intervals.
     */
    public boolean isNoAdForCrash() {
        boolean shouldNoAd = false;
        long diff = System.currentTimeMillis() - lastCrashTime;
        // 距上次crash在配置的间隔内则不播放广告，并清除crash时间
        if (diff > 0 && diff <= AdConfig.getInstance().getCrashPlayInterval() * 1000L) {
            shouldNoAd = true;
            lastCrashTime = 0;
            setCrashTime(lastCrashTime);
        }
        return shouldNoAd;
    }

    /**
     * Plain holder for the current vid; nothing else in this class reads it.
     */
    public void setVid(String vid) {
        mVid = vid;
    }

    public String getVid() {
        return mVid;
    }

    /**
     * Defaults to true; only these accessors touch it here.
     */
    public void setCornerAdAllowed(boolean isCornerAdAllowed) {
        this.isCornerAdAllowed = isCornerAdAllowed;
    }

    public boolean isCornerAdAllowed() {
        return isCornerAdAllowed;
    }
}
