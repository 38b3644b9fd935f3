/*
 * Schedules ad anchor items against playback time on each timer tick. Dynamic anchors waiting for
 * replacement sit in one list sorted by anchor time, and ready anchors sit in another. On a tick,
 * under the lock, dynamic anchors whose range covers the playback position are taken for an
 * immediate update request, the next group starting soon is taken for an early request, and ready
 * anchors are split into those inside and those outside their display window. The listener is told
 * of all four results after the lock is released. Replies come back through updateAnchorList,
 * which either promotes items to the ready list or returns them to the waiting list. Nothing
 * happens on a tick until a listener is set.
 */
package com.tencent.qqlive.mediaad.poll;

import com.tencent.qqlive.mediaad.controller.QAdFrameUtils;
import com.tencent.qqlive.mediaad.player.QAdPlayerUtils;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.util.QAdAnchorDataHelper;
import com.tencent.qqlive.util.QAdInsideConfigHelper;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 视频监控跟踪模块
 */
public class AdAnchorPollManager implements ITimerPoll {
    private static final String TAG = QAdPlayerUtils.getTag(AdAnchorPollManager.class.getSimpleName());
    //更新动态锚点请求的间隔
    private static final int BEGIN_REPLACED_INTERVAL = QAdInsideConfigHelper.getAnchorAdPreUpdateInterval() * 1000;
    /**
     * Configured seconds become milliseconds; the end interval stretches a batch past its first
     * anchor by one extra step.
     */
    private static final int END_REPLACED_INTERVAL = BEGIN_REPLACED_INTERVAL +
            QAdInsideConfigHelper.getAnchorAdBatchUpdateStepInterval() * 1000;
    public static final int BEGIN_PRELOAD_INTERVAL = QAdInsideConfigHelper.getAdVideoPreLoadInterval() * 1000;

    private IAnchorPollListener mAnchorPollListener;
    /**
     * Kept sorted by anchor time, because handlePreUpdateRequest starts a batch at the first match
     * it finds in list order.
     */
    private List<AdAnchorItem> mNeedToReplaceAnchorList = new LinkedList<AdAnchorItem>();
    private List<AdAnchorItem> mReplacedAnchorList = new LinkedList<AdAnchorItem>();

    public void setAnchorPollListener(IAnchorPollListener anchorPollListener) {
        mAnchorPollListener = anchorPollListener;
    }

