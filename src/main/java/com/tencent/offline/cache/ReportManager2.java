/*
 * Builds JSON report payloads and posts them asynchronously for three events: cache cleanup,
 * per-page H5 stats, and per-module prefetch results. Each report starts from buildBaseParams,
 * which supplies device and app fields. Every item then goes through wrapEvent, which nests its
 * data object inside an event with a random id and a start time. The events are collected in the
 * "msgs" array, and sendReport posts the whole object. Errors while building are caught and
 * logged, and a failed post is only logged.
 */
package com.tencent.offline.cache;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.offline.model.ModuleInfo;
import com.tencent.offline.model.OfflineStats;
import com.tencent.O0000OOo.util.HttpUtils;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager2 {

    /**
     * Sends one cleanCache event whose params carry only the common fields that wrapEvent adds.
     */
    public static void reportCleanCache() {
        OfflineHost host = WebOfflineManager.getInstance().getHost();
        try {
            JSONObject params = buildBaseParams();
            JSONArray arrayEvent = new JSONArray();
            params.put("msgs", arrayEvent);

            JSONObject cleanCache = new JSONObject();

            JSONObject event = wrapEvent(cleanCache, host, "cleanCache");
            arrayEvent.put(event);

            sendReport(params, host);
        } catch (Exception e) {
            // Any JSON or host error while building is logged here, and nothing is sent.
            WebOfflineManager.getInstance().log(Log.ERROR, "ReportManager", e.toString());
        }
    }

    public static void reportH5Stats(List<OfflineStats> stats) {
        // A null or empty list sends nothing.
        if (stats == null || stats.isEmpty()) {
            return;
        }
        OfflineHost host = WebOfflineManager.getInstance().getHost();
        try {
            JSONObject params = buildBaseParams();
            JSONArray arrayEvent = new JSONArray();
            params.put("msgs", arrayEvent);

            for (OfflineStats module: stats
            ) {
                JSONObject h5stats = new JSONObject();
                // wrapEvent has already linked h5stats into the event. JSONObject keeps the
                // reference, so the fields put afterwards still end up in the payload.
                JSONObject h5ModuleEvent = wrapEvent(h5stats, host, "h5report");
                arrayEvent.put(h5ModuleEvent);
                h5stats.put("allTime", module.getStartTime());
                h5stats.put("otherTime", module.getEndTime());
                h5stats.put("readTime", module.getTotalSize());
                h5stats.put("netTime", module.getExpiryTime());
                h5stats.put("offline", module.getLoadCount());
                h5stats.put("cacheType", module.getErrorCount());
                h5stats.put("size", module.getLastAccess());
                // path and A102 carry the same URL-encoded cache key, while domain is parsed from
                // the raw key. If the key has no host, put with null leaves domain out.
                String encodeCacheKey = HttpUtils.urlEncode(module.getCacheKey());
                h5stats.put("path", encodeCacheKey);
                h5stats.put("A102", encodeCacheKey);
                h5stats.put("domain", Uri.parse(module.getCacheKey()).getHost());
                h5stats.put("refer", HttpUtils.urlEncode(module.getUrl()));
            }
            sendReport(params, host);


        } catch (Exception e) {
            WebOfflineManager.getInstance().log(Log.ERROR, "ReportManager", e.toString());
        }
    }

    public static void reportPreFetch(List<ModuleInfo> modules) {
        // A null or empty list sends nothing. Otherwise each module becomes one preFetchData event
        // in the same report.
        if (modules == null || modules.isEmpty() ) {
            return;
        }
        OfflineHost host = WebOfflineManager.getInstance().getHost();
        try {
            JSONObject params = buildBaseParams();

            JSONArray arrayEvent = new JSONArray();
            params.put("msgs", arrayEvent);

            for (ModuleInfo module: modules
                 ) {
                JSONObject preFetchData = new JSONObject();
                JSONObject preFetchEvent = wrapEvent(preFetchData, host, "preFetchData");
                arrayEvent.put(preFetchEvent);
                preFetchData.put("allTime", module.getTotalTime());
                preFetchData.put("writeTime", module.getWriteTime());
                preFetchData.put("netTime", module.getFetchTime());
                // isSuccess is true only when the status is 0.
                preFetchData.put("isSuccess", module.getStatus() == 0);
                preFetchData.put("errorCode", module.getErrorCode());
                preFetchData.put("size", module.getSize());
                preFetchData.put("config", HttpUtils.urlEncode(module.getHash()));
                preFetchData.put("configApp", module.getUrl());
                preFetchData.put("type", module.getVersion());
                String encodeName = HttpUtils.urlEncode(module.getName());
                // Uses the same path, A102 and domain scheme as reportH5Stats, but based on the
                // module name.
                preFetchData.put("path", encodeName);
                preFetchData.put("A102", encodeName);
                preFetchData.put("domain", Uri.parse(module.getName()).getHost());
            }
            sendReport(params, host);

        } catch (Exception e) {
            WebOfflineManager.getInstance().log(Log.ERROR, "ReportManager", e.toString());
        }
    }

    private static JSONObject buildBaseParams() throws JSONException {
        JSONObject params = new JSONObject();
        OfflineHost host = WebOfflineManager.getInstance().getHost();
        DisplayMetrics dm = host.getApplication().getResources().getDisplayMetrics();
        // Screen size as width*height, for example 1080*2340.
        StringBuilder builder = StringOptimizer.obtainStringBuilder( ).append(dm.widthPixels).append("*").append(dm.heightPixels);
        StringOptimizer.recycleStringBuilder(builder);
        String pixel = builder.toString();
        // initTime is the build time in milliseconds, stored as a string.
        Long now = System.currentTimeMillis();
        params.put("deviceId", host.getUserAgent());
        params.put("appkey", "YOUR_APP_KEY");
        params.put("versionCode", host.getAppVersion());
        params.put("initTime", now.toString());
        params.put("channelID", "dorlevelApp");
        params.put("sdkVersion", "3.0.4");
        params.put("pixel", pixel);
        params.put("language", "zh-CN");
        return params;
    }

    /**
     * Builds the structure {type, data:{id, start, pages, status, duration, events:[{id, name,
     * params: data, start, count}]}}. It uses a fresh randomId and the same start time in both
     * places. It then adds user_id, os, A99, A100 and openid to data, replacing any keys of those
     * names that were already there.
     */
    private static JSONObject wrapEvent(JSONObject data, OfflineHost host, String name) throws JSONException {

        JSONObject event = new JSONObject();
        event.put("type", 2);

        JSONObject moduleData = new JSONObject();
        event.put("data", moduleData);
        moduleData.put("id", randomId());

        Long start = System.currentTimeMillis();

        moduleData.put("start", start);
        moduleData.put("pages", new JSONArray());
        moduleData.put("status", 2);
        moduleData.put("duration", 0);

        JSONArray eventArray = new JSONArray();
        JSONObject arrayEvent = new JSONObject();
        moduleData.put("events", eventArray);
        eventArray.put(arrayEvent);
        arrayEvent.put("id", name);
        arrayEvent.put("name", name);
        arrayEvent.put("params", data);
        arrayEvent.put("start", start);
        arrayEvent.put("count", 1);


        data.put("user_id", host.getAppName());
        data.put("os", "android");
        data.put("A99", "Y");
        data.put("A100", 33);
        data.put("openid", host.getAppName());
        return event;
    }

    private static void sendReport(JSONObject params, OfflineHost host) {
        // Posts the JSON text as bytes, with the process name as User-Agent. The outcome is only
        // logged and a failed report is not retried.
        HttpUtils.postAsync("https://report-gateway.example/release/beacon-report",
                new Headers.Builder()
                        .add("Content-Type", "application/json")
                        .add("User-Agent", host.getProcessName())
                        .build(),
                params.toString().getBytes(),
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("report preload onFailure").append(e.toString());
                        StringOptimizer.recycleStringBuilder(builder);
                        WebOfflineManager.getInstance().log(Log.ERROR, "ReportManager", builder.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("report preload complete code is ").append(response.code());
                        StringOptimizer.recycleStringBuilder(builder);
                        WebOfflineManager.getInstance().log(Log.INFO, "ReportManager", builder.toString());
                        // Closing the response releases it. Its body is never read.
                        response.close();
                    }
                }
        );
    }

    /**
     * The lowercase hex digits that randomId draws from.
     */
    private static char[] HEX_CHARS = {'0', '1', '2', '3',
            '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Returns 45 characters, each drawn independently from HEX_CHARS with a new Random for every
     * call. Nothing checks the ids for uniqueness.
     */
    private static String randomId() {
        StringBuilder id = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 45; i++) {
            id.append(HEX_CHARS[random.nextInt(HEX_CHARS.length)]);
        }
        return id.toString();
    }
}
