/*
 * Turns anchor-ad lifecycle points into numbered monitoring events and hands them to the
 * QAdAnchorDp3Reporter singleton. Public entry points build or receive a
 * QAdAnchorReportDataWrapper and collect string key-value pairs for the event. Most of them go
 * through addDp3Event, which merges in the wrapper's operation report map on a QAdThreadManager
 * task and then sends at once. The batch path instead queues one event per wrapper and sends once
 * at the end. Every path shares the reporter singleton, whose report info is set again before each
 * send.
 */
package com.tencent.qqlive.report.anchor_ad.dp3;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.view.anchor.data.QAdCornerPlayerInfo;
import com.tencent.qqlive.ona.protocol.jce.AdAnchorItem;
import com.tencent.qqlive.ona.protocol.jce.AdInSideExtraReportItem;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorReportDataHelper;
import com.tencent.qqlive.report.anchor_ad.QAdAnchorReportDataWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QAdAnchorDp3Helper {

    /**
     * Log tag for the debug line written for each single event.
     */
    private static final String TAG = "QAdAnchorDp3Helper";

    /**
     * Sends event code 2150 carrying only the request info. With no extra pairs, the payload is
     * just the operation report map that the data helper derives from a wrapper holding only that
     * request.
     */
    public static void reportDp3SdkUsed(QAdRequestInfo adRequestInfo) {
        QAdAnchorReportDataWrapper wrapper = new QAdAnchorReportDataWrapper();
        wrapper.adRequestInfo = adRequestInfo;
        addDp3Event(2150, wrapper);
    }

    /**
     * Same request-only shape as reportDp3SdkUsed, differing only in the event code 2100.
     */
    public static void reportDp3RequestOutTime(QAdRequestInfo adRequestInfo){
        QAdAnchorReportDataWrapper wrapper = new QAdAnchorReportDataWrapper();
        wrapper.adRequestInfo = adRequestInfo;
        addDp3Event(2100, wrapper);
    }

    /**
     * Same request-only shape, event code 2101.
     */
    public static void reportDp3OrderParseFail(QAdRequestInfo adRequestInfo){
        QAdAnchorReportDataWrapper wrapper = new QAdAnchorReportDataWrapper();
        wrapper.adRequestInfo = adRequestInfo;
        addDp3Event(2101, wrapper);
    }

    /**
     * Same request-only shape, event code 2151.
     */
    public static void reportDp3ReceiveAd(QAdRequestInfo adRequestInfo) {
        QAdAnchorReportDataWrapper wrapper = new QAdAnchorReportDataWrapper();
        wrapper.adRequestInfo = adRequestInfo;
        addDp3Event(2151, wrapper);
    }

    /**
     * Returns silently when the wrapper is null or needDP3Report rejects it. Otherwise it sends
     * code 2250 with oid, orderAdType and displayid. An empty or null order id becomes "-1", so an
     * order with no id still yields an event rather than an empty value.
     */
    public static void reportDp3FetchFodder(QAdAnchorReportDataWrapper wrapper) {
        if (wrapper != null && QAdAnchorReportDataHelper.needDP3Report(wrapper)) {
            String orderAdType = QAdAnchorReportDataHelper.getOrderAdType(wrapper);
            String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
            HashMap<String, String> eventKeyValue = new HashMap<>();
            eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
            eventKeyValue.put("orderAdType", orderAdType);
            eventKeyValue.put("displayid", String.valueOf(QAdAnchorReportDataHelper.getDisplayId(wrapper)));
            addDp3Event(2250, eventKeyValue, wrapper);
        }
    }

    /**
     * Overload for events with no extra pairs; the null map is handled by the QADUtil.isEmpty
     * check inside the task.
     */
    private static void addDp3Event(int errorCode, QAdAnchorReportDataWrapper wrapper) {
        addDp3Event(errorCode, null, wrapper);
    }

    /**
     * The real work runs in a task given to QAdThreadManager. The class lock of this synchronized
     * method is held only while the task is submitted, not while its body runs.
     */
    private static synchronized void addDp3Event(final int errorCode, final HashMap<String, String> dp3Item,
            final QAdAnchorReportDataWrapper anchorReportWrapper) {
        QAdThreadManager.INSTANCE.execTask(new Runnable() {
            @Override
            public void run() {
                // The operation map is read when the task runs, on the worker thread, not when the
                // event is submitted.
                Map<String, String> operationExt = QAdAnchorReportDataHelper.getOperationReportMap(anchorReportWrapper);
                HashMap<String, String> dp3Map = new HashMap<>();
                // Order of the two putAll calls matters: event pairs go in first, so an
                // operation-map entry with the same key replaces them. For example, dp3Item oid=-1
                // with operation map oid=123 sends oid=123.
                if (!QADUtil.isEmpty(dp3Item)) {
                    dp3Map.putAll(dp3Item);
                }
                if (operationExt != null) {
                    dp3Map.putAll(operationExt);
                }

                StringBuilder log = StringOptimizer.obtainStringBuilder()
                        .append("addDp3Event, errorCode = ").append(errorCode);
                StringOptimizer.recycleStringBuilder(log);
                QAdLog.d(TAG, log.toString());
                // Report info comes from this wrapper's request and is set before the event is
                // added. The reporter is then asked to send right away, so each single event is
                // flushed on its own.
                QAdAnchorDp3Reporter.INSTANCE.updateReportInfo(
                        QAdAnchorReportDataHelper.getRequestInfo(anchorReportWrapper));
                QAdAnchorDp3Reporter.INSTANCE.addEvent(errorCode, dp3Map);
                QAdAnchorDp3Reporter.INSTANCE.reportMonitorImmediately();
            }
        });
    }

    /**
     * Runs on the caller's thread, inside reportAllDp3ReceiveAD's task. It only queues code 2152
     * and neither sets report info nor sends. It writes the operation map straight into the
     * caller's dp3Item, changing that map. Being static synchronized, it shares the class lock
     * with addDp3Event's submission step.
     */
    private static synchronized void addBatchDp3Event(final HashMap<String, String> dp3Item,
            final QAdAnchorReportDataWrapper anchorReportWrapper) {
        Map<String, String> operationExt = QAdAnchorReportDataHelper.getOperationReportMap(anchorReportWrapper);
        if (operationExt != null) {
            dp3Item.putAll(operationExt);
        }
        QAdAnchorDp3Reporter.INSTANCE.addEvent(2152, dp3Item);
    }

    /**
     * A null list returns at once; an empty list reaches the task but sends nothing. The task
     * locks the list object itself, so other code synchronizing on the same list waits until the
     * loop is done. Each accepted wrapper adds one 2152 event with oid, orderAdType and isEmpty.
     * Report info is then set from requestInfo, and a single send covers the whole batch, even
     * when every wrapper was filtered out.
     */
    public static void reportAllDp3ReceiveAD(final List<QAdAnchorReportDataWrapper> anchorReportDataWrappers,
            final QAdRequestInfo requestInfo) {
        if (anchorReportDataWrappers == null) {
            return;
        }
        QAdThreadManager.INSTANCE.execTask(new Runnable() {
            @Override
            public void run() {
                synchronized (anchorReportDataWrappers) {
                    if (!QADUtil.isEmpty(anchorReportDataWrappers)) {
                        for (QAdAnchorReportDataWrapper wrapper : anchorReportDataWrappers) {
                            if (wrapper != null && QAdAnchorReportDataHelper.needDP3Report(wrapper)) {
                                final HashMap<String, String> eventKeyValue = new HashMap<>();
                                String orderAdType = QAdAnchorReportDataHelper.getOrderAdType(wrapper);
                                String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
                                eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
                                eventKeyValue.put("orderAdType", orderAdType);
                                // isEmpty is the wrapper's boolean written as "true" or "false".
                                eventKeyValue.put("isEmpty", String.valueOf(wrapper.isEmpty));
                                addBatchDp3Event(eventKeyValue, wrapper);
                            }
                        }

                        // Unlike the single-event path, report info is set after the events are
                        // queued, and from the shared requestInfo rather than each wrapper's
                        // request.
                        QAdAnchorDp3Reporter.INSTANCE.updateReportInfo(requestInfo);
                        QAdAnchorDp3Reporter.INSTANCE.reportMonitorImmediately();
                    }
                }
            }
        });

    }

    /**
     * No needDP3Report check here: each live-corner method builds a fresh wrapper from the request
     * and order item and queues its event every time. Display id, play time, interval, position
     * and user-close values come from cornerPlayerInfo via the data helper and are turned into
     * strings with String.valueOf.
     */
    public static void reportDp3LiveAdStartPlay(QAdRequestInfo adRequestInfo, AdOrderItem adOrderItem,
            QAdCornerPlayerInfo cornerPlayerInfo) {
        QAdAnchorReportDataWrapper wrapper = new QAdAnchorReportDataWrapper();
        wrapper.adRequestInfo = adRequestInfo;
        wrapper.adOrderItem = adOrderItem;
        HashMap<String, String> eventKeyValue = new HashMap<>();
        String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
        eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
        eventKeyValue.put("displayid", String.valueOf(QAdAnchorReportDataHelper.getLiveCornerDisplayId(cornerPlayerInfo)));
        eventKeyValue.put("play_time", String.valueOf(QAdAnchorReportDataHelper.getPlayTime(cornerPlayerInfo)));
        eventKeyValue.put("interval", String.valueOf(QAdAnchorReportDataHelper.getInterval(cornerPlayerInfo)));
        eventKeyValue.put("pos_x", String.valueOf(QAdAnchorReportDataHelper.getPosX(cornerPlayerInfo)));
        eventKeyValue.put("pos_y", String.valueOf(QAdAnchorReportDataHelper.getPosY(cornerPlayerInfo)));
        eventKeyValue.put("user_close", String.valueOf(QAdAnchorReportDataHelper.getUserClose(cornerPlayerInfo)));
        addDp3Event(2250, eventKeyValue, wrapper);
    }

    /**
     * Same payload as the start-play report, sent with event code 2251.
     */
    public static void reportDp3LiveAdClick(QAdRequestInfo adRequestInfo, AdOrderItem adOrderItem,
            QAdCornerPlayerInfo cornerPlayerInfo) {
        QAdAnchorReportDataWrapper wrapper = new QAdAnchorReportDataWrapper();
        wrapper.adRequestInfo = adRequestInfo;
        wrapper.adOrderItem = adOrderItem;
        HashMap<String, String> eventKeyValue = new HashMap<>();
        String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
        eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
        eventKeyValue.put("displayid", String.valueOf(QAdAnchorReportDataHelper.getLiveCornerDisplayId(cornerPlayerInfo)));
        eventKeyValue.put("play_time", String.valueOf(QAdAnchorReportDataHelper.getPlayTime(cornerPlayerInfo)));
        eventKeyValue.put("interval", String.valueOf(QAdAnchorReportDataHelper.getInterval(cornerPlayerInfo)));
        eventKeyValue.put("pos_x", String.valueOf(QAdAnchorReportDataHelper.getPosX(cornerPlayerInfo)));
        eventKeyValue.put("pos_y", String.valueOf(QAdAnchorReportDataHelper.getPosY(cornerPlayerInfo)));
        eventKeyValue.put("user_close", String.valueOf(QAdAnchorReportDataHelper.getUserClose(cornerPlayerInfo)));
        addDp3Event(2251, eventKeyValue, wrapper);
    }

    /**
     * Same payload, plus custom_code=1 only when isSubError is true. When it is false the key is
     * absent rather than set to 0.
     */
    public static void reportDp3LiveAdComplete(QAdRequestInfo adRequestInfo, AdOrderItem adOrderItem,
            QAdCornerPlayerInfo cornerPlayerInfo, boolean isSubError) {
        QAdAnchorReportDataWrapper wrapper = new QAdAnchorReportDataWrapper();
        wrapper.adRequestInfo = adRequestInfo;
        wrapper.adOrderItem = adOrderItem;
        HashMap<String, String> eventKeyValue = new HashMap<>();
        String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
        eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
        eventKeyValue.put("displayid", String.valueOf(QAdAnchorReportDataHelper.getLiveCornerDisplayId(cornerPlayerInfo)));
        eventKeyValue.put("play_time", String.valueOf(QAdAnchorReportDataHelper.getPlayTime(cornerPlayerInfo)));
        eventKeyValue.put("interval", String.valueOf(QAdAnchorReportDataHelper.getInterval(cornerPlayerInfo)));
        eventKeyValue.put("pos_x", String.valueOf(QAdAnchorReportDataHelper.getPosX(cornerPlayerInfo)));
        eventKeyValue.put("pos_y", String.valueOf(QAdAnchorReportDataHelper.getPosY(cornerPlayerInfo)));
        eventKeyValue.put("user_close", String.valueOf(QAdAnchorReportDataHelper.getUserClose(cornerPlayerInfo)));
        if (isSubError) {
            eventKeyValue.put("custom_code", "1");
        }
        addDp3Event(2252, eventKeyValue, wrapper);
    }

    /**
     * Same payload as the other live-corner reports, event code 2253.
     */
    public static void reportDp3LiveAdClose(QAdRequestInfo adRequestInfo, AdOrderItem adOrderItem,
            QAdCornerPlayerInfo cornerPlayerInfo) {
        QAdAnchorReportDataWrapper wrapper = new QAdAnchorReportDataWrapper();
        wrapper.adRequestInfo = adRequestInfo;
        wrapper.adOrderItem = adOrderItem;
        HashMap<String, String> eventKeyValue = new HashMap<>();
        String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
        eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
        eventKeyValue.put("displayid", String.valueOf(QAdAnchorReportDataHelper.getLiveCornerDisplayId(cornerPlayerInfo)));
        eventKeyValue.put("play_time", String.valueOf(QAdAnchorReportDataHelper.getPlayTime(cornerPlayerInfo)));
        eventKeyValue.put("interval", String.valueOf(QAdAnchorReportDataHelper.getInterval(cornerPlayerInfo)));
        eventKeyValue.put("pos_x", String.valueOf(QAdAnchorReportDataHelper.getPosX(cornerPlayerInfo)));
        eventKeyValue.put("pos_y", String.valueOf(QAdAnchorReportDataHelper.getPosY(cornerPlayerInfo)));
        eventKeyValue.put("user_close", String.valueOf(QAdAnchorReportDataHelper.getUserClose(cornerPlayerInfo)));
        addDp3Event(2253, eventKeyValue, wrapper);
    }

    /**
     * Gated by needDP3Report. playParamMap is merged after the computed pairs, so any of its keys
     * replace them; for example, a playParamMap entry oid=7 replaces the derived oid.
     * allAdDuration is the int from getAllOidDuration written as a decimal string.
     */
    public static void reportDp3StartAd(QAdAnchorReportDataWrapper wrapper, Map<String, String> playParamMap) {
        if (wrapper != null && QAdAnchorReportDataHelper.needDP3Report(wrapper)) {
            String orderAdType = QAdAnchorReportDataHelper.getOrderAdType(wrapper);
            String soid = QAdAnchorReportDataHelper.getSoid(wrapper);
            String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
            int allOidDuration = QAdAnchorReportDataHelper.getAllOidDuration(wrapper);
            HashMap<String, String> eventKeyValue = new HashMap<>();
            eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
            eventKeyValue.put("soid", soid);
            eventKeyValue.put("playVidTime", QAdAnchorReportDataHelper.getPlayVidTime(wrapper));
            eventKeyValue.put("allAdDuration", String.valueOf(allOidDuration));
            eventKeyValue.put("anchorid", QAdAnchorReportDataHelper.getAnchorId(wrapper));
            eventKeyValue.put("displayid", String.valueOf(QAdAnchorReportDataHelper.getDisplayId(wrapper)));
            eventKeyValue.put("orderAdType", orderAdType);

            if (playParamMap != null) {
                eventKeyValue.putAll(playParamMap);
            }
            addDp3Event(2350, eventKeyValue, wrapper);
        }
    }

    /**
     * fullscreen is "1" when Utils.isLandscape reports landscape, else "0"; muted is "1" when
     * isVoice is true. Click coordinates are sent as given. The operation map is merged here and
     * again inside addDp3Event, where it is applied after these pairs.
     */
    public static void reportClickDp3(Context context, int clickX, int clickY, boolean isVoice,
            QAdAnchorReportDataWrapper wrapper) {
        if (wrapper != null && QAdAnchorReportDataHelper.needDP3Report(wrapper)) {
            String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
            int isFull = (Utils.isLandscape(context) ? 1 : 0);
            int isMute = (isVoice ? 1 : 0);
            String orderAdType = QAdAnchorReportDataHelper.getOrderAdType(wrapper);
            HashMap<String, String> eventKeyValue = new HashMap<>();
            eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
            eventKeyValue.put("fullscreen", String.valueOf(isFull));
            eventKeyValue.put("muted", String.valueOf(isMute));
            eventKeyValue.put("anchorid", QAdAnchorReportDataHelper.getAnchorId(wrapper));
            eventKeyValue.put("orderAdType", orderAdType);
            eventKeyValue.put("clickX", String.valueOf(clickX));
            eventKeyValue.put("clickY", String.valueOf(clickY));
            eventKeyValue.put("displayid", String.valueOf(QAdAnchorReportDataHelper.getDisplayId(wrapper)));

            Map<String, String> operationExt = QAdAnchorReportDataHelper.getOperationReportMap(wrapper);
            if (operationExt != null) {
                eventKeyValue.putAll(operationExt);
            }
            addDp3Event(2451, eventKeyValue, wrapper);
        }
    }

    /**
     * Code 2553 with oid, playVidTime, anchorid and orderAdType. Unlike the fetch and start
     * reports, no displayid is sent.
     */
    public static void reportDp3AdCompleted(QAdAnchorReportDataWrapper wrapper) {
        if (wrapper != null && QAdAnchorReportDataHelper.needDP3Report(wrapper)) {
            String orderAdType = QAdAnchorReportDataHelper.getOrderAdType(wrapper);
            String orderId = QAdAnchorReportDataHelper.getOrderId(wrapper);
            HashMap<String, String> eventKeyValue = new HashMap<>();
            eventKeyValue.put("oid", TextUtils.isEmpty(orderId) ? "-1" : orderId);
            eventKeyValue.put("playVidTime", QAdAnchorReportDataHelper.getPlayVidTime(wrapper));
            eventKeyValue.put("anchorid", QAdAnchorReportDataHelper.getAnchorId(wrapper));
            eventKeyValue.put("orderAdType", orderAdType);
            addDp3Event(2553, eventKeyValue, wrapper);
        }
    }

    /**
     * Needs all three protocol items non-null; adRequestInfo may be null and is passed through.
     * Builds the wrapper with the four-argument getDp3ReportWrapper, then reportDp3FetchFodder
     * applies its own null and needDP3Report checks.
     */
    public static void doAnchorFetchFodderDp3Report(AdAnchorItem anchorItem, AdOrderItem adOrderItem,
            AdInSideExtraReportItem extraReportItem, QAdRequestInfo adRequestInfo) {
        if (anchorItem != null && adOrderItem != null && extraReportItem != null) {
            reportDp3FetchFodder(QAdAnchorReportDataWrapper.getDp3ReportWrapper(extraReportItem, adOrderItem,
                    anchorItem, adRequestInfo));
        }
    }
}
