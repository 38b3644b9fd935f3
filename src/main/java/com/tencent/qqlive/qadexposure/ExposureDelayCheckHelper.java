/*
 * Process-wide registry of short-lived delay-check marks keyed by channel ID. setDelayCheckMark
 * stores a ClearMarkRunnable for the channel and posts it through HandlerUtils with a 500 ms
 * delay; when it runs, onClearMark removes the mark, so hasDelayCheckMark reports true only inside
 * that window. Only the channel ID equal to AIKAN_CHANNEL_ID is accepted, and every other ID is
 * logged and ignored. All map access is guarded by the map's own lock.
 */
package com.tencent.qqlive.qadexposure;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.HandlerUtils;

import java.util.HashMap;

public class ExposureDelayCheckHelper implements ClearMarkRunnable.ClearMarkRunnableListener {

    private static final String TAG = "ExposureDelayCheckHelper";
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile ExposureDelayCheckHelper mInstance = null;
    private static final int RESET_DELAY_CHECK_INTERVAL = 500; // 重置延时的时间为500ms
    private static final String AIKAN_CHANNEL_ID = "120121";

    /**
     * Holds at most one pending runnable per channel; the presence of a key is the mark itself.
     */
    private HashMap<String, Runnable> mChannelID2MarkMap = new HashMap<>();

    private ExposureDelayCheckHelper() {

    }

    public static ExposureDelayCheckHelper getInstance() {
        if (mInstance == null) {
            synchronized (ExposureDelayCheckHelper.class) {
                if (mInstance == null) {
                    mInstance = new ExposureDelayCheckHelper();
                }
            }
        }
        return mInstance;
    }

    public void setDelayCheckMark(String channelID, boolean delayCheck) {
        StringBuilder queueInfo = StringOptimizer.obtainStringBuilder().append("setDelayCheck, channelid:").append(channelID).append(" delaycheck:").append(delayCheck);
        StringOptimizer.recycleStringBuilder(queueInfo);
        QAdLog.d(TAG, queueInfo.toString());
        if (isValidChannelID(channelID)) {
            // Cancelling the old runnable first restarts the window: a mark set at 0 ms and set
            // again at 300 ms lasts until 800 ms. Passing false only clears the mark.
            removeClearMarkRunnable(channelID);
            if (delayCheck) {
                ClearMarkRunnable runnable = new ClearMarkRunnable(channelID, this);
                // Putting and posting under the same lock keeps the map entry and the pending task
                // in step with removeClearMarkRunnable.
                synchronized (mChannelID2MarkMap) {
                    mChannelID2MarkMap.put(channelID, runnable);
                    HandlerUtils.postDelayed(runnable, RESET_DELAY_CHECK_INTERVAL);
                }
            }
        }
    }

    public boolean hasDelayCheckMark(String channelID) {
        if (!isValidChannelID(channelID)) {
            return false;
        }
        boolean result = false;
        synchronized (mChannelID2MarkMap) {
            result = mChannelID2MarkMap.containsKey(channelID);
        }
        StringBuilder queueInfo = StringOptimizer.obtainStringBuilder().append("isDelayCheck, channelid:").append(channelID).append(" ").append(result);
        StringOptimizer.recycleStringBuilder(queueInfo);
        QAdLog.d(TAG, queueInfo.toString());
        return result;
    }

    @Override
    public void onClearMark(String channelID) {
        StringBuilder queueInfo = StringOptimizer.obtainStringBuilder().append("onClearMark, channelid:").append(channelID);
        StringOptimizer.recycleStringBuilder(queueInfo);
        QAdLog.d(TAG, queueInfo.toString());
        removeClearMarkRunnable(channelID);
    }

    private void removeClearMarkRunnable(String channelID) {
        synchronized (mChannelID2MarkMap) {
            Runnable runnable = mChannelID2MarkMap.get(channelID);
            if (runnable != null) {
                // Removing callbacks matters when a mark is replaced or cleared early; when
                // reached from onClearMark the task has already run, and dropping the map entry is
                // what ends the mark.
                HandlerUtils.removeCallbacks(runnable);
                mChannelID2MarkMap.remove(channelID);
                StringBuilder msg = StringOptimizer.obtainStringBuilder().append("removeClearMarkRunnable, map size changed:").append(mChannelID2MarkMap.size());
                StringOptimizer.recycleStringBuilder(msg);
                QAdLog.d(TAG, msg.toString());
            }
        }
    }

    private boolean isValidChannelID(String channelID) {
        if (!AIKAN_CHANNEL_ID.equals(channelID)) {
            StringBuilder queueInfo = StringOptimizer.obtainStringBuilder().append("isValidChannelID, channelid:").append(channelID).append(" : false");
            StringOptimizer.recycleStringBuilder(queueInfo);
            QAdLog.d(TAG, queueInfo.toString());
            return false;
        }

        return true;
    }
}
