/*
 * Collects splash-ad diagnostic records ("dp3") as JSON objects, uploads them in gzip batches, and
 * sends ping requests for clicks, order actions, exceptions and MMA third-party URLs. A record
 * either goes straight into a shared body array, which is persisted in SharedPreferences under
 * CURRENT_BODY, or, when tagged with a selectId, into an in-memory pre-body that waits until
 * mergePreBody moves it into the body. A background load in the constructor restores the persisted
 * body and then releases the bodyReady latch, which writers wait on for up to 10 seconds before
 * they append. start schedules Dp3ReportWorker at the configured interval; each run first resends
 * failed pings saved in SPLASH_PING_EVENT_SP, then builds, clears and sends the current batch. A
 * failed ping is saved with its failure count and retried until the count reaches 5.
 */
package com.tencent.tads.report;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.qqlive.qadcore.mma.api.Countly;
import com.tencent.adcore.network.AdCorePersistentCookieStore;
import com.tencent.adcore.report.AdCoreReporter;
import com.tencent.adcore.service.AdCoreConfig;
import com.tencent.adcore.service.AdCoreCookie;
import com.tencent.qqlive.qadcore.service.AppAdCoreConfig;
import com.tencent.adcore.utility.AdCoreSystemUtil;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.tads.manager2.SplashConfig;
import com.tencent.tads.data.TadOrder;
import com.tencent.tads.data.TadPojo;
import com.tencent.tads.manager.AdUrlConfig;
import com.tencent.tads.splash.SplashState;
import com.tencent.tads.storage.AdPingStats;
import com.tencent.tads.util.BitmapHttpUtils;
import com.tencent.tads.util.TadUtil;

import java.net.CookieManager;
import java.net.CookieStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single process-wide reporter reached through getInstance2; it uses the scheduledThreadPool,
 * getPingEventSp and getAllEventsStrFromSp inherited from AdCoreReporter.
 */
public class SplashReporter extends AdCoreReporter {

    /**
     * Holder idiom: the JVM creates the instance on the first call to getInstance2, exactly once,
     * so the constructor's load task is started only once.
     */
    private static class InstanceHolder {
        private static SplashReporter instance = new SplashReporter();
    }

    /**
     * Zero-length arrays serve only as monitors: bodyLock guards body and its persisted copy, and
     * preBodyLock guards preBodyMap.
     */
    private byte[] bodyLock = new byte[0];

    private byte[] preBodyLock = new byte[0];

    /**
     * Pending batch of dp3 records; it is replaced by the restored array at startup and by a new
     * empty array each time buildPostBody produces a post body.
     */
    private JSONArray body = new JSONArray();

    /**
     * Kept only in memory; an entry leaves the map only through doMergePreBody, so records for a
     * selectId that is never merged stay here.
     */
    private Map<String, JSONArray> preBodyMap = new HashMap<String, JSONArray>();// 预加载的body,map的key为selectId

    /**
     * platform, configVersion and adType are fetched once by fillCommonFields and reused; data is
     * reread on every build.
     */
    private String platform;

    private String configVersion;

    private String adType;

    private String data;

    /**
     * Resolved from the cookie store while it is empty, so once a non-empty value is found the
     * lookup is skipped on later builds.
     */
    private String appUser;

    private SharedPreferences bodySp;// 缓存body的sp

    /**
     * Count of one, released exactly once by the constructor's load task whether or not a saved
     * body existed; fillIntoBody and doMergePreBody wait on it.
     */
    private CountDownLatch bodyReady = new CountDownLatch(1);

    public static SplashReporter getInstance2(){
        return InstanceHolder.instance;
    }