    /**
     * Adds to the existing lists rather than replacing them; an empty input leaves both lists as
     * they are.
     */
    public synchronized void setAnchorList(List<AdAnchorItem> anchorList) {
        if(Utils.isEmpty(anchorList)) {
            QAdLog.i(TAG, "setAnchorList, param is null");
            return;
        }
        QAdFrameUtils.printAdAnchorList(TAG, anchorList);
        List<AdAnchorItem> anchorItemList = new ArrayList<AdAnchorItem>(anchorList);
        for(AdAnchorItem adAnchorItem : anchorItemList) {
            // Items with no point or no templates are dropped here and never polled.
            if(adAnchorItem.pointItem == null || Utils.isEmpty(adAnchorItem.templetItemList)) {
                continue;
            }
            if(adAnchorItem.pointItem == null) {
                continue;
            } else if(adAnchorItem.pointItem.needReplace) {
                mNeedToReplaceAnchorList.add(adAnchorItem);
            } else {
                mReplacedAnchorList.add(adAnchorItem);
            }
        }
        Collections.sort(mNeedToReplaceAnchorList, new Comparator<AdAnchorItem>() {
            @Override
            public int compare(AdAnchorItem adAnchorItem1, AdAnchorItem adAnchorItem2) {
                if(adAnchorItem1.pointItem.anchorTime < adAnchorItem2.pointItem.anchorTime) {
                    return -1;
                } else if (adAnchorItem1.pointItem.anchorTime > adAnchorItem2.pointItem.anchorTime) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Needs a listener because that is the only source of the playback position; without one,
     * replies are discarded.
     */
    public synchronized void updateAnchorList(List<AdAnchorItem> anchorList) {
        if (mAnchorPollListener == null || Utils.isEmpty(anchorList)) {
            return;
        }
        List<AdAnchorItem> adAnchorItemReplaceList = new ArrayList<AdAnchorItem>();
        List<AdAnchorItem> adAnchorItemNotReplaceList = new ArrayList<AdAnchorItem>();
        long position = mAnchorPollListener.getPlayedPosition();
        for(AdAnchorItem adAnchorItem : anchorList) {
            if (adAnchorItem.pointItem == null || Utils.isEmpty(adAnchorItem.templetItemList)) {
                continue;
            }
            boolean hasNormalAnchor = false;
            // The bounds are exclusive; for example, with position 5000 and range 4000..8000, an
            // item whose templates include any viewType other than 3 becomes ready.
            if(adAnchorItem.pointItem.rangeBegin < position && adAnchorItem.pointItem.rangeEnd > position) {
                for(AdTempletItem adTempletItem : adAnchorItem.templetItemList) {
                    if(adTempletItem.viewType != 3) {
                        hasNormalAnchor = true;
                        break;
                    }
                }
                if(hasNormalAnchor) {
                    adAnchorItemReplaceList.add(adAnchorItem);
                }
            }
            // Items outside their range, or whose templates all have viewType 3, go back to the
            // waiting list, so a later tick can request them again.
            if(hasNormalAnchor == false) {
                adAnchorItemNotReplaceList.add(adAnchorItem);
            }

        }
        insertReplacedAnchorList(adAnchorItemReplaceList);
        insertUnReplacedAnchorList(adAnchorItemNotReplaceList);
    }

    public synchronized void insertReplacedAnchorList(List<AdAnchorItem> anchorList) {
        if(!Utils.isEmpty(anchorList)) {
            mReplacedAnchorList.addAll(anchorList);
        }
    }

    private synchronized void insertUnReplacedAnchorList(List<AdAnchorItem> anchorList) {
        if(!Utils.isEmpty(anchorList)) {
            mNeedToReplaceAnchorList.addAll(anchorList);
        } else {
            return;
        }
        Collections.sort(mNeedToReplaceAnchorList, new Comparator<AdAnchorItem>() {
            @Override
            public int compare(AdAnchorItem adAnchorItem1, AdAnchorItem adAnchorItem2) {
                if(adAnchorItem1.pointItem.anchorTime < adAnchorItem2.pointItem.anchorTime) {
                    return -1;
                } else if (adAnchorItem1.pointItem.anchorTime > adAnchorItem2.pointItem.anchorTime) {
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Only the ready list is searched, and remove drops the first element equal to the item.
     */
    public synchronized void removeAnchor(AdAnchorItem adAnchorItem) {
        mReplacedAnchorList.remove(adAnchorItem);
    }

    @Override
    public void onTimeTick() {
        ArrayList<AdAnchorItem> hitArray;
        ArrayList<AdAnchorItem> outArray;
        ArrayList<AdAnchorItem> replaceNowArray;
        ArrayList<AdAnchorItem> replacePreArray;
        if (mAnchorPollListener != null) {
            // Only list inspection holds the monitor; listener callbacks run after it is released.
            // Immediate requests are taken first, so an item already in range is removed before
            // the early-request pass sees it.
            synchronized (this) {
                //实时监控和即时请求动态锚点
                replaceNowArray = handleNowUpdateRequest();
                replacePreArray = handlePreUpdateRequest();
                //实时监控锚点展示
                hitArray = handleShowAnchor();
                //实时监控锚点消失
                outArray = handleHideAnchor();
            }
            notifyUpdateAnchorListNow(replaceNowArray);
            notifyUpdateAnchorListPre(replacePreArray);
            notifyHitAnchorList(hitArray);
            notifyOutAnchorList(outArray);
            notifyTimeTick();
        }
    }

    /**
     * 即时请求动态锚点
     */
    private void notifyUpdateAnchorListNow(ArrayList<AdAnchorItem> replaceNowArray) {
        if(!Utils.isEmpty(replaceNowArray)) {
            mAnchorPollListener.requestUpdateAnchor(true, replaceNowArray);
        }
    }

    /**
     * 预先请求动态锚点
     */
    private void notifyUpdateAnchorListPre(ArrayList<AdAnchorItem> replacePreArray) {
        if(!Utils.isEmpty(replacePreArray)) {
            //将需要预先请求的动态锚点请求发送
            mAnchorPollListener.requestUpdateAnchor(false, replacePreArray);
        }
    }

    private void notifyHitAnchorList(ArrayList<AdAnchorItem> hitArray) {
        if(!Utils.isEmpty(hitArray)) {
            for (AdAnchorItem item : hitArray) {
                mAnchorPollListener.onHitAnchor(item);
            }
        }
    }

    private void notifyOutAnchorList(ArrayList<AdAnchorItem> outArray) {
        if(!Utils.isEmpty(outArray)) {
            for (AdAnchorItem item : outArray) {
                mAnchorPollListener.onOutAnchor(item);
            }
        }
    }

    private void notifyTimeTick() {
        //定时过后进行的后续任务的处理
        if (mAnchorPollListener != null) {
            mAnchorPollListener.doRepeatedWork();
        }
    }

    /**
     * 实时监控和即时请求动态锚点
     */
    private ArrayList<AdAnchorItem> handleNowUpdateRequest() {
        ArrayList<AdAnchorItem> replaceNowArray = null;
        Iterator<AdAnchorItem> iterator = mNeedToReplaceAnchorList.iterator();
        long position = mAnchorPollListener.getPlayedPosition();
        while (iterator.hasNext()) {
            AdAnchorItem item = iterator.next();
            if(item.pointItem.rangeBegin < position && item.pointItem.rangeEnd > position) {
                if(replaceNowArray == null) {
                    replaceNowArray = new ArrayList<AdAnchorItem>();
                }
                replaceNowArray.add(item);
                iterator.remove();
            }
        }
        return replaceNowArray;
    }

    /**
     * 预先请求动态锚点
     */
    private ArrayList<AdAnchorItem> handlePreUpdateRequest() {
        ArrayList<AdAnchorItem> replacePreArray = null;
        long lastEndTime = -1;
        boolean isFound = false;
        long position = mAnchorPollListener.getPlayedPosition();
        // Start of the look-ahead window for early requests, measured from the current position.
        long endTime = position + BEGIN_REPLACED_INTERVAL;
        //实时监控动态锚点请求
        Iterator<AdAnchorItem> iterator = mNeedToReplaceAnchorList.iterator();
        long anchorBeginTime = -1;
        while (iterator.hasNext()) {
            AdAnchorItem item = iterator.next();
            if(!isFound) {
                // Example with a 5 s pre-update interval and a 3 s step: position 10000, window
                // end 15000, anchors 9000, 12000, 14000, 19000, 22000. Anchor 9000 is not after
                // the position and stays. Anchor 12000 opens the batch, and the batch end becomes
                // max(15000, 12000+8000) = 20000.
                if (item.pointItem.anchorTime > position
                        && endTime > item.pointItem.anchorTime) {
                    //替换的批次开始时间
                    isFound = true;
                    anchorBeginTime = item.pointItem.anchorTime;
                    //更新下一批次开始时间
                    lastEndTime = Math.max(endTime, item.pointItem.anchorTime + END_REPLACED_INTERVAL);
                    if(replacePreArray == null) {
                        replacePreArray = new ArrayList<AdAnchorItem>();
                    }
                    replacePreArray.add(item);
                    iterator.remove();
                }
            } else {
                // Continuing the example, 14000 and 19000 join the batch and 22000 stays. An
                // anchor time equal to the batch start is excluded by the strict comparison.
                if(item.pointItem.anchorTime > anchorBeginTime
                        && item.pointItem.anchorTime < lastEndTime) {
                    //动态锚点插入当前批次
                    replacePreArray.add(item);
                    iterator.remove();
                }
            }
        }
        return replacePreArray;
    }

    /**
     * 实时监控锚点展示
     */
    private ArrayList<AdAnchorItem> handleShowAnchor() {
        ArrayList<AdAnchorItem> hitArray = null;
        long currentTime;
        long begin;
        long end;
        for (AdAnchorItem item : mReplacedAnchorList) {
            currentTime = mAnchorPollListener.getPlayedPosition();
            begin = item.pointItem.rangeBegin;
            end = item.pointItem.rangeEnd;
            long preloadInterval = 0;
            //如果有预加载,需要减去预加载时间
            if (QAdAnchorDataHelper.needPreLoadAnchorAd(item)) {
                preloadInterval = AdAnchorPollManager.BEGIN_PRELOAD_INTERVAL;
            }
            //处理特殊投放时间
            if(item.pointItem.rangeType == 1) {
                currentTime = System.currentTimeMillis();
                begin = item.pointItem.rangeBegin * 1000L;
                end = item.pointItem.rangeEnd * 1000L;
            }
            // With preloading, display begins early: a range starting at 30000 with a 2000 ms
            // preload counts as hit from 28001.
            if((begin - preloadInterval) < currentTime && end > currentTime) {
                if(hitArray == null) {
                    hitArray = new ArrayList<>();
                }
                if(!hitArray.contains(item)) {
                    hitArray.add(item);
                }
            }
        }
        return hitArray;
    }

    /**
     * 实时监控锚点消失
     */
    private ArrayList<AdAnchorItem> handleHideAnchor() {
        ArrayList<AdAnchorItem> outArray = null;
        for (AdAnchorItem item : mReplacedAnchorList) {
            long time = mAnchorPollListener.getPlayedPosition();
            //处理特殊投放时间
            if(item.pointItem.rangeType == 1) {
                // For rangeType 1 the comparison stays in seconds, so the preload interval on the
                // next line is divided by 1000 to match.
                time = System.currentTimeMillis() / 1000;
            }
            long interval = QAdAnchorDataHelper.needPreLoadAnchorAd(item) ? AdAnchorPollManager.BEGIN_PRELOAD_INTERVAL / (item.pointItem.rangeType == 1 ? 1000 : 1) : 0;
            // A time of 0 or below never counts as out, so nothing is hidden before playback
            // reports a position.
            if(time > 0 && (time < (item.pointItem.rangeBegin - interval) || time > item.pointItem.rangeEnd)) {
                if(outArray == null) {
                    outArray = new ArrayList<AdAnchorItem>();
                }
                if(!outArray.contains(item)) {
                    outArray.add(item);
                }
            }
        }
        return outArray;
    }

    public interface IAnchorPollListener {
        void onHitAnchor(AdAnchorItem anchorItem);
        void onOutAnchor(AdAnchorItem anchorItem);
        /**
         * isImmediately is true for anchors already in range and false for the early batch.
         */
        void requestUpdateAnchor(boolean isImmediately, ArrayList<AdAnchorItem> updateList);
        void doRepeatedWork();
        /**
         * Compared directly with the range bounds of items that are not rangeType 1, and offset by
         * the millisecond intervals.
         */
        long getPlayedPosition();
    }

}
