/*
 * Provides static helpers for the HLS ad list: sort items by start time, shift each start by the
 * summed durations of the items before it, and find the item whose time range contains a position.
 * The shift assumes sorted input, and the search works on the shifted times.
 */
package com.tencent.qqlive.mediaad.impl.hls;

import com.tencent.qqlive.playerinterface.QAdHLSItem;
import com.tencent.qqlive.qadconfig.util.QADUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class QAdHLSAdUtils {

    public static void sortByStartTime(List<QAdHLSItem> hlsItemList) {
        if (!QADUtil.isEmpty(hlsItemList)) {
            Collections.sort(hlsItemList, new Comparator<QAdHLSItem>() {
                @Override
                public int compare(QAdHLSItem o1, QAdHLSItem o2) {
                    // Null items compare as start time 0, so they sort alongside items that start
                    // at zero.
                    long startTime1 = o1 != null ? o1.getStartTime() : 0;
                    long startTime2 = o2 != null ? o2.getStartTime() : 0;
                    // Compares explicitly instead of subtracting, so large long values cannot
                    // overflow into a wrong sign.
                    return startTime1 < startTime2 ? -1 : (startTime1 == startTime2 ? 0 : 1);
                }
            });
        }
    }

    /**
     * 把每个hls广告的startTime加上排在它之前的广告的累计时长，duration保持不变
     * @param hlsItemList 需按开始时间排序
     */
    public static void changeStartTimeAndDuration(List<QAdHLSItem> hlsItemList) {
        if (!QADUtil.isEmpty(hlsItemList)) {
            long duration = 0;
            for (QAdHLSItem hlsItem : hlsItemList) {
                if (hlsItem != null) {
                    // Example: items (start 0, duration 15), (start 60, duration 30) and (start
                    // 100, duration 10) become starts 0, 75 and 145, because each start grows by
                    // the durations before it.
                    long startTime = hlsItem.getStartTime();
                    long itemDuration = hlsItem.getDuration();
                    // 开始时间+之前广告的累计时长
                    hlsItem.setStartTime(startTime + duration);
                    // 累加广告时长
                    duration += itemDuration;
                    hlsItem.setDuration(itemDuration);
                }
            }
        }
    }

    public static QAdHLSItem findHLSAdAtPosition(List<QAdHLSItem> hlsItemList, long currentPosition) {
        if (!QADUtil.isEmpty(hlsItemList)) {
            for (QAdHLSItem hlsItem : hlsItemList) {
                if (hlsItem != null) {
                    long startTime = hlsItem.getStartTime();
                    long duration = hlsItem.getDuration();
                    // Both ends are inclusive, so where one item ends exactly as the next starts,
                    // the earlier item in list order is returned.
                    if (startTime <= currentPosition && currentPosition <= startTime + duration) {
                        return hlsItem;
                    }
                }
            }
        }
        return null;
    }

}
