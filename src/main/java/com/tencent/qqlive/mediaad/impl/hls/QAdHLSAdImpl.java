/*
 * Tracks which HLS ad segment covers the current playback position and reports each segment's
 * start and end to the listener set by setQAdMgrListener. updateHLSAdList stores a sorted copy of
 * the items and shifts each start time by the durations of the ads before it. onPlayerEvent
 * matches each position against that list and passes the result to dispatchHLSAdPlayState. The
 * state maintainer marks each item 0 (not started), 1 (playing) or 2 (ended). mLastPlayedItem
 * points at the item currently reported as playing, so an end callback is only sent for an item
 * that was started.
 */
package com.tencent.qqlive.mediaad.impl.hls;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.playerinterface.IQAdMgrListener;
import com.tencent.qqlive.playerinterface.QAdHLSItem;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.ArrayList;
import java.util.List;

public class QAdHLSAdImpl implements IQAdHLSAd {

    private static final String TAG = "QAdHLSAdImpl";

    /**
     * Holds items in timeline order after updateHLSAdList and is locked on its own monitor when
     * rebuilt or searched.
     */
    private final List<QAdHLSItem> mHLSAdList = new ArrayList<>();

    private QAdHLSAdStateMaintainer mStateMaintainer = new QAdHLSAdStateMaintainer();

    /**
     * Last position received with event 12, reused by log to print minutes and seconds.
     */
    private volatile long mCurrentPosition;

    /**
     * 当前已播放的hls广告
     */
    private volatile QAdHLSItem mLastPlayedItem;

    private volatile IQAdMgrListener mQAdMgrListener;

    @Override
    public void setQAdMgrListener(IQAdMgrListener qAdMgrListener) {
        this.mQAdMgrListener = qAdMgrListener;
    }

    @Override
    public synchronized void updateHLSAdList(List<QAdHLSItem> hlsItemList) {
        // 更新本地HLS广告信息之前，先结束上一个广告
        updateLastItemState();

        // 每次更新live广告信息，视为新的开始
        mStateMaintainer.clear();

        synchronized (mHLSAdList) {
            // Cleared first, so a null or empty input leaves no ads, and later position lookups
            // return null and end the playing item.
            mHLSAdList.clear();
            if (!QADUtil.isEmpty(hlsItemList)) {
                mHLSAdList.addAll(hlsItemList);
                // 按开始时间排序，是为了下面changeStartTimeAndDuration
                QAdHLSAdUtils.sortByStartTime(mHLSAdList);
                // 把每个hls广告的startTime加上排在它之前的广告的累计时长
                QAdHLSAdUtils.changeStartTimeAndDuration(mHLSAdList);
            }
        }
    }

    @Override
    public synchronized void onPlayerEvent(int eventType, Object data) {
        switch (eventType) {
            case 4:
            case 6:
                release();
                break;
            case 5:
                updateLastItemState();
                break;
            case 12:
                // Data that is not a Long is ignored, and mCurrentPosition keeps its previous
                // value.
                if (data instanceof Long) {
                    mCurrentPosition = (long) data;
                    synchronized (mHLSAdList) {
                        // A null result, meaning no ad covers this position, still goes to
                        // dispatch so the playing item gets its end callback.
                        QAdHLSItem hlsItem = QAdHLSAdUtils.findHLSAdAtPosition(mHLSAdList, mCurrentPosition);
                        dispatchHLSAdPlayState(hlsItem);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 派发hls广告的播放和结束回调
     *
     * @param hlsItem 正在播放的hlsItem,如果此参数为null，则认为要中断当前播放的item。
     */
    private synchronized void dispatchHLSAdPlayState(QAdHLSItem hlsItem) {
        if (hlsItem == null) {
            // 空广告表示要中断上一个广告
            updateLastItemState();
        } else {
            // 要播放的广告不是当前播放的，才需要更新
            if (mLastPlayedItem != hlsItem) {
                int newHLSItemState = mStateMaintainer.getAdState(hlsItem);
                // An item already marked playing is not started again. An item marked ended can
                // start again when the position re-enters its range, for example after seeking
                // back.
                if (newHLSItemState != 1) {
                    // 只有新item的状态为未开始(0)或已结束(2)才需要更新
                    if (newHLSItemState == 0
                            || newHLSItemState == 2) {
                        // 更新上一个广告结束
                        updateLastItemState();

                        // 更新当前广告开始（状态1：正在播放）
                        mStateMaintainer.updateAdState(hlsItem, 1);
                        onHLSAdEvent(hlsItem, "ON_HLS_AD_START");
                        // Recorded after the start callback so the next different item, or a null
                        // lookup, ends this one first.
                        mLastPlayedItem = hlsItem;
                    }
                }
            }
        }
    }


    /**
     * 更新最近播放的广告结束回调
     */
    private void updateLastItemState() {
        // Only an item still in state 1 gets the end callback. Otherwise mLastPlayedItem is left
        // as it is, which keeps the end callback from firing twice.
        if (mLastPlayedItem != null) {
            // 只有上一个广告状态为正在播放(1)才需要回调，回调后置为已结束(2)
            if (mStateMaintainer.getAdState(mLastPlayedItem) == 1) {
                mStateMaintainer.updateAdState(mLastPlayedItem, 2);
                onHLSAdEvent(mLastPlayedItem, "ON_HLS_AD_END");
                mLastPlayedItem = null;
            }
        }
    }

    private void release() {
        // Ends the playing ad before the listener is dropped, so the listener still receives the
        // end callback.
        updateLastItemState();
        mStateMaintainer.clear();
        mHLSAdList.clear();
        mLastPlayedItem = null;
        mQAdMgrListener = null;
    }

    private synchronized void onHLSAdEvent(QAdHLSItem hlsItem, String customCommand) {
        // Read once into a local, so a concurrent setQAdMgrListener(null) cannot change the value
        // between the null check and the call.
        IQAdMgrListener listener = this.mQAdMgrListener;
        if (listener != null) {
            listener.onCustomCommand(18, customCommand, hlsItem);
            log(hlsItem, customCommand);
        }
    }

    private void log(QAdHLSItem hlsItem, String customCommand) {
        // Example: a position of 125000 ms gives minute 2 and second (125000 - 120000) / 1000 = 5,
        // which is logged as 2:5.
        final long minute = mCurrentPosition / 60 / 1000;
        final long second = (mCurrentPosition - minute * 60 * 1000) / 1000;
        StringBuilder log = StringOptimizer.obtainStringBuilder().append(customCommand)
                .append(", item=").append(hlsItem)
                .append("; ").append("min:sec=").append(minute).append(":").append(second);
        StringOptimizer.recycleStringBuilder(log);
        QAdLog.i(TAG, log.toString());
    }


}
