/*
 * Offers null-safe static accessors that reach into the nested adx and spa pause-ad structures and
 * return one field. Object getters yield null and id getters yield an empty string whenever a link
 * in the chain is missing, so callers such as QAdPauseInfoManager can pass the results on without
 * their own null checks. isCurrentAdDownload compares a given package name with the package named
 * by an order's download or open-app action.
 */
package com.tencent.qqlive.mediaad.data.pause_ad;

import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolAdxPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolSpaPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdShareItem;

public class QAdPauseDataHelper {

    /**
     * Walks item, adxOrderItem, pauseOrderItem and orderItem, and stops with null at the first
     * missing link.
     */
    public static AdOrderItem getOrderItem(AdInsideCoolAdxPauseItem item) {
        AdOrderItem orderItem = null;
        if (item != null && item.adxOrderItem != null && item.adxOrderItem.pauseOrderItem != null) {
            orderItem = item.adxOrderItem.pauseOrderItem.orderItem;
        }

        return orderItem;
    }

    public static AdShareItem getShareItem(AdInsideCoolAdxPauseItem item) {
        AdShareItem shareItem = null;
        if (item != null && item.adxOrderItem != null) {
            shareItem = item.adxOrderItem.shareItem;
        }

        return shareItem;
    }

    /**
     * Returns an empty string only when the item, adxOrderItem or extraReportItem is missing;
     * otherwise it returns soid as stored, which may itself be null.
     */
    public static String getSoid(AdInsideCoolAdxPauseItem item) {
        if (item != null && item.adxOrderItem != null && item.adxOrderItem.extraReportItem != null) {
            return item.adxOrderItem.extraReportItem.soid;
        }
        return "";
    }

    public static String getAdid(AdInsideCoolAdxPauseItem item) {
        if (item != null && item.adxOrderItem != null && item.adxOrderItem.extraReportItem != null) {
            return item.adxOrderItem.extraReportItem.adid;
        }
        return "";
    }

    /**
     * For spa items the order id is the ad id; it falls back to an empty string when any link from
     * pauseItem to orderItem is missing.
     */
    public static String getSpaAdId(AdInsideCoolSpaPauseItem pauseItem) {
        String orderId = "";
        if (pauseItem != null && pauseItem.pauseOrderItem != null) {
            AdOrderItem orderItem = pauseItem.pauseOrderItem.orderItem;
            if (orderItem != null) {
                orderId = orderItem.orderId;
            }
        }
        return orderId;
    }

    public static AdOrderItem getOrderItem(AdInsideCoolSpaPauseItem spaItem) {
        AdOrderItem orderItem = null;
        if (spaItem != null && spaItem.pauseOrderItem != null) {
            orderItem = spaItem.pauseOrderItem.orderItem;
        }
        return orderItem;
    }

    /**
     * Returns the pause order's own button action, which can differ from the order's default
     * adAction; null means no button action is set.
     */
    public static AdAction getButtonAction(AdInsideCoolSpaPauseItem spaItem) {
        AdAction action = null;

        if (spaItem != null && spaItem.pauseOrderItem != null) {
            action = spaItem.pauseOrderItem.buttonAction;
        }

        return action;
    }

    /**
     * The package is read from adDownload when actionType is 1 and from adOpenApp when actionType
     * is 2, and it is then compared ignoring case. For example, actionType 1 with
     * adDownload.packageName "com.a.b" and the argument "COM.A.B" gives true. Any other actionType
     * leaves sdkPackageName empty, which never equals the non-empty argument, so the result is
     * false.
     */
    public static boolean isCurrentAdDownload(AdOrderItem orderItem, String packageName) {
        if (TextUtils.isEmpty(packageName) || orderItem == null || orderItem.adAction == null || orderItem.adAction.actionItem == null) { // check pkgName null
            return false;
        } else {
            String sdkPackageName = "";
            if (orderItem.adAction.actionType == 1 && orderItem.adAction.actionItem.adDownload != null) { // check download
                sdkPackageName = orderItem.adAction.actionItem.adDownload.packageName;
            }
            if (orderItem.adAction.actionType == 2 && orderItem.adAction.actionItem.adOpenApp != null) { // check open app
                sdkPackageName = orderItem.adAction.actionItem.adOpenApp.packageName;
            }
            return packageName.equalsIgnoreCase(sdkPackageName);
        }
    }

}
