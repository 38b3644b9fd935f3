/*
 * Builds and sends ad tracking pings: parameter maps for reports, position-gated impression
 * reports, third-party and MMA SDK reports, click reports, funnel step reports chosen by error
 * code, performance monitor reports and exception reports. Every send goes through
 * PingService.getInstance().doPing with a ReportEvent that carries a URL plus either a form data
 * map or a JSON body. The pinged flag on each ReportItem is the state shared between paths: each
 * impression path checks and sets it so that a given report item fires once. handlePing is the
 * per-position entry point, running the item's own inner ping and then doOtherPing for third-party
 * and SDK items. doStepPing maps an error code to a step 100 ping (before the livew request) or a
 * step 200 ping (after it).
 */
package com.tencent.ads.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.qadcore.mma.api.Countly;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.SLog;
import com.tencent.qqlive.qadcore.canvasad.AdCanvasMonitor;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.data.ReportClickItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.offline.OfflineManager;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.FeatureUtils;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and a log tag, so all per-ad state lives in the ReportItem, AdRequest,
 * AdResponse and monitor objects passed in.
 */
public final class AdPing {
    private static final String TAG = "AdPing";

    /**
     * Device and app fields are always present, even when response is null; response and request
     * fields are added only when those objects exist. Later puts overwrite earlier keys, so the
     * request info map and report info map can override base values such as v, pf or guid.
     */
    public static Map<String, String> getPingMap(AdResponse response, int lcount) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pf", SystemUtil.getPf());
        map.put("lcount", String.valueOf(lcount));
        map.put("v", SystemUtil.getSdkVersion());
        map.put("ty", "web");
        map.put("openudid", SystemUtil.getOpenUdid());
        map.put("appversion", SystemUtil.getAppVersionCode());
        map.put("chid", String.valueOf(AdSetting.getChid()));
        AdStore adStore = AdStore.getInstance();
        map.put("guid", adStore.getGuid());
        if (response != null) {
            map.put("dura", String.valueOf(response.getVideoDuration()));
            map.put("vid", response.getVid());
            map.put("coverid", response.getCid());
            map.put("l", response.getAid());
            map.put("oadid", response.getOaid());
            map.put("tpid", response.getTpid());
            // The key is absent, not "0", when the response is not a preload.
            if (response.isPreload()) {
                map.put("preload", "1");
            }
            AdRequest request = response.getAdRequest();
            if (request != null) {
                if (request.getRequestInfoMap() != null) {
                    map.putAll(request.getRequestInfoMap());
                    // tpid is put again after putAll so the response's tpid wins over any tpid in
                    // the request info map; newnettype is likewise put after the map so it cannot
                    // be overridden by it.
                    map.put("tpid", response.getTpid());
                    // 网络类型
                    map.put("newnettype", SystemUtil.getNewNetType(Utils.CONTEXT));
                }
                // Applied after the tpid re-put, so a tpid or any other key in the report info map
                // overrides every earlier value.
                if (request.getReportInfoMap() != null) {
                    map.putAll(request.getReportInfoMap());
                }
                // Offline is sent here only for play mode 2, whereas getLViewMap always sends it.
                if (request.getPlayMode() == 2) {
                    map.put("offline", String.valueOf(request.getOffline()));
                }
                // Ad types 4, 5, 6 and 8 carry zcindex here; getLViewMap also includes type 7.
                if (request.getAdType() == 4 || request.getAdType() == 5 || request.getAdType() == 6
                        || request.getAdType() == 8) {
                    map.put("zcindex", String.valueOf(request.getZCIndex()));
                }
            }
        }
        return map;
    }

    /**
     * Builds the request-stage map from the AdRequest alone, for use before a response exists.
     * With isClip set, the request's dtype, defn and platform are added, and clip=1 and device are
     * added whether or not request is null.
     */
    public static Map<String, String> getLViewMap(AdRequest request, boolean isClip) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ty", "web");
        map.put("from", AdParam.FROM_VALUE);
        map.put("v", SystemUtil.getSdkVersion());
        map.put("pf", SystemUtil.getPf());
        map.put("adaptor", String.valueOf(AdConfig.getInstance().getAdaptor()));
        map.put("appversion", SystemUtil.getAppVersionCode());
        map.put("chid", String.valueOf(AdSetting.getChid()));
        map.put("openudid", SystemUtil.getOpenUdid());
        // Any Throwable from the config lookup is swallowed, in which case the adselector key is
        // simply left out of the map.
        try {
            if (AppConfigController.getInstance().isAdSelectorDisabled()) {
                map.put("adselector", "N");
            } else {
                map.put("adselector", "Y");
            }
        } catch (Throwable th) {

        }
        // pt=6 is added only when the app setting is MUSIC; other apps send no pt key.
        boolean ifmusic = AdSetting.getApp() == AdCoreSetting.APP.MUSIC;
        if (ifmusic) {
            map.put("pt", "6");
        }

        if (request != null) {
            map.put("vid", request.getVid());
            map.put("offline", String.valueOf(request.getOffline()));
            map.put("pu", String.valueOf(request.getPu()));
            map.put("live", String.valueOf(request.getLive()));
            map.put("coverid", request.getCid());
            map.put("guid", request.getGuid());
            map.put("ad_type", Utils.getAdType(request.getAdType(), request.isOfflineCPD()));
            if (request.getAdType() == 4
                    || request.getAdType() == 5
                    || request.getAdType() == 6
                    || request.getAdType() == 7
                    || request.getAdType() == 8) {
                map.put("zcindex", String.valueOf(request.getZCIndex()));
            }
            if (request.isPreload()) {
                map.put("preload", "1");
            }
            // The request info map is merged after the fixed fields, so it can replace vid, guid
            // and the others; newnettype is put afterwards and always reflects the current
            // network.
            if (request.getRequestInfoMap() != null) {
                map.putAll(request.getRequestInfoMap());
                // 网络类型
                map.put("newnettype", SystemUtil.getNewNetType(Utils.CONTEXT));
            }
            if (request.getReportInfoMap() != null) {
                map.putAll(request.getReportInfoMap());
            }

            // Clip fields read from the request need a non-null request, unlike the clip and
            // device keys added below.
            if (isClip) {
                map.put("dtype", request.getDtype());
                map.put("defn", request.getFmt());
                map.put("platform", request.getPlatform());
            }

        }

        // 快切专用的参数
        if (isClip) {
            map.put("clip", "1");
            map.put("device", SystemUtil.getDevice());
        }

        return map;
    }

    /**
     * Same map as getPingMap plus target set to the response's aid; with a null response only the
     * base fields are returned and target is absent.
     */
    public static Map<String, String> getClickMap(AdResponse response, int lcount) {
        Map<String, String> map = AdPing.getPingMap(response, lcount);
        if (response != null) {
            map.put("target", response.getAid());
        }
        return map;
    }

    /**
     * Called per play position. The inner ping fires at most once per report item, once time
     * reaches its report time or a force flag is set; third-party and SDK pings are evaluated on
     * every call whether or not the inner ping fired. forceLiveThirdPing also acts as pingAll for
     * the third-party pass.
     */
    public static void handlePing(AdRequest request, int index, int time, boolean forceInnerPing,
            boolean forceLiveThirdPing) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("handlePing -> index:").append(index).append(", position:").append(time)
                .append(", forceInnerPing:").append(forceInnerPing).append(", isLastFrame:")
                .append(forceLiveThirdPing);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.i(TAG, sb.toString());
        // A null request or negative index stops before any ping or state change.
        if (request == null || index < 0) {
            SLog.i(TAG, "request == null || index < 0");
            return;
        }

        AdResponse response = request.getAdResponse();
        // The index must fall inside the item array; an out-of-range index only logs.
        if (response != null && !Utils.isEmpty(response.getAdItemArray())
                && index < response.getAdItemArray().length) {
            AdItem item = response.getAdItemArray()[index];
            // 内部监测
            if (item == null) {
                SLog.i(TAG, "handlePing adItem == null");
                return;
            }
            // A null report item skips the inner ping, but the third-party pass after this block
            // still runs for the item.
            ReportItem reportItem = item.getReportItem();
            if (reportItem != null) {
                // Example with report time 5: time 3 and no force flags skips; time 5 fires; once
                // the item is marked pinged, later calls skip regardless of time or flags.
                if ((time >= reportItem.getReportTime() || forceInnerPing || forceLiveThirdPing) && !reportItem.isPinged()) {
                    // When only the last-frame flag forced the ping early, the reported t is
                    // raised to the report time, e.g. report time 5 at time 3 sends t=5;
                    // forceInnerPing alone keeps t=3.
                    if (forceLiveThirdPing && time < reportItem.getReportTime()) {
                        time = reportItem.getReportTime();
                    }

                    // Counted only inside the once-per-item branch, so each item adds one play
                    // round for offline CPD requests.
                    if (FeatureUtils.isSupportOfflineAd() && request.isOfflineCPD()) {
                        OfflineManager.addPlayRound(item.getLcount());
                    }

                    StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
                    sb2.append("doInnerPing:").append(item);
                    StringOptimizer.recycleStringBuilder(sb2);
                    SLog.d(TAG, sb2.toString());

                    doInnerPing(response, time, reportItem, index);
                }
            }
            // 第三方监测
            doOtherPing(item, time, forceLiveThirdPing);
        } else {
            SLog.i(TAG, "handlePing response empty");
        }
    }

    /**
     * Third-party items each go through doThirdPing with their own time and pinged gate; SDK items
     * are processed only when both AdConfig and AppAdConfig enable MMA. pingAll ignores each
     * item's report time but never resends an item already marked pinged.
     */
    public static void doOtherPing(AdItem adItem, int position, boolean pingAll) {
        if (adItem == null) {
            SLog.i(TAG, "doOtherPing adItem == null");
            return;
        }
        ReportItem[] reportOtherList = adItem.getReportUrlOther();
        if (reportOtherList != null) {
            // Null entries are skipped and each item is gated independently, so one item firing
            // does not affect the others.
            for (ReportItem reportItem : reportOtherList) {
                if (reportItem == null) {
                    continue;
                }
                doThirdPing(reportItem, position, pingAll);
            }
        }

        // MMA监测
        if (AdConfig.getInstance().isUseMma() && AppAdConfig.getInstance().isUseMma()) {
            // SDK监测
            ReportItem[] reportSDKList = adItem.getReportSdkItem();
            // SDK items follow the same order of checks as doSdkPing: skip null, skip already
            // pinged, skip if not yet due unless pingAll.
            if (reportSDKList != null) {
                for (ReportItem reportItem : reportSDKList) {
                    if (reportItem == null) {
                        continue;
                    }

                    if (reportItem.isPinged()) {
                        continue;
                    }

                    // Example: report time 10 at position 4 skips unless pingAll; at position 10
                    // or later it proceeds.
                    if (position < reportItem.getReportTime() && !pingAll) {
                        continue;
                    }

                    // The flag is set before the URL check so an item with an empty URL is
                    // consumed and never examined again.
                    reportItem.setPinged(true);

                    if (TextUtils.isEmpty(reportItem.getUrl())) {
                        reportItem.setPinged(true);
                    } else {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append("onExposed! SDK ").append(reportItem.getUrl());
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());
                        // Calls the context-free overload, which does not check the MMA switches
                        // itself; the check above covers it.
                        doMmaPing(reportItem.getUrl());
                    }
                }
            }
        }
    }

    // 内部监测
    private static void doInnerPing(AdResponse response, int time, ReportItem reportItem, int index) {
        // length >= index + 1 is the same bound as index < length. The pinged flag is set inside
        // the try, so if anything later throws, the item counts as done and the exception is
        // swallowed without a send.
        if (response != null && !Utils.isEmpty(response.getAdItemArray())
                && response.getAdItemArray().length >= (index + 1)) {
            try {
                reportItem.setPinged(true);
                ReportEvent event = new ReportEvent();
                event.setLivep(true);
                // The lcount comes from the item at index, and t carries the play position,
                // possibly raised to the report time by handlePing.
                Map<String, String> data = getPingMap(response, response.getAdItemArray()[index].getLcount());
                data.put("t", String.valueOf(time));

                AdItem adItem = response.getAdItemArray()[index];
                event.setUrl(reportItem.getUrl());
                event.setData(data);
                event.setNeedEncryptData(true);
                // The response's request id is attached so the event can be tied to the request
                // that produced it.
                event.reqId = response.getRequestId();

                PingService.getInstance().doPing(event);
            } catch (Throwable th) {

            }
        }
    }

    // 第三方监测
    public static void doThirdPing(ReportItem reportItem, int position, boolean pingAll) {
        // reportItem is dereferenced without a null check; doOtherPing filters nulls before
        // calling.
        if (position < reportItem.getReportTime() && !pingAll) {
            return;
        }

        if (reportItem.isPinged()) {
            return;
        }

        // The data map is empty, so the third-party URL is sent with no added parameters.
        Map<String, String> data = new HashMap<String, String>();
        String thirdUrl = reportItem.getUrl();
        // Marked before sending, so later positions in the same play do not resend this URL.
        reportItem.setPinged(true);
        ReportEvent event = new ReportEvent();
        event.setUrl(thirdUrl);
        event.setData(data);
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("doThirdPing: ").append(event.getUrl());
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        PingService.getInstance().doPing(event);
    }

    // 性能监测ping
    public static void doMonitorPing(AdMonitor adMonitor) {
        SLog.d(TAG, "doMonitorPing");
        if (adMonitor == null) {
            return;
        }

        // The flag is set to true and a report is sent only when the returned value was false, so
        // the report goes out once per monitor unless the flag is reset.
        boolean isReport = adMonitor.getAndSetIsReport(true);
        if (!isReport) {
            // The finish time is stamped just before serializing so it appears in the JSON.
            adMonitor.setFinishPlayTime(System.currentTimeMillis());
            // Unlike doCanvasPing, this path goes through rate sampling and may send nothing.
            AdPing.monitorPing(adMonitor.toJsonObject());
        }
    }

    // Canvas 性能监测ping
    public static void doCanvasPing(AdCanvasMonitor adMonitor) {
        SLog.d(TAG, "doCanvasPing");
        if (adMonitor == null) {
            return;
        }
        // Same once-per-monitor flag as doMonitorPing, but with no sampling; it goes to the
        // instant monitor URL, and a null JSON drops the report while the flag stays set.
        boolean isReport = adMonitor.getAndSetIsReport(true);
        if (!isReport) {
            JSONObject monitorJson = adMonitor.toJsonObject();
            if (monitorJson != null) {
                String url = AdConfig.getInstance().getInstantMonitorUrl();
                ReportEvent pingEvent = new ReportEvent();
                pingEvent.setUrl(url);
                pingEvent.setJson(monitorJson.toString());
                PingService.getInstance().doPing(pingEvent);
            }
        }
    }

    // 性能监测ping, 按上报比例抽样
    private static void monitorPing(JSONObject monitorJson) {
        if (monitorJson == null) {
            return;
        }
        // random is an integer from 0 to 99. With reportRate 30, the draws 0 to 29 send, about 30
        // percent; a rate of 0 never sends and 100 or more always sends.
        int reportRate = AdConfig.getInstance().getReportRate();
        int random = (int) (Math.random() * 100);
        if (reportRate > random) {
            String url = AdConfig.getInstance().getMonitorUrl();
            ReportEvent event = new ReportEvent();
            event.setUrl(url);
            event.setJson(monitorJson.toString());
            PingService.getInstance().doPing(event);
        }
    }

    /**
     * Sends only while the monitor reports the flag as needed, then clears that flag, so each flag
     * pings once until something sets it again. A null oid becomes the string "null" through
     * String.valueOf.
     */
    public static void doInstantDp3Ping(@NonNull InstantAdMonitor adMonitor, @NonNull InstantAdMonitor.PingFlag pingFlag,
            int time, String oid, String reqId) {
        if (adMonitor.isNeedPing(pingFlag)) {
            Map<String, String> data = adMonitor.getInstantPingMap(time);
            data.put("oid", String.valueOf(oid));
            data.put("appversion", SystemUtil.getAppVersionCode());

            ReportEvent event = new ReportEvent();
            event.reqId = reqId;
            event.setUrl(AdConfig.getInstance().getInstantMonitorUrl());
            event.setData(data);
            event.setNeedEncryptData(true);
            PingService.getInstance().doPing(event);
            // Cleared after doPing is called, so a throw from doPing would leave the flag set.
            adMonitor.setPingFlag(pingFlag, false);
        }
    }

    // 100步骤
    public static void doStepPing100(AdRequest request, int lValue) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("Step100: ").append(request).append("-").append(lValue);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        // Codes 200, 201 and 605 never produce a step 100 ping; doStepPing routes them through
        // doFunnelPing, so before the livew request those codes send nothing.
        if (lValue == 200 || lValue == 201 || lValue == 605) {
            return;
        }
        // request must be non-null here; getLViewMap tolerates null but getAid below does not.
        // doFunnelPing and doStepPing both check for null first.
        Map<String, String> data = AdPing.getLViewMap(request, false);
        // l is the step code, overriding any l from the request maps, and oadid is sent empty.
        data.put("l", String.valueOf(lValue));
        data.put("oadid", "");
        data.put("step", "100");
        data.put("real_adid", request.getAid());
        if (request.getPlayMode() == 2) {
            data.put("offline", String.valueOf(request.getOffline()));
        }
        ReportEvent event = new ReportEvent();
        event.setLivep(true);

        event.setData(data);
        // Goes to the configured oid URL, not an item's report URL, since step 100 happens before
        // a response is in use.
        event.setUrl(AdConfig.getInstance().getOidUrl());
        event.setNeedEncryptData(true);
        event.reqId = request.getRequestId();
        PingService.getInstance().doPing(event);
    }

    // 200步骤
    public static void doStepPing200(AdItem adItem, AdRequest request, int lValue) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("Step200: ").append(lValue);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        // Without an item, its report item, the request and its response, nothing is sent and
        // nothing is logged beyond the step line.
        if (adItem != null && adItem.getReportItem() != null && request != null && request.getAdResponse() != null) {
            AdResponse response = request.getAdResponse();
            Map<String, String> params = getPingMap(response, adItem.getLcount());
            // getPingMap set l to the response aid; it is overwritten with the step code, and the
            // aid moves to real_adid.
            params.put("t", "0");
            params.put("step", "200");
            params.put("l", String.valueOf(lValue));
            params.put("real_adid", response.getAid());
            ReportEvent event = new ReportEvent();
            event.setLivep(true);
            // The item's report URL is rewritten so the l query value it already carries matches
            // the step code.
            event.setUrl(preDealStep200Url(adItem.getReportItem().getUrl(), String.valueOf(lValue)));
            event.reqId = request.getRequestId();
            event.setData(params);
            event.setNeedEncryptData(true);
            PingService.getInstance().doPing(event);
        }
    }

    /**
     * 将监测url中已有的l字段的值替换为发送时的l值
     * @param inputUrl 输入监测url
     * @param lValue   发送时的l值
     * @return   替换后的url
     */
    private static String preDealStep200Url(String inputUrl, String lValue) {
        // Empty URL or l value returns the input unchanged. Example: "p?a=1&l=5&b=2" with "204"
        // becomes "p?a=1&l=204&b=2"; "p?l=5" becomes "p?l=204"; a URL with no "&l=" or "?l=" is
        // returned as is.
        String url = inputUrl;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(lValue)) {
            // "&l=" is preferred, so "?l=" is used only when no later l parameter exists; the "="
            // keeps names such as "lx" from matching.
            int lindex = url.indexOf("&l=");
            if (lindex < 0) {
                lindex = url.indexOf("?l=");
            }
            if (lindex >= 0) {
                // The search starts past the marker's own "&", finding where the l value ends;
                // lindex + 3 keeps the three-character marker and drops the old value.
                int rindex = url.indexOf("&", lindex + 1);
                if (rindex < 0) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(url.substring(0, lindex + 3)).append(lValue);
                    StringOptimizer.recycleStringBuilder(sb);
                    url = sb.toString();
                } else {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append(url.substring(0, lindex + 3)).append(lValue).append(url.substring(rindex));
                    StringOptimizer.recycleStringBuilder(sb);
                    url = sb.toString();
                }
            }
        }
        return url;
    }

    /**
     * Sends the item's report URL with the ping map and no t, then fires every third-party and SDK
     * item at once. The main report item's pinged flag is neither checked nor set here.
     */
    public static void doEmptyPing(AdResponse response, AdItem adItem) {
        if (response == null || adItem == null || adItem.getReportItem() == null) {
            return;
        }
        ReportItem reportItem = adItem.getReportItem();
        Map<String, String> data = getPingMap(response, adItem.getLcount());
        ReportEvent event = new ReportEvent();
        event.setLivep(true);
        event.setUrl(reportItem.getUrl());
        event.setData(data);
        event.setNeedEncryptData(true);
        event.reqId = response.getRequestId();
        PingService.getInstance().doPing(event);
        // pingAll makes position 0 irrelevant to the report times, but items already pinged are
        // still skipped.
        doOtherPing(adItem, 0, true);
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("doEmptyPing URL: ").append(reportItem.getUrl());
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
    }

    /**
     * Fixed t=s and dtype=31; the oid goes under both mid and oid, while the mid argument is sent
     * as actid.
     */
    public static void doMindPing(String oid, String mid) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("doMindPing oid: ").append(oid).append(" type:").append(mid);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        ReportEvent event = new ReportEvent();
        Map<String, String> data = new HashMap<String, String>();
        data.put("t", "s");
        data.put("dtype", "31");
        data.put("actid", mid);
        data.put("mid", oid);
        data.put("oid", oid);
        event.setData(data);
        event.setUrl(AdConfig.getInstance().getSecClick());
        event.setNeedEncryptData(true);
        PingService.getInstance().doPing(event);
    }

    /**
     * Adds pf, chid and appversion, then merges extParams last so they can override any key.
     * extParams must be non-null, since putAll on null throws.
     */
    public static void doMindPing(String oid, String mid, Map<String, String> extParams) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("doMindPing oid: ").append(oid).append(" type:").append(mid).append(" extra:").append(extParams);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        SLog.d(TAG, stringBuilder.toString());
        ReportEvent event = new ReportEvent();
        Map<String, String> data = new HashMap<String, String>();
        data.put("t", "s");
        data.put("dtype", "31");
        data.put("actid", mid);
        data.put("mid", oid);
        data.put("oid", oid);
        data.put("pf", AdCoreSystemUtil.getPf());
        data.put("chid", String.valueOf(AdSetting.getChid()));
        data.put("appversion", SystemUtil.getAppVersionCode());
        data.putAll(extParams);
        event.setData(data);
        event.setUrl(AdConfig.getInstance().getSecClick());
        event.setNeedEncryptData(true);
        PingService.getInstance().doPing(event);
    }

    /**
     * Only items with click type 1 are used. Report type 1 sends the URL directly as a click
     * event, provided it is an HTTP URL; any other report type goes through MMA only when both
     * switches are on. No pinged flag is consulted, so each call resends.
     */
    public static void doClickPing(ReportClickItem[] reportClickList) {
        if (reportClickList == null || reportClickList.length == 0) {
            return;
        }
        // The MMA switches are read once before the loop and applied to every item.
        boolean pingSdk = AdConfig.getInstance().isUseMma() && AppAdConfig.getInstance().isUseMma();
        for (ReportClickItem reportClickItem : reportClickList) {
            if (reportClickItem == null) {
                continue;
            }
            if (reportClickItem.getClickType() != 1) {
                continue;
            }
            if (reportClickItem.getReportType() == 1) {
                // API点击监测
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("doClickPing API: ").append(reportClickItem.getUrl());
                StringOptimizer.recycleStringBuilder(sb);
                SLog.d(TAG, sb.toString());

                String url = reportClickItem.getUrl();
                if (Utils.isHttpUrl(url)) {
                    ReportEvent event = new ReportEvent();
                    event.setUrl(url);
                    event.setClick(true);
                    PingService.getInstance().doPing(event);
                }
            } else {
                // SDK点击监测
                if (pingSdk) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("doClickPing SDK: ").append(reportClickItem.getUrl());
                    StringOptimizer.recycleStringBuilder(sb);
                    SLog.d(TAG, sb.toString());
                    doMmaPing(reportClickItem.getUrl());
                }
            }
        }
    }

    /**
     * URLs that fail the HTTP check are dropped without logging.
     */
    public static void pingUrl(String url) {
        if (Utils.isHttpUrl(url)) {
            ReportEvent event = new ReportEvent();
            event.setUrl(url);
            PingService.getInstance().doPing(event);
        }
    }

    // MMA监测
    public static void doSdkPing(ReportItem reportItem, int position, boolean pingAll) {
        // Single-item version of the SDK loop in doOtherPing: switches first, then null, already
        // pinged, and not yet due unless pingAll.
        if (!AdConfig.getInstance().isUseMma() || !AppAdConfig.getInstance().isUseMma()) {
            return;
        }

        if (reportItem == null) {
            return;
        }

        if (reportItem.isPinged()) {
            return;
        }

        if (position < reportItem.getReportTime() && !pingAll) {
            return;
        }

        // Set before the URL check so an empty URL consumes the item and returns without sending.
        reportItem.setPinged(true);

        if (TextUtils.isEmpty(reportItem.getUrl())) {
            reportItem.setPinged(true);
            return;
        }

        doMmaPing(reportItem.getUrl());
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("doSdkPing: ").append(reportItem.getUrl());
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
    }

    public static void doExcptionPing(String adExceptionLife) {
        doExcptionPing(null, adExceptionLife);
    }

    /**
     * postContent stays null when toJsonObject throws, and the isEmpty check then drops the
     * report.
     */
    public static void doExcptionPing(Throwable e, String adExceptionLife) {
        String postContent = null;
        try {
            postContent = toJsonObject(e, adExceptionLife);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (TextUtils.isEmpty(postContent)) {
            return;
        }
        ReportEvent event = new ReportEvent();
        event.setUrl(AdConfig.getInstance().getExceptionUrl());
        event.setJson(postContent);
        PingService.getInstance().doPing(event);
    }

    /**
     * Exception fields (class, cause, message, stack) are added only for a non-null throwable;
     * data, appname and pf are always present.
     */
    private static String toJsonObject(Throwable e, String adExceptionLife) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String exceptionReason = "";
        String exceptionMsg = "";
        if (e != null) {
            /* 异常class名称 */
            if (e.getClass() != null) {
                jsonObject.put("ex_name", e.getClass().getName());
            }
            /* 异常原因 */
            if (e.getCause() != null) {
                exceptionReason = e.getCause().toString();
            }
            /* 异常message */
            if (e.getMessage() != null) {
                exceptionMsg = e.getMessage();
            }
            /* 异常java堆栈信息 */
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            if (stackTraceElements != null && stackTraceElements.length > 0) {
                int index = 0;
                JSONArray jsonArray = new JSONArray();
                for (StackTraceElement stackTraceElement : stackTraceElements) {
                    if (stackTraceElement != null) {
                        // The index advances only for non-null frames, so the array has no gaps.
                        jsonArray.put(index++, stackTraceElement.toString());
                    }
                }
                jsonObject.put("ex_callStackSymbols", jsonArray);
            }
        }
        /* 用户自定义信息 */
        if (!TextUtils.isEmpty(adExceptionLife)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(exceptionMsg).append(" ").append(adExceptionLife);
            StringOptimizer.recycleStringBuilder(sb);
            exceptionMsg = sb.toString();
        }
        // Reason and message keys are left out when empty rather than sent as empty strings.
        if (!TextUtils.isEmpty(exceptionReason)) {
            jsonObject.put("ex_reason", exceptionReason);
        }
        if (!TextUtils.isEmpty(exceptionMsg)) {
            jsonObject.put("ex_msg", exceptionMsg);
        }
        /* 附加信息 */
        jsonObject.put("data", Utils.getUserData());
        jsonObject.put("appname", SystemUtil.getApkName());
        jsonObject.put("pf", AdCoreSystemUtil.getPf());
        return jsonObject.toString();
    }

    /**
     * The fixed status and confid suffix is joined with "&", so it forms query parameters only if
     * the configured feedback URL already contains "?".
     */
    public static void doFeedbackPing(String soid, int errorType) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("soid", soid);
        data.put("errortype", String.valueOf(errorType));
        ReportEvent event = new ReportEvent();
        event.setData(data);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append(AdConfig.getInstance().getFeedBack()).append("&status=400&confid=0");
        StringOptimizer.recycleStringBuilder(stringBuilder);
        String url = stringBuilder.toString();
        event.setUrl(url);
        PingService.getInstance().doPing(event);
    }

    // 需要判断useMma
    public static void doMmaPing(Context context, String url) {
        // This overload checks both MMA switches itself before sending.
        Utils.initParams(context);
        boolean canDoMmaPing = AdConfig.getInstance().isUseMma() && AppAdConfig.getInstance().isUseMma();
        if (canDoMmaPing) {
            doMmaPing(url);
        }
    }

    // MMA数据, 需要自己判断useMma
    public static void doMmaPing(String url) {
        // Countly is initialized with the current MMA config on every call before rewriting the
        // URL; the rewritten URL is sent as a plain event, and callers must have checked the MMA
        // switches.
        Countly.sharedInstance().init(Utils.CONTEXT, AdConfig.getInstance().getMmaConfig());
        String reportUrl = Countly.sharedInstance().getReportUrl(url);
        ReportEvent event = new ReportEvent();
        event.setUrl(reportUrl);
        PingService.getInstance().doPing(event);
    }

    /**
     * The step depends on whether the livew request was made: before it, a step 100 ping from
     * request data; after it, a step 200 ping for the first item only. A missing or empty item
     * array sends nothing.
     */
    public static void doFunnelPing(AdRequest request, int lValue) {
        if (request == null) {
            return;
        }

        if (!request.isLivewRequested()) {
            doStepPing100(request, lValue);
        } else {
            AdResponse response = request.getAdResponse();
            if (response != null && response.getAdItemArray() != null && response.getAdItemArray().length > 0) {
                doStepPing200(response.getAdItemArray()[0], request, lValue);
            }
        }
    }

    /**
     * Listed codes fall into four groups; unlisted codes send nothing. The first group sends step
     * 100 only before the livew request; the second goes through doFunnelPing; 204 sends step 200
     * only when ping200Time is 0; the last group always tries step 200 with the given item.
     * Example: code 200 before livew reaches doStepPing100, which returns early.
     */
    public static void doStepPing(AdRequest request, ErrorCode errorCode, int ping200Time, AdItem adItem) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("doStepPing: ").append(errorCode);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (errorCode == null || request == null) {
            return;
        }
        int code = errorCode.getCode();
        switch (code) {
            case 111:
            case 112:
            case 115:
            case 116:
            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 141:
            case 142:
            case 206:
            case 209:
            case 601:
            case 603:
                if (request != null && !request.isLivewRequested()) {
                    doStepPing100(request, code);
                }
                break;
            case 200:
            case 201:
            case 203:
            case 205:
            case 208:
            case 240:
            case 300:
            case 605:
                doFunnelPing(request, code);
                break;
            case 204:
                if (ping200Time == 0) {
                    // adItem may be null, in which case doStepPing200 sends nothing.
                    doStepPing200(adItem, request, code);
                }
                break;
            case 210:
            case 230:
            case 301:
            case 602:
                doStepPing200(adItem, request, code);
                break;
        }

    }

}
