package com.tencent.qqlive.mediaad.view.preroll.offline;

import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.qadutils.QAdLog;

/**
 * Stand-in (the ad SDK's DP3 reports of an offline pre-roll selection, missing from the tree; their event numbers are
 * the ad service's and in no file): an ad report service is not rebuilt, so each report is only logged.
 */
public class QAdPrerollOfflineDp3Helper {

    private static final String TAG = "QAdPrerollOfflineDp3Helper";

    /** An offline order (or none) that could not be played: index of sum. */
    public static void reportWithoutOrder(AdInsideVideoItem item, int index, int sum) {
        QAdLog.d(TAG, "reportWithoutOrder, order:" + orderId(item) + " index:" + index + " sum:" + sum);
    }

    /** An offline order whose video is not on the device: index of sum. */
    public static void reportWithoutMaterial(AdInsideVideoItem item, int index, int sum) {
        QAdLog.d(TAG, "reportWithoutMaterial, order:" + orderId(item) + " index:" + index + " sum:" + sum);
    }

    private static String orderId(AdInsideVideoItem item) {
        return item == null || item.orderItem == null ? null : item.orderItem.orderId;
    }
}
