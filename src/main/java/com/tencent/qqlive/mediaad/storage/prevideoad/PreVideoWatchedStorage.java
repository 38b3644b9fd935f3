/*
 * Keeps, per VID or PID key, the millisecond time a watched ad was recorded, in one of two
 * SharedPreferences files chosen by VideoType. It also reports which keys are still inside their
 * configured play interval. getInstance lazily builds the singleton and opens both preference
 * files. putWatchedId stores the current timestamp under the id, getWatchedTimeForId reads it
 * back, and getWatchedIds returns the ids whose stamps are younger than the interval while
 * deleting expired ones as a side effect. An unrecognised type resolves to no storage, so writes
 * are skipped and reads give 0 or an empty list.
 */
package com.tencent.qqlive.mediaad.storage.prevideoad;

import android.content.SharedPreferences;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadstorage.base.QAdSharedPreferenceUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdInsideConfigHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Map;

/**
 * 播放过的贴片广告的持久化存储，如果用户观看过，则会进行持久化存储 key为Vid或者Pid,value为播放时间戳
 *
 */

public class PreVideoWatchedStorage {

    private static final String TAG = "PreVideoWatchedStorage";
    /**
     * Created once inside the synchronized getInstance, so concurrent first calls cannot build two
     * instances.
     */
    private static PreVideoWatchedStorage mPreVideoWatchedStorage = null;

    private static final String VIDSP = "qad_prevideo_watched_vid_sp_storage";
    private static final String PIDSP = "qad_prevideo_watched_pid_sp_storage";

    /**
     * Static handles filled by initAdPlayedInfo when the singleton is first built; instance
     * methods are reachable only through getInstance, so they see these set.
     */
    private static SharedPreferences mVidPreferences;
    private static SharedPreferences mPidPreferences;

    public static synchronized PreVideoWatchedStorage getInstance() {
        if(mPreVideoWatchedStorage == null) {
            mPreVideoWatchedStorage = new PreVideoWatchedStorage();
            mPreVideoWatchedStorage.initAdPlayedInfo();
        }
        return mPreVideoWatchedStorage;
    }

    private void initAdPlayedInfo() {
        mVidPreferences = QADUtil.getSharedPreferences(VIDSP);
        mPidPreferences = QADUtil.getSharedPreferences(PIDSP);
    }

    private SharedPreferences getStorageSp(@VideoType String videoType) {
        SharedPreferences sharedPreferences;
        // A switch on a null String throws NullPointerException, so videoType must not be null;
        // any other unknown value yields null storage, which callers treat as nothing stored.
        switch (videoType) {
            case VideoType.VIDEO_TYPE_VID:
                sharedPreferences = mVidPreferences;
                break;
            case VideoType.VIDEO_TYPE_PID:
                sharedPreferences = mPidPreferences;
                break;
            default:
                sharedPreferences = null;
                break;
        }
        return sharedPreferences;
    }

    private long getPlayInterval(@VideoType String videoType) {
        long playInterval;
        switch (videoType) {
            case VideoType.VIDEO_TYPE_VID:
                // The config value is multiplied by 1000 to compare against currentTimeMillis
                // differences, so 600 becomes 600000 ms; the long literal makes the product a
                // long.
                playInterval = QAdInsideConfigHelper.getVidPlayInterval() * 1000l;
                break;
            case VideoType.VIDEO_TYPE_PID:
                playInterval = QAdInsideConfigHelper.getLiveVidPlayInterval() * 1000l;
                break;
            default:
                // Unknown types get 0, but getWatchedIds has already returned for them because
                // their storage is null.
                playInterval = 0;
                break;
        }
        return playInterval;
    }

