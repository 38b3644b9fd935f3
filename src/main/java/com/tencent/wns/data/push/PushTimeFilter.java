/*
 * Keeps two kinds of per-user push state: one last push time in PrefsStore, and a capped list of
 * seen push timestamps held in memory and mirrored to a serialized file. getPushTime and
 * setPushTime read and write the single value, migrating a legacy shared key on first read.
 * recordPushTime and hasPushTime go through getTimeList, which loads each user's list from disk
 * once and then serves it from the pushTimes map. Every public instance method is synchronized on
 * the one shared instance, so the map and its lists are only touched under that lock.
 */
package com.tencent.wns.data.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.base.AppContext;
import com.tencent.base.util.FileUtils;
import com.tencent.base.util.LazyValue;
import com.tencent.base.util.ProcessUtil;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.PrefsStore;
import com.tencent.wns.log2.WnsLogger;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class PushTimeFilter {

    /**
     * Builds the single instance lazily on the first getInstance call.
     */
    private static final LazyValue<PushTimeFilter> instanceHolder = new LazyValue<PushTimeFilter>() {
        @Override
        protected PushTimeFilter create() {
            return new PushTimeFilter();
        }
    };

    /**
     * Becomes "push_time_cache_<process name>_" at class load, so each process keeps its own cache
     * files.
     */
    private static final String cacheKeyPrefix;

    static {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("push_time_cache_")
                .append(ProcessUtil.getProcessName(AppContext.getContext())).append("_");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        cacheKeyPrefix = stringBuilder.toString();
    }

    /**
     * Per-uin timestamp lists; a list enters here on first access and stays for the life of the
     * instance.
     */
    private Map<Long, LinkedList<Long>> pushTimes = new HashMap<>();

    private PushTimeFilter() {}

    public static PushTimeFilter getInstance() {
        return instanceHolder.getValue();
    }

    public synchronized long getPushTime(String currentUid) {
        long pushTime = PrefsStore.getLong(buildKey(currentUid), 0);
        // Zero means no per-user value, so fall back to the legacy global "pushTime" key; if
        // found, it is copied to this user's key and the old key deleted, so later reads skip this
        // branch.
        if (pushTime == 0) {
            WnsLogger.log(4, "PushFilter", "check key 'pushTime'", null);
            SharedPreferences prefs = AppContext.getApplication().getSharedPreferences("wns_data", Context.MODE_PRIVATE);
            pushTime = prefs.getLong("pushTime", 0);
            if (pushTime > 0) {
                setPushTime(currentUid, pushTime);
                //remove old key
                prefs.edit().remove("pushTime").commit();
            }
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("getPushTime");
        stringBuilder.append(" pushTime = ");
        stringBuilder.append(pushTime);
        stringBuilder.append(",uin=");
        stringBuilder.append(currentUid);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        WnsLogger.log(4, "PushFilter", stringBuilder.toString(), null);
        return pushTime;
    }

    public synchronized void setPushTime(String currentUid, long time) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("set pushTime");
        stringBuilder.append(" = ");
        stringBuilder.append(time);
        stringBuilder.append(",uin=");
        stringBuilder.append(currentUid);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        WnsLogger.log(4, "PushFilter", stringBuilder.toString(), null);

        PrefsStore.putLong(buildKey(currentUid), time).commit();
    }

    private String buildKey(String currentUid) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("push_time_");
        stringBuilder.append(currentUid);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    public synchronized void recordPushTime(long currentUin, long timestamp) {
        try {
            LinkedList<Long> times = getTimeList(currentUin);
            // Duplicates are ignored, so the file is rewritten only when a new timestamp arrives;
            // past 100 entries the oldest, at the head, is dropped, e.g. the 101st distinct
            // timestamp evicts the first.
            if (!times.contains(timestamp)) {
                times.add(timestamp);
                if (times.size() > 100) {
                    times.remove(0);
                }
                saveTimeList(currentUin, times);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized boolean hasPushTime(long currentUin, long pushTime) {
        boolean result = false;
        try {
            LinkedList<Long> times = getTimeList(currentUin);
            result = times.contains(pushTime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    private LinkedList<Long> getTimeList(long currentUin) {
        LinkedList<Long> times = pushTimes.get(currentUin);
        if (times == null) {
            times = loadTimeList(currentUin);
            // A missing or unreadable file yields an empty list, which is cached so the file is
            // not read again.
            if (times == null) {
                times = new LinkedList<>();
            }
            pushTimes.put(currentUin, times);
        }
        return times;
    }

    private LinkedList<Long> loadTimeList(long currentUin) {
        try {
            File file = getCacheFile(currentUin);
            if (file != null) {
                return (LinkedList<Long>) FileUtils.readObject(file);
            }
        } catch (Exception e) {
            WnsLogger.log(16, "PushFilter", "", e);
        }

        return null;
    }

    private void saveTimeList(long currentUin, LinkedList<Long> times) {
        File file = getCacheFile(currentUin);
        if (file != null) {
            FileUtils.writeObject(file, times);
        }
    }

    private File getCacheFile(long currentUin) {
        File filesDirectory = AppContext.getContext().getFilesDir();
        // Without a files directory, loading returns null and saving does nothing.
        if (filesDirectory == null) {
            return null;
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(cacheKeyPrefix);
        stringBuilder.append(currentUin);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String filename = stringBuilder.toString();
        // For uin 12345 the file is the prefix followed by 12345, inside the app's files
        // directory.
        return new File(filesDirectory, filename);
    }
}