    /**
     * The SharedPreferences read runs on the cached pool, so getting the singleton never blocks on
     * storage; when loadBody returns null (no context, empty string or bad JSON), body stays the
     * initial empty array.
     */
    private SplashReporter() {
        WorkThreadManager.getInstance().getCachedThreadPool()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        JSONArray temp = loadBody();
                        if (temp != null) {
                            synchronized (bodyLock) {
                                body = temp;
                                SLog.d("SplashReporter", new StringBuilder().append("last body init finished, body: ").
                                        append(body).toString());
                            }
                        }
                        // Placed outside the null check so that waiters are released even when
                        // nothing was restored.
                        bodyReady.countDown();
                    }
                });

    }

    /**
     * Appends asynchronously and rewrites the whole body string to storage after each append, so a
     * record survives a restart before the next upload; objects with no keys are dropped.
     */
    private void fillIntoBody(final JSONObject object) {
        if (object.length() > 0) {
            if (body != null) {
                WorkThreadManager.getInstance().getCachedThreadPool()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The wait is bounded and its result is ignored, so after 10
                                    // seconds or an interrupt the record is appended anyway.
                                    bodyReady.await(10, TimeUnit.SECONDS);
                                } catch (InterruptedException ex) {
                                    SLog.e("SplashReporter", "fillIntoBody wait error.", ex);
                                }
                                synchronized (bodyLock) {
                                    // Waiting first means the record normally lands in the
                                    // restored array and not in the initial empty one that the
                                    // load task swaps out.
                                    body.put(object);
                                    saveBody(body.toString());
                                }
                            }
                        });
            }
        }
    }

    /**
     * Pre-body records are only held in memory, keyed by selectId; a blank selectId or an empty
     * object is dropped silently, and there is no latch wait because the map is never loaded from
     * storage.
     */
    private void fillIntoPreBody(final JSONObject object, final String selectId) {
        if (object.length() > 0) {
            if (preBodyMap != null) {
                if (!TextUtils.isEmpty(selectId)) {
                    WorkThreadManager.getInstance().getCachedThreadPool()
                            .execute(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (preBodyLock) {
                                        JSONArray array = preBodyMap.get(selectId);
                                        if (array == null) {
                                            array = new JSONArray();
                                            preBodyMap.put(selectId, array);
                                        }
                                        array.put(object);
                                    }
                                }
                            });
                }
            }
        }
    }


    /**
     * A null selectId sends the record to the main body and not to a pre-body.
     */
    public void fillDp3(int errorCode, String keys[], String values[]) {
        fillDp3WithSelect(errorCode, keys, values, null);
    }

    /**
     * Builds one record: errorcode first, then each key/value pair in order, then the splash-state
     * keys from fillGlobalKeys. For example, code 7 with keys {"custom"} and values {"x"} gives
     * {"errorcode":7,"custom":"x","calltype":…,"callfrom":…,"callid":…}. A later duplicate key
     * overwrites an earlier one, including errorcode.
     */
    public void fillDp3WithSelect(int errorCode, String keys[], String values[], String selectId) {
        SLog.d("SplashReporter", new StringBuilder().append("splash dp3 fill, errorCode: ").
                append(errorCode).append(", keys: ").append(keys).append(", values: ").append(values)
                .append(", selectId: ").append(selectId).toString());

        // Null arrays or arrays of different lengths drop the whole record with only a log line.
        if (keys != null && values != null && keys.length == values.length) {
            JSONObject output = new JSONObject();
            try {
                output.put("errorcode", errorCode);
                for (int index = 0; index < keys.length; index++) {
                    output.put(keys[index], values[index]);
                }
                output = fillGlobalKeys(output);

                // A non-empty selectId parks the record until mergePreBody is called for that id;
                // otherwise it joins the next upload.
                if(!TextUtils.isEmpty(selectId)) {
                    fillIntoPreBody(output, selectId);
                } else {
                    fillIntoBody(output);
                }
            } catch (JSONException ex) {
                SLog.e("SplashReporter", "Splash dp3 fill error.", ex);
            }
        } else {
            SLog.e("SplashReporter", "fill, keys or values is illegal.");
        }
    }

    /**
     * Always uses code 24; displayid is added only when the pojo is a TadOrder, so plain pojos
     * produce a record with two keys.
     */
    public void fillPing(TadPojo pojo) {
        SLog.d("SplashReporter", new StringBuilder().append("fillPing, pojo: ").append(pojo).toString());

        if (pojo != null) {
            if(pojo instanceof TadOrder) {
                TadOrder order = (TadOrder)pojo;
                fillDp3(24, new String[]{"oid", "cid", "displayid"}, new String[]{
                        pojo.oid, pojo.cid, String.valueOf(order.displayId)
                });
            } else {
                fillDp3(24, new String[]{"oid", "cid"}, new String[]{pojo.oid, pojo.cid});
            }
        }
    }

    /**
     * The caller supplies the error code; isfirst becomes "1" or "0", and iscpm comes from
     * toFlag(priceMode).
     */
    public void fillResourceCheck(int errorCode, TadOrder order, long skipTimeFromSplashStart) {
        SLog.d("SplashReporter", new StringBuilder().append("fillResourceCheck, errorCode: ").append(errorCode)
                .append(", order: ").append(order).append(", skipTimeFromSplashStart: ").
                append(skipTimeFromSplashStart).toString());

        if (order != null) {
            // Example: isFirst true, priceMode 0, displayId 3 and skip time 1500 give isfirst "1",
            // iscpm "1", displayid "3", skiptime "1500". Keys and values are matched by position,
            // so both arrays must be edited together or fillDp3WithSelect drops the record.
            fillDp3(errorCode, new String[]{"oid", "soid", "cid", "isfirst", "iscpm", "displayid", "skiptime"}
                    , new String[]{
                    order.oid, order.soid, order.cid, String.valueOf(order.isFirst ? 1 : 0),
                    toFlag(order.priceMode), String.valueOf(order.displayId), String.valueOf(skipTimeFromSplashStart)
            });
        }
    }

    /**
     * Fixed code 1354; both durations are written exactly as passed, in whatever unit the caller
     * uses.
     */
    public void fillAdLandingPageClose(TadOrder order, long loadDuration, long stayDuration) {
        SLog.d("SplashReporter", new StringBuilder().append("fillAdlandingPageClose, order: ").append(order)
                .append(", loadDuration: ").append(loadDuration).append(", stayDuration: ").append(stayDuration)
                .toString());

        if (order != null) {
            fillDp3(1354,
                    new String[]{"oid", "soid", "cid", "isfirst", "iscpm", "displayid",
                            "loadduration", "stayduration"}
                    , new String[]{
                            order.oid, order.soid, order.cid, String.valueOf(order.isFirst ? 1 : 0),
                            toFlag(order.priceMode), String.valueOf(order.displayId), String.valueOf(loadDuration),
                            String.valueOf(stayDuration)
                    });
        }
    }

    /**
     * Fixed code 1351; click coordinates are written as float strings, so 12.5f becomes "12.5".
     */
    public void fillSplashAdClicked(TadOrder order, float clickX, float clickY, long clickTimeFromSplashStart) {
        SLog.d("SplashReporter", new StringBuilder().append("fillSplashAdClicked, order: ").append(order)
                .append(", clickX: ").append(clickX).append(", clickY: ").append(clickY)
                .append(", clickTimeFromSplashStart: ").append(clickTimeFromSplashStart).toString());

        if (order != null) {
            fillDp3(1351,
                    new String[]{"oid", "soid", "cid", "isfirst", "iscpm", "displayid",
                            "clickx", "clicky", "clicktime"}
                    , new String[]{
                            order.oid, order.soid, order.cid, String.valueOf(order.isFirst ? 1 : 0),
                            toFlag(order.priceMode), String.valueOf(order.displayId), String.valueOf(clickX),
                            String.valueOf(clickY), String.valueOf(clickTimeFromSplashStart)
                    });
        }
    }

    /**
     * appType is written unchanged and may be null, while the other fields follow the same order
     * layout as fillResourceCheck.
     */
    public void fillOpenApp(int errorCode, TadOrder order, String appType) {
        SLog.d("SplashReporter", new StringBuilder().append("fillOpenApp, errorCode: ").append(errorCode)
                .append(", order: ").append(order).append(", appType: ").append(appType).toString());

        if (order != null) {
            fillDp3(errorCode, new String[]{
                    "oid", "soid", "cid", "isfirst", "iscpm", "displayid", "apptype"}, new String[]{
                    order.oid, order.soid, order.cid, String.valueOf(order.isFirst ? 1 : 0),
                    toFlag(order.priceMode), String.valueOf(order.displayId), appType
            });
        }
    }

    public void fillCustom(int errorCode, String customMsg) {
        fillCustomWithSelect(errorCode, customMsg, null);
    }

    /**
     * Wraps a free-text message as the single key "custom", with the same routing by selectId as
     * fillDp3WithSelect.
     */
    public void fillCustomWithSelect(int errorCode, String customMsg, String selectId) {
        SLog.d("SplashReporter", new StringBuilder().append("fillCustom, errorCode: ").
                append(errorCode).append(", customMsg: ").append(customMsg)
                .append(", selectId").append(selectId).toString());
        fillDp3WithSelect(errorCode, new String[]{"custom"}, new String[]{customMsg}, selectId);
    }

    /**
     * Returns the envelope JSON string, or null when the body is empty. The envelope holds the
     * fixed bid, the header fields, the pending records under "body" and appuser. Once the string
     * is built, the batch is cleared from memory and storage before anything is sent, so a failed
     * send keeps it only as a saved ping event through doPingEventReport.
     */
    private String buildPostBody() {
        fillCommonFields();
        if (body != null && body.length() > 0) {
            JSONObject output = new JSONObject();
            try {
                output.put("bid", "10041007");
                output.put("pf", platform);
                output.put("configversion", configVersion);
                output.put("adtype", adType);
                output.put("data", data);
                output.put("body", body);
                // The cookie lookup runs only while appUser is empty and only on API level
                // GINGERBREAD or later, and it succeeds only when the store is an
                // AdCorePersistentCookieStore.
                if (TextUtils.isEmpty(appUser) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
                    AdCoreCookie.getInstance().initCookie();
                    CookieManager cookieManager = AdCoreCookie.getInstance().getCookieManager();
                    if (cookieManager != null) {
                        CookieStore cookieStore = cookieManager.getCookieStore();
                        if (cookieStore instanceof AdCorePersistentCookieStore) {
                            appUser = ((AdCorePersistentCookieStore) cookieStore).getAppUserFromLQQDomain();
                        }
                    }

                    SLog.d("SplashReporter", new StringBuilder().append("toPostBody, appUser: ").append(appUser).toString());
                }
                output.put("appuser", appUser);
            } catch (JSONException ex) {
                SLog.e("SplashReporter", "Splash dp3 toPostBody error.", ex);
            }
            // Serializing and swapping inside bodyLock means a record appended by fillIntoBody
            // lands either in this string or in the new array. The envelope holds the same
            // JSONArray reference, so appends made before toString are included.
            if (output.length() > 0) {
                synchronized (bodyLock) {
                    String form = output.toString();
                    // An empty string is what loadBody treats as no saved body, so a restart after
                    // this point restores nothing.
                    saveBody("");
                    this.body = new JSONArray();
                    return form;
                }
            }
        } else {
            SLog.d("SplashReporter", "toPostBody, body is null or body length <= 0.");
        }

        return null;
    }

    /**
     * Wraps the batch as a gzip POST to the secondary URL; returns null when there is nothing to
     * send, and doPingEventReport ignores null.
     */
    private AdReportEvent buildPingEvent() {
        AdReportEvent event = null;
        String body = buildPostBody();
        if (!TextUtils.isEmpty(body)) {
            String url = AdUrlConfig.getInstance().getSecondaryUrl();
            SLog.d("SplashReporter", new StringBuilder().append("toPingEvent, body: ").append(body)
                    .append(", url: ").append(url).toString());
            event = new AdReportEvent(url);
            event.useGzip = true;
            event.body = body;
        }
        return event;
    }

    /**
     * Maps 0 to "1" and any other value to "0"; for example, priceMode 0 gives "1" and priceMode 2
     * gives "0".
     */
    private String toFlag(int value) {
        return value == 0 ? "1" : "0";
    }

    /**
     * Fills missing header fields lazily; adType defaults to "splash" when empty.
     */
    private void fillCommonFields() {
        if (TextUtils.isEmpty(platform)) {
            platform = AdCoreSystemUtil.getPf();
        }

        if (TextUtils.isEmpty(configVersion)) {
            configVersion = AdCoreConfig.getInstance().getVersion();
        }

        if (TextUtils.isEmpty(adType)) {
            adType = "splash";
        }

        data = TadUtil.readUserData();
    }

    /**
     * Adds calltype (1 if SplashState.isLoaded(), else 0), callfrom and callid; if a put fails,
     * the keys added before it remain and the object is still returned.
     */
    private JSONObject fillGlobalKeys(JSONObject object) {
        if (object == null) {
            object = null;
        } else {
            final int callType = SplashState.isLoaded() ? 1 : 0;
            final int callFrom = SplashState.getProgress();
            final String callId = SplashState.getSplashId();
            try {
                object.put("calltype", callType);
                object.put("callfrom", callFrom);
                object.put("callid", callId);
            } catch (JSONException ex) {
                SLog.e("SplashReporter", "processGlobalKey error.", ex);
            }
        }
        return object;
    }

    /**
     * Uses asynchronous apply on API level GINGERBREAD and later and commit otherwise. A null
     * string is ignored, and nothing is written before TadUtil.CONTEXT exists, so records made
     * earlier live only in memory.
     */
    private void saveBody(String body) {
        if (body != null) {
            SharedPreferences sp = getBodySp();
            if (sp != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    sp.edit().putString("CURRENT_BODY", body).apply();
                } else {
                    sp.edit().putString("CURRENT_BODY", body).commit();
                }
            }
        }
    }

    /**
     * Returns null when there is no context, the saved string is empty, or it fails to parse as a
     * JSON array.
     */
    private JSONArray loadBody() {
        JSONArray array = null;
        SharedPreferences sp = getBodySp();
        if (sp != null) {
            String bodyStr = sp.getString("CURRENT_BODY", "");
            SLog.d("SplashReporter", new StringBuilder().append("getBody, bodyStr: ").append(bodyStr).toString());
            if (!TextUtils.isEmpty(bodyStr)) {
                try {
                    array = new JSONArray(bodyStr);
                } catch (JSONException ex) {
                    SLog.e("SplashReporter", "getBody error.", ex);
                }
            }
        }
        return array;
    }

    /**
     * Created on first use once TadUtil.CONTEXT is set; while the context is null it returns null,
     * and the next call tries again.
     */
    private SharedPreferences getBodySp() {
        if (this.bodySp == null && TadUtil.CONTEXT != null) {
            this.bodySp = TadUtil.CONTEXT.getSharedPreferences("BODY_SP", Context.MODE_PRIVATE);
        }
        return this.bodySp;
    }


    // function for ping dp3.
    @Override
    public void start() {
        // super.start runs before the pool is used here.
        super.start();

        long dp3ReportInterval = SplashConfig.getInstance().getSplashDp3ReportInterval();
        SLog.d("SplashReporter", new StringBuilder().append("start, dp3ReportInterval: ").
                append(dp3ReportInterval).toString());
        try {
            // The first run comes after 1 second and then every interval seconds. The interval
            // must be positive, since scheduleAtFixedRate throws IllegalArgumentException
            // otherwise, and only RejectedExecutionException is caught here; a rejection leaves no
            // periodic upload.
            scheduledThreadPool.scheduleAtFixedRate(new Dp3ReportWorker(), 1, dp3ReportInterval, TimeUnit.SECONDS);
        } catch (RejectedExecutionException ex) {
            SLog.e("SplashReporter", "scheduledThreadPool error.", ex);
        }
    }

    /**
     * Runs one extra upload cycle straight away, alongside the periodic ones; the synchronized
     * send methods keep the two from interleaving sends.
     */
    public void reportNow() {
        SLog.d("SplashReporter", "reportNow.");
        this.schedule(new Dp3ReportWorker(), 0);
    }

    @Override
    public void stop() {
        SLog.d("SplashReporter", "stop");
        super.stop();
    }

    /**
     * Synchronized on this, as are doPingEventReport and addEventToPingEventSp, so retries and new
     * sends never run at once; the nested call is reentrant. Nothing is tried while
     * AdCoreSystemUtil reports no network.
     */
    private synchronized void doPingEventReportFromSp() {
        boolean isNetworkAvaiable = AdCoreSystemUtil.isNetworkAvailable();
        SLog.d("SplashReporter", new StringBuilder().append("doPingEventReportFromSp, isNetworkAvaiable: ").
                append(isNetworkAvaiable).toString());
        if (isNetworkAvaiable) {
            Map<String, Integer> eventMap = getAllEventsStrFromSp("SPLASH_PING_EVENT_SP");
            if (eventMap != null) {
                for (Map.Entry<String, Integer> eventEntry : eventMap.entrySet()) {
                    String content = eventEntry.getKey();
                    int failedCount = eventEntry.getValue().intValue();
                    SLog.d("SplashReporter", new StringBuilder().append("doPingEventReportFromSp: ").append(content)
                            .append(", failedCount: ").append(failedCount).toString());
                    // Each saved entry is rebuilt from its serialized key, and its stored value
                    // becomes the failedCount; entries that fail to parse are skipped.
                    AdReportEvent event = AdReportEvent.parse(content);
                    if (event != null) {
                        event.failedCount = failedCount;
                        doPingEventReport(event);
                    }
                }
            }
        }
    }

    /**
     * The key is the event's serialized form and the value is its failedCount. If an entry with
     * the same serialized form already exists, nothing is written.
     */
    private synchronized void addEventToPingEventSp(AdReportEvent pingEvent, String spName) {
        SLog.d("SplashReporter", new StringBuilder().append("addEventToPingEventSp, pingEvent: ").
                append(pingEvent).toString());

        if (pingEvent != null) {
            SharedPreferences sp = getPingEventSp(spName);
            if (sp != null) {
                String content = pingEvent.toPersistence();
                if (!sp.contains(content)) {
                    SharedPreferences.Editor spEditor = sp.edit();
                    if (spEditor != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                            spEditor.putInt(content, pingEvent.failedCount).apply();
                        } else {
                            spEditor.putInt(content, pingEvent.failedCount).commit();
                        }
                    }
                    SLog.d("SplashReporter", new StringBuilder().append("addEventToPingEventSp, success, spName: ").
                            append(spName).append(", content: ").append(content).append(", failedCount: ").
                            append(pingEvent.failedCount).toString());
                } else {
                    SLog.d("SplashReporter", "addEventToPingEventSp, failed, already contains.");
                }
            }
        }
    }

    /**
     * The central send path. Offline, the count is raised and the event saved without checking the
     * limit. Online, an event with a body is POSTed and one without is pinged by URL. On failure
     * the count is raised and the event is saved while it is below 5. On success, an event with an
     * oid whose URL contains "&exp=0" is counted in AdPingStats.
     */
    private synchronized void doPingEventReport(AdReportEvent pingEvent) {
        SLog.d("SplashReporter", new StringBuilder().append("doPingEventReport, pingEvent: ").
                append(pingEvent).toString());
        if (pingEvent != null) {
            if (!TadUtil.isNetworkConnected()) {
                pingEvent.failedCount++;
                addEventToPingEventSp(pingEvent, "SPLASH_PING_EVENT_SP");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    final long begin = System.currentTimeMillis();
                    // Cookies are set up before each online send on API level GINGERBREAD and
                    // later, and the time this takes is logged.
                    AdCoreCookie.getInstance().initCookie();
                    SLog.d("SplashReporter", new StringBuilder().append("sendRequest, initCookie cost: ")
                            .append(System.currentTimeMillis() - begin).toString());
                }

                boolean isSuc = false;
                if (!TextUtils.isEmpty(pingEvent.body)) {
                    String urlMsg = pingEvent.body;
                    // Only retried inner events carry the count; for example, failedCount 2 turns
                    // the body into body + "&rt=2". It is appended to the POST body, not to the
                    // URL.
                    if (pingEvent.isInner && pingEvent.failedCount > 0) {
                        urlMsg = new StringBuilder().append(urlMsg).append("&rt=").append(pingEvent.failedCount).toString();
                    }
                    isSuc = BitmapHttpUtils.ping(pingEvent.url, "POST", urlMsg, pingEvent.useGzip);
                } else {
                    String urlMsg = pingEvent.url;
                    if (pingEvent.isInner && pingEvent.failedCount > 0) {
                        urlMsg = new StringBuilder().append(urlMsg).append("&rt=").append(pingEvent.failedCount).toString();
                    }
                    isSuc = BitmapHttpUtils.ping(urlMsg);
                }
                SLog.d("SplashReporter", new StringBuilder().append("doPingEventReport, isSuc: ")
                        .append(isSuc).append(", oid: ").append(pingEvent.oid).toString());
                if (!isSuc) {
                    pingEvent.failedCount++;
                    SLog.d("SplashReporter", new StringBuilder().append("doPingEventReport, pingEvent.failedCount: ")
                            .append(pingEvent.failedCount).append(", pingEvent.eventType: ")
                            .append(pingEvent.eventType).append(", url: ")
                            .append(pingEvent.url).toString());

                    // Example: an event restored with count 3 fails again, becomes 4, and is
                    // saved; at count 4 a failure makes it 5 and it is dropped. At that point only
                    // MMA events (types 1 and 2) leave a trace, as a code 1355 record in the next
                    // batch.
                    if (pingEvent.failedCount < 5) {
                        addEventToPingEventSp(pingEvent, "SPLASH_PING_EVENT_SP");
                    } else {
                        if (pingEvent.eventType == 1
                                || pingEvent.eventType == 2) {
                            fillPingMMAError(pingEvent.url);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(pingEvent.oid) && pingEvent.url != null) {
                        if (pingEvent.url.contains("&exp=0")) {
                            AdPingStats.getInstance().recordPing(pingEvent.oid);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends each API URL as an eventType 1 event on the calling thread. SDK URLs go out only when
     * both SplashConfig and AppAdCoreConfig enable MMA; each is rewritten by Countly.getReportUrl
     * and sent as eventType 2.
     */
    private void pingMMA(ArrayList<String> apiList, ArrayList<String> sdkList) {
        SLog.d("SplashReporter", new StringBuilder().append("pingMMA, apiList: ")
                .append(apiList).append(", sdkList: ").append(sdkList).toString());
        if (!TadUtil.isEmpty(apiList)) {
            for (String url : apiList) {
                SLog.d("SplashReporter", new StringBuilder().append("pingMMA, api url: ")
                        .append(url).toString());
                AdReportEvent event = new AdReportEvent(url);
                event.eventType = 1;
                doPingEventReport(event);
            }
        }

        final boolean useMma = SplashConfig.getInstance().isUseMma() && AppAdCoreConfig.getInstance().isUseMma();
        SLog.d("SplashReporter", new StringBuilder().append("pingMMA, useMMA: ").append(useMma).toString());
        if (useMma) {
            if (!TadUtil.isEmpty(sdkList)) {
                for (String url : sdkList) {
                    // Countly is initialized again before each SDK URL, with the shared context
                    // and the MMA config from AdCoreConfig.
                    Countly.sharedInstance().init(TadUtil.CONTEXT, AdCoreConfig.getInstance().getMmaConfig());
                    url = Countly.sharedInstance().getReportUrl(url);
                    SLog.d("SplashReporter", new StringBuilder().append("pingMMA, mma sdk url: ").append(url).toString());
                    AdReportEvent event = new AdReportEvent(url);
                    event.eventType = 2;
                    doPingEventReport(event);
                }
            }
        }
    }

    // function for ping exception.
    @Override
    public void reportException(Throwable e, String extra) {
        SLog.d("SplashReporter", new StringBuilder().append("reportException, e: ").
                append(e).append(", extra: ").append(extra).toString());
        // Building and sending happen on a worker thread, so the caller never waits on the
        // network.
        this.schedule(new ExceptionReportWorker(e, extra), 0);
    }

    // function for ping mind.
    public void pingMind(TadOrder order, String mindType) {
        SLog.d("SplashReporter", new StringBuilder().append("pingMind, order: ").append(order)
                .append(", mindType: ").append(mindType).toString());
        if (order != null) {
            // When AdReportEvent.ofOrderAction returns null, nothing is scheduled.
            AdReportEvent event = AdReportEvent.ofOrderAction(order, mindType);
            if (event != null) {
                SLog.d("SplashReporter", new StringBuilder().append("pingMind, event: ").
                        append(event).toString());
                this.schedule(new EventReportWorker(event), 0);
            }
        }
    }

    // function for ping click.
    public void pingClick(TadOrder order, boolean checkOpenApp) {
        SLog.d("SplashReporter", new StringBuilder().append("pingClick, order: ").append(order)
                .append(", checkOpenApp: ").append(checkOpenApp).toString());
        // A null order is still scheduled; ClickReportWorker checks it and does nothing.
        this.schedule(new ClickReportWorker(order, checkOpenApp), 0);
    }

    // schedule over here.
    private void schedule(Runnable runnable, int delayInSeconds) {
        // Falls back to the cached pool when the scheduled pool is missing, shut down, terminated
        // or rejects the task, so work queued after stop still runs. The delay is not applied on
        // that path, and every caller here passes 0.
        if (scheduledThreadPool == null || scheduledThreadPool.isShutdown() || scheduledThreadPool.isTerminated()) {
            SLog.d("SplashReporter", "scheduledThreadPool is not available, run on WorkThreadManager.");
            WorkThreadManager.getInstance().getCachedThreadPool().execute(runnable);
        } else {
            SLog.d("SplashReporter", new StringBuilder().append("schedule, runnable: ").
                    append(runnable).append(", delayInSeconds: ").append(delayInSeconds).toString());
            try {
                scheduledThreadPool.schedule(runnable, delayInSeconds, TimeUnit.SECONDS);
            } catch (RejectedExecutionException ex) {
                SLog.e("SplashReporter", "schedule error.", ex);
                WorkThreadManager.getInstance().getCachedThreadPool().execute(runnable);
            }
        }
    }

    //worker area.
    private class ClickReportWorker implements Runnable {
        private TadOrder order;
        private boolean checkOpenApp;

        private ClickReportWorker(TadOrder order, boolean checkOpenApp) {
            this.order = order;
            this.checkOpenApp = checkOpenApp;
        }

        @Override
        public void run() {
            SLog.d("SplashReporter", "ClickReportWorker run.");
            if (order != null) {
                // When an open-app order can be opened, no ping is sent from here; otherwise a
                // failure reason is set on the order before AdReportEvent.ofOrder is called.
                if (checkOpenApp && order.openAppType != 0) {
                    boolean canOpenApp = TadUtil.canOpenApp(order);
                    if (canOpenApp) {
                        SLog.d("SplashReporter", "ClickReportWorker, report click in landing page, return.");
                        return;
                    } else {
                        if (TadUtil.isAppNotInstalled(order)) {
                            // Reason 1 when the app is not installed and 3 when it is blacklisted;
                            // if neither check holds, the field keeps its previous value.
                            order.openAppFailedReason = 1;
                        } else if (TadUtil.isAppBlacklisted(order)) {
                            order.openAppFailedReason = 3;
                        }
                    }
                }

                AdReportEvent event = AdReportEvent.ofOrder(order);
                if (event != null) {
                    doPingEventReport(event);
                    // MMA pings go out only when a click event was built.
                    pingMMA(order.mmaApiList, order.mmaSdkList);
                }
            }
        }
    }

    /**
     * Saved failures are retried before the new batch is built, so a batch that fails now is saved
     * and first tried again on the next cycle. Catching Throwable keeps the periodic task alive,
     * because a scheduled executor cancels later runs once a run throws.
     */
    private class Dp3ReportWorker implements Runnable {

        @Override
        public void run() {
            SLog.d("SplashReporter", "dp3ReportWorker run.");
            try {
                // 先重试缓存
                doPingEventReportFromSp();

                // 再上报当前的
                AdReportEvent pingEvent = buildPingEvent();
                doPingEventReport(pingEvent);
            } catch (Throwable e) {
                SLog.e("SplashReporter", "Dp3ReportWorker run error.", e);
            }
        }
    }

    /**
     * Sends one prepared event with the normal retry and persistence rules.
     */
    private class EventReportWorker implements Runnable {
        private AdReportEvent pingEvent;

        private EventReportWorker(AdReportEvent pingEvent) {
            this.pingEvent = pingEvent;
        }

        @Override
        public void run() {
            SLog.d("SplashReporter", "EventReportWorker run.");
            doPingEventReport(pingEvent);
        }
    }

    /**
     * Builds an exception report only when there is a throwable or non-empty extra text, and sends
     * it as a POST body to the exception URL.
     */
    private class ExceptionReportWorker implements Runnable {
        private Throwable throwable;

        private String extra;

        private ExceptionReportWorker(Throwable throwable, String extra) {
            this.throwable = throwable;
            this.extra = extra;
        }

        @Override
        public void run() {
            if (throwable != null || !TextUtils.isEmpty(extra)) {
                try {
                    JSONObject output = new JSONObject();
                    output.put("pf", AdCoreSystemUtil.getPf());
                    output.put("data", TadUtil.readUserData());
                    output.put("appname", TadUtil.getApkName());

                    // The prefix is added before any merge. For example, a throwable with message
                    // "boom" and extra "x" gives ex_msg "boom, OMG_SPLASH_SDK: x", and a null
                    // extra becomes "OMG_SPLASH_SDK: null".
                    extra = new StringBuilder().append("OMG_SPLASH_SDK: ").append(extra).toString();
                    if (throwable == null) {
                        output.put("ex_msg", extra);
                    } else {
                        if (throwable.getClass() != null) {
                            output.put("ex_name", throwable.getClass().getName());
                        }

                        if (TextUtils.isEmpty(extra)) {
                            extra = throwable.getMessage();
                        } else {
                            extra = new StringBuilder().append(throwable.getMessage()).append(", ").
                                    append(extra).toString();
                        }
                        if (!TextUtils.isEmpty(extra)) {
                            output.put("ex_msg", extra);
                        }

                        if(throwable.getCause() != null) {
                            output.put("ex_reason", throwable.getCause().toString());
                        }

                        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
                        if (stackTraceElements != null && stackTraceElements.length > 0) {
                            JSONArray array = new JSONArray();
                            int count = 0;
                            // Null frames are skipped, and count only moves on for kept frames, so
                            // the array indices stay dense from 0.
                            for (StackTraceElement item : stackTraceElements) {
                                if (item != null) {
                                    array.put(count, item.toString());
                                    count++;
                                }
                            }
                            output.put("ex_callStackSymbols", array);
                        }
                    }

                    AdReportEvent event = new AdReportEvent(AdUrlConfig.getInstance().getExceptionUrl2());
                    event.body = output.toString();
                    // Marked as not inner, so retries never get the "&rt=" suffix.
                    event.isInner = false;
                    doPingEventReport(event);
                } catch (Throwable ex) {
                    // failures while reporting an exception are ignored
                }
            }
        }
    }

    /**
     * Overridden only to add synchronized, so reads of the saved events share the monitor used by
     * the other send methods.
     */
    @Override
    protected synchronized Map<String, Integer> getAllEventsStrFromSp(String spName) {
        return super.getAllEventsStrFromSp(spName);
    }

    /**
     * Queues a code 1355 record into the main body, and it goes out with the next upload.
     */
    private void fillPingMMAError(String thirdPartyUrl) {
        SLog.d("SplashReporter", new StringBuilder().append("fillPingMMAError, thirdPartyUrl: ")
                .append(thirdPartyUrl).toString());
        fillDp3(1355, new String[]{"thirdpartyurl"}, new String[]{thirdPartyUrl});
    }

    /**
     * Moves the records parked under selectId into the main body in their original order, removes
     * the map entry even when it held nothing, and persists the result. An empty map or a blank
     * selectId does nothing and skips the wait.
     */
    private void doMergePreBody(String selectId) {
        SLog.d("SplashReporter", new StringBuilder().append("doMergePreBody, preBodyMap: ")
                .append(preBodyMap).append(", selectId: ").append(selectId).toString());

        if(!TadUtil.isEmpty(preBodyMap) && !TextUtils.isEmpty(selectId)) {
            try {
                bodyReady.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                SLog.e("SplashReporter", "mergePreBody wait error.", ex);
            }

            // Locks are always taken bodyLock first, then preBodyLock; fillIntoBody and
            // fillIntoPreBody each take only one of them, so no path nests them the other way.
            synchronized (bodyLock) {
                synchronized (preBodyLock) {
                    JSONArray preBody = preBodyMap.get(selectId);
                    SLog.d("SplashReporter", new StringBuilder().append("mergePreBody, prebody: ")
                            .append(preBody).toString());
                    if(preBody != null) {
                        for(int index = 0; index < preBody.length(); index++) {
                            try {
                                body.put(preBody.getJSONObject(index));
                            } catch (JSONException ex) {
                                // An entry that is not a JSON object is logged and skipped, and
                                // the rest of the merge continues.
                                SLog.e("SplashReporter", "mergePreBody getJSONObject error.", ex);
                            }
                        }
                    }
                    preBodyMap.remove(selectId);
                }
                saveBody(body.toString());
            }
        }
    }

    public void mergePreBody(String selectId) {
        SLog.d("SplashReporter", new StringBuilder().append("mergePreBody, selectId: ")
                .append(selectId).toString());
        // The merge runs on a worker because doMergePreBody may wait up to 10 seconds for the body
        // to load.
        this.schedule(new PreBodyMergeWorker(selectId), 0);
    }

    private class PreBodyMergeWorker implements Runnable {

        private String selectId;

        private PreBodyMergeWorker(String selectId) {
            this.selectId = selectId;
        }

        @Override
        public void run() {
            SLog.d("SplashReporter", new StringBuilder().append("PreBodyMergeWorker run, mSelectId: ")
                    .append(selectId).toString());
            doMergePreBody(selectId);
        }
    }
}