    /**
     * 如果用户观看过贴片内广告，则把当前时间记录在SharedPreferences中
     *
     * @param videoId 观看过的视频的videoId
     */
    public void putWatchedId(String videoId, @VideoType String videoType) {
        SharedPreferences storageSP = getStorageSp(videoType);
        if (storageSP != null) {
            long currentTime = System.currentTimeMillis();
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("[PUT]Watched: ").append(videoType).append(": ").append(videoId)
                    .append(" FinishedTime: ").append(currentTime);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.d(TAG, stringBuilder.toString());
            try {
                // commit() writes synchronously; an existing stamp for the same id is overwritten,
                // so watching again restarts that id's interval.
                storageSP.edit().putLong(videoId, currentTime).commit();
            } catch (Throwable throwable) {
                stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("putWatchedIdKV ").append(throwable.getMessage());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.e(TAG, stringBuilder.toString());
            }
        }
    }

    /**
     * 获取当前videoId的观看时间
     */
    public long getWatchedTimeForId(String videoId, @VideoType String videoType) {
        // Stays 0 when the type is unknown, the id was never stored, or reading throws.
        long watchedTime = 0;
        SharedPreferences storageSP = getStorageSp(videoType);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("getWatchedTimeForId: ").append(videoId).append(" videoType: ").append(videoType);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());
        if (storageSP != null) {
            try {
                watchedTime = storageSP.getLong(videoId, 0);
            } catch (Throwable throwable) {
                stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("putWatchedIdKV ").append(throwable.getMessage());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.e(TAG, stringBuilder.toString());
            }
        }
        return watchedTime;
    }

    /**
     * 获取最近观看过的视频的Id
     * 通过TimeStamp对超过播放间隔的每一项内容进行删除
     *
     * @return 返回可用的最近观看过的视频的Id
     */
    public ArrayList<String> getWatchedIds(final @VideoType String videoType) {
        long currentTime = System.currentTimeMillis();
        long playInterval = getPlayInterval(videoType);
        SharedPreferences watchedIdSp = getStorageSp(videoType);
        ArrayList<String> videoIdList = new ArrayList<>();
        if (watchedIdSp == null) {
            QAdLog.d(TAG, "watchedIdSp is null");
            return videoIdList;
        }
        // One editor collects every removal so that they are all applied together after the loop.
        SharedPreferences.Editor editor = watchedIdSp.edit();
        Map<String, Long> watchedIdsMap =  QAdSharedPreferenceUtil.getAll(watchedIdSp, Long.class);
        if(null != watchedIdsMap) {
            for (Map.Entry<String, Long> entry : watchedIdsMap.entrySet()) {
                try {
                    // Null values are skipped: they are neither returned nor removed.
                    if(null != entry.getValue()) {
                        QAdLog.d(TAG, "[GET]WatchedId :" + videoType + ": " + entry.getKey()
                                + " FinishedTime: " + entry.getValue());
                        long finishedTime = entry.getValue();
                        // An entry expires at or beyond the interval: with an interval of 600000
                        // ms, a stamp exactly 600000 ms old is removed and left out, while one
                        // 599999 ms old is returned.
                        if (currentTime - finishedTime >= playInterval) {
                            editor.remove(entry.getKey());
                            QAdLog.d(TAG, "[DELETE]WatchedId :" + videoType + ": " + entry.getKey()
                                    + " FinishedTime: " + entry.getValue());
                            continue;
                        }
                        videoIdList.add(entry.getKey());
                    }
                }
                catch (Throwable throwable) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("[GET]Watched").append(videoType).append(" Error: ").append(throwable);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    QAdLog.d(TAG, stringBuilder.toString());
                    // An entry whose processing throws is removed as well, so the same bad value
                    // does not fail again on later calls.
                    editor.remove(entry.getKey());
                }

            }
        }
        // apply() persists the removals asynchronously and runs even when nothing was removed.
        editor.apply();
        return videoIdList;
    }


    /**
     * 广告播放的类型 VID 或者 PID
     * 需要注意的是VID和PID的间隔时间是分别配置的
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoType {
        /**
         * These strings are the case labels in getStorageSp and getPlayInterval; with SOURCE
         * retention the annotation only marks parameters, and nothing checks the values at run
         * time.
         */
        String VIDEO_TYPE_VID = "VID";
        String VIDEO_TYPE_PID = "PID";
    }

}
