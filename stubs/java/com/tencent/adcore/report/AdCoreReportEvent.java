package com.tencent.adcore.report;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Written from its callers (the ad core SDK's ping event, missing from the tree): one report to send to a url,
 * with an optional body (posted, gzipped if asked) and the count of failed sends; kept across restarts as the
 * string of {@link #toPersistence} (a plain url, or JSON with url, body and gzip) and read back by
 * {@link #fromString}.
 */
public class AdCoreReportEvent {
    public String url;
    public String body;
    public boolean useGzip;
    public int failedCount;

    public AdCoreReportEvent(String url) {
        this.url = url;
    }

    public String toPersistence() {
        if (TextUtils.isEmpty(body) && !useGzip) {
            return url;
        }
        try {
            return new JSONObject().put("url", url).put("body", body).put("gzip", useGzip ? 1 : 0).toString();
        } catch (Exception e) {
            return url;
        }
    }

    /** The event a string of {@link #toPersistence} stands for, or null. */
    public static AdCoreReportEvent fromString(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (!content.startsWith("{")) {
            return new AdCoreReportEvent(content);
        }
        try {
            JSONObject json = new JSONObject(content);
            AdCoreReportEvent event = new AdCoreReportEvent(json.getString("url"));
            event.body = json.optString("body", null);
            event.useGzip = json.optInt("gzip") == 1;
            return event;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return toPersistence();
    }
}
