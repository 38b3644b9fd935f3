/*
 * Builds splash ad report events and converts them to and from a stored string form. ofOrder and
 * ofOrderAction read an endpoint from AdUrlConfig and return null unless it is an http URL. They
 * URL-encode order fields plus channel, platform and user data into a query string, which is
 * appended to the URL or, when isParamsInUrl is false, sent as the body. Both mark the event as
 * inner. toPersistence writes url, body, oid and integer flags as JSON, and parse reads that JSON,
 * or a bare http URL, back.
 */
package com.tencent.tads.report;

import android.text.TextUtils;

import com.tencent.adcore.report.AdCoreReportEvent;
import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.SLog;
import com.tencent.tads.data.TadOrder;
import com.tencent.tads.manager.AdUrlConfig;
import com.tencent.tads.splash.SplashState;
import com.tencent.tads.util.SplashParam;
import com.tencent.tads.util.TadUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReportEvent extends AdCoreReportEvent {

    /**
     * Order id carried through the persisted JSON; the builders here do not set it.
     */
    public String oid;
    public boolean isInner = false;

    /**
     * Written as an int. Unlike the flags, parse reads it with optInt, which gives 0 instead of
     * throwing for a non-numeric value.
     */
    public int eventType = 0;

    public AdReportEvent(String url) {
        super(url);
    }

    // Accepts either a plain http url or a persisted JSON form (see toPersistence).
    public static AdReportEvent parse(String content) {
        AdReportEvent ret = null;
        // Null or empty input returns null.
        boolean flag = !TextUtils.isEmpty(content);
        if (flag) {
            // A bare http URL becomes an event with default flags and no body.
            if (TadUtil.isHttpUrl(content)) {
                ret = new AdReportEvent(content);
            } else {
                try {
                    JSONObject ext = new JSONObject(content);
                    // JSON without a url key yields null.
                    if (ext.has("url")) {
                        String url = ext.getString("url");
                        AdReportEvent event = new AdReportEvent(url);
                        if (ext.has("body")) {
                            event.body = ext.getString("body");
                        }
                        if (ext.has("oid")) {
                            event.oid = ext.getString("oid");
                        }
                        if (ext.has("isInner")) {
                            // Flags are stored as integers, where 1 means true and any other
                            // number means false; isInner 1 with gzip 0 gives isInner true and
                            // useGzip false.
                            event.isInner = ext.getInt("isInner") == 1;
                        }
                        if (ext.has("gzip")) {
                            event.useGzip = ext.getInt("gzip") == 1;
                        }
                        if (ext.has("eventType")) {
                            event.eventType = ext.optInt("eventType");
                        }
                        ret = event;
                    }
                } catch (Throwable t) {
                    SLog.e(t.getLocalizedMessage());
                }
            }

        }
        return ret;
    }

    /**
     * Produces key=value pairs joined by &, each value passed through TadUtil.toUrlEncoded, with
     * data last and no trailing &; order must be non-null. Keys do not match field names: oid
     * comes from title, cid from subtitle, soid from adId, and so on.
     */
    private static StringBuilder buildParams(TadOrder order, String url) {

        StringBuilder builder = new StringBuilder();
        builder.append("oid")
                .append("=").append(TadUtil.toUrlEncoded(order.title)).append("&");
        builder.append("cid")
                .append("=").append(TadUtil.toUrlEncoded(order.subtitle)).append("&");
        builder.append("channel")
                .append("=").append(TadUtil.toUrlEncoded(order.pageTitle)).append("&");
        builder.append("loc")
                .append("=").append(TadUtil.toUrlEncoded(order.pageUrl)).append("&");
        builder.append("soid")
                .append("=").append(TadUtil.toUrlEncoded(order.adId)).append("&");
        builder.append("loid")
                .append("=").append(TadUtil.toUrlEncoded(order.pageIndex)).append("&");
        builder.append("pvLimit")
                .append("=").append(TadUtil.toUrlEncoded(order.sortIndex)).append("&");
        builder.append("pvFcs")
                .append("=").append(TadUtil.toUrlEncoded(order.maxCount)).append("&");
        builder.append("index")
                .append("=").append(TadUtil.toUrlEncoded(order.pageType)).append("&");
        builder.append("seq")
                .append("=").append(TadUtil.toUrlEncoded(order.pageVersion)).append("&");
        builder.append("server_data")
                .append("=").append(TadUtil.toUrlEncoded(order.pageKey)).append("&");
        builder.append("click_data")
                .append("=").append(TadUtil.toUrlEncoded(order.extraUrl)).append("&");
        builder.append("chid")
                .append("=").append(TadUtil.toUrlEncoded(AdCoreSetting.getChid())).append("&");
        builder.append("appversion")
                .append("=").append(TadUtil.toUrlEncoded("190118")).append("&");
        builder.append("pf")
                .append("=").append(TadUtil.toUrlEncoded(SplashParam.pf)).append("&");
        builder.append("dtype")
                .append("=").append(TadUtil.toUrlEncoded("3")).append("&");
        builder.append("splash_fst")
                .append("=").append(TadUtil.toUrlEncoded(order.isFirstSplash ? 1 : 0)).append("&");
        builder.append("calltype")
                .append("=").append(TadUtil.toUrlEncoded(SplashState.isLoaded() ? 1 : 0)).append("&");
        builder.append("callfrom")
                .append("=").append(TadUtil.toUrlEncoded(SplashState.getProgress())).append("&");
        builder.append("data").append("=").append(TadUtil.toUrlEncoded(TadUtil.readUserData()));

        // In URL mode the endpoint is prefixed to the pairs, with & inserted first unless the
        // endpoint already ends in ? or &. So x?a=1 becomes x?a=1&oid=..., while x? becomes
        // x?oid=....
        if (AdUrlConfig.getInstance().isParamsInUrl()) {
            if (!url.endsWith("&") && !url.endsWith("?")) {
                // The & is inserted before the URL so that the second insert at index 0 puts the
                // URL ahead of it.
                builder.insert(0, "&");
            }
            builder.insert(0, url);
        }

        return builder;
    }

    /**
     * Returns null for a null order, or when the report URL from SplashConfig's click URL is not
     * http.
     */
    public static AdReportEvent ofOrder(TadOrder order) {
        AdReportEvent event = null;
        if (order != null) {
            String param = AdUrlConfig.getInstance().getReportUrl();

            boolean flag = TadUtil.isHttpUrl(param);
            if (flag) {
                // In URL mode buildParams has already joined the URL, so the whole builder becomes
                // the event URL. Otherwise the bare endpoint is the URL and the pairs become the
                // body.
                StringBuilder params = buildParams(order, param);
                flag = AdUrlConfig.getInstance().isParamsInUrl();
                if (flag) {
                    param = params.toString();
                    event = new AdReportEvent(param);
                } else {
                    event = new AdReportEvent(param);
                    param = params.toString();
                    event.body = param;
                }

                event.isInner = true;
            }
        }
        return event;
    }

    /**
     * Reports an action against an order through the mind URL, with the same null rules as
     * ofOrder.
     */
    public static AdReportEvent ofOrderAction(TadOrder order, String actionId) {
        AdReportEvent event = null;
        if (order != null) {
            String param = AdUrlConfig.getInstance().getMindUrl2();

            boolean flag = TadUtil.isHttpUrl(param);
            if (flag) {
                // Uses the same encoding as buildParams but a shorter set of keys: oid through
                // loid, then actid and the fixed and user-data keys, without the pv, index, seq,
                // server, click and splash-state keys. mid repeats order.title.
                StringBuilder builder = new StringBuilder();
                builder.append("oid")
                        .append("=").append(TadUtil.toUrlEncoded(order.title)).append("&");
                builder.append("cid")
                        .append("=").append(TadUtil.toUrlEncoded(order.subtitle)).append("&");
                builder.append("channel")
                        .append("=").append(TadUtil.toUrlEncoded(order.pageTitle)).append("&");
                builder.append("loc")
                        .append("=").append(TadUtil.toUrlEncoded(order.pageUrl)).append("&");
                builder.append("soid")
                        .append("=").append(TadUtil.toUrlEncoded(order.adId)).append("&");
                builder.append("loid")
                        .append("=").append(TadUtil.toUrlEncoded(order.pageIndex)).append("&");

                builder.append("actid")
                        .append("=").append(TadUtil.toUrlEncoded(actionId)).append("&");
                builder.append("chid")
                        .append("=").append(TadUtil.toUrlEncoded(AdCoreSetting.getChid())).append("&");
                builder.append("appversion")
                        .append("=").append(TadUtil.toUrlEncoded("190118")).append("&");
                builder.append("pf")
                        .append("=").append(TadUtil.toUrlEncoded(SplashParam.pf)).append("&");
                builder.append("dtype")
                        .append("=").append(TadUtil.toUrlEncoded("3")).append("&");
                builder.append("mid")
                        .append("=").append(TadUtil.toUrlEncoded(order.title)).append("&");
                builder.append("data").append("=").append(TadUtil.toUrlEncoded(TadUtil.readUserData()));

                flag = AdUrlConfig.getInstance().isParamsInUrl();
                if (flag) {
                    // Same join rule as buildParams: & is added unless the mind URL already ends
                    // in ? or &.
                    if (!param.endsWith("&") && !param.endsWith("?")) {
                        builder.insert(0, "&");
                    }
                    builder.insert(0, param);
                    event = new AdReportEvent(builder.toString());
                } else {
                    event = new AdReportEvent(param);
                    param = builder.toString();
                    event.body = param;
                }
                event.isInner = true;
            }
        }
        return event;
    }

    @Override
    public String toPersistence() {
        JSONObject jsObject = new JSONObject();
        String str = "";
        try {

            // Flags are written as 1 or 0 so that parse can read them back with getInt.
            if (this.isInner) {
                jsObject.put("isInner", 1);
            } else {
                jsObject.put("isInner", 0);
            }
            // An empty url, body or oid is left out, while eventType is always written, even when
            // it is 0.
            boolean isEmpty = TextUtils.isEmpty(this.url);
            if (!isEmpty) {
                jsObject.put("url", this.url);
            }
            isEmpty = TextUtils.isEmpty(this.body);
            if (!isEmpty) {
                jsObject.put("body", this.body);
            }
            isEmpty = TextUtils.isEmpty(this.oid);
            if (!isEmpty) {
                jsObject.put("oid", this.oid);
            }
            if (this.useGzip) {
                jsObject.put("gzip", 1);
            } else {
                jsObject.put("gzip", 0);
            }

            jsObject.put("eventType", this.eventType);

            // On a JSONException the method returns an empty string rather than partial JSON.
            str = jsObject.toString();
        } catch (JSONException ignored) {
        }
        return str;
    }
}
