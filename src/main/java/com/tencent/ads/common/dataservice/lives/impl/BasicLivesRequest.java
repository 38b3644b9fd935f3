/*
 * Describes an HTTP GET for ad data whose query string, headers, timeouts and response type are
 * derived from the ad type number and AdConfig. The constructor fixes the headers and response
 * type. Setters store params, cache type, monitor, request id, flags and injector, which the
 * LivesRequest getters return unchanged. url() returns only a query string starting with
 * "adtype=", not a full address. totalTimeout and timeout give an overall limit and a
 * per-connection limit in milliseconds.
 */
package com.tencent.ads.common.dataservice.lives.impl;

import android.text.TextUtils;

import com.tencent.ads.common.dataservice.http.impl.BasicHttpRequest;
import com.tencent.ads.common.dataservice.lives.AsyncInjector;
import com.tencent.ads.common.dataservice.lives.CacheType;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdMonitor;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BasicLivesRequest extends BasicHttpRequest implements
        LivesRequest {
    private static final String TAG = BasicLivesRequest.class.getSimpleName();

    private Map<String, String> params;
    private AdMonitor monitor;
    private int adType;
    private String respType;
    private CacheType cacheType;
    private String requestId;
    private boolean isOffline;
    private boolean isContinuePlay;
    private boolean isLoadByJce;
    private AsyncInjector injector;

    public BasicLivesRequest(int adType) {
        // There is no address, the method is GET and there is no body. The headers are computed
        // from adType before the fields are assigned, which is why makeHeaders is static. Caching
        // starts disabled.
        super(null, "GET", null, makeHeaders(adType));
        this.adType = adType;
        cacheType = CacheType.DISABLED;
        respType = makeRespType(adType);
    }

    public void setParams(Map<String, String> params) {
        // Writes resp_type into the caller's own map, so params must be non-null and mutable.
        params.put("resp_type", makeRespType(adType));
        this.params = params;
    }

    public void setCacheType(CacheType cacheType) {
        this.cacheType = cacheType;
    }

    public void setMonitor(AdMonitor monitor) {
        this.monitor = monitor;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public void setContinuePlay(boolean isContinuePlay) {
        this.isContinuePlay = isContinuePlay;
    }

    public void setLoadByJce(boolean isLoadByJce) {
        this.isLoadByJce = isLoadByJce;
    }

    public void setAsyncInjector(AsyncInjector injector) {
        this.injector = injector;
    }

    @Override
    public String url() {
        // An absent key leaves its value null, and StringBuilder then appends the text "null", as
        // in "&vid=null".
        String vid = null, cid = null, previd = null;
        if (params != null) {
            vid = params.get("vid");
            cid = params.get("coverid");
            previd = params.get("previd");
        }
        String url = null;
        // Ad type 9 leaves out cid. Ad type 10 sends only adtype and sdkversion, giving
        // "adtype=10&sdkversion=" followed by the SDK version. Every other type sends vid, cid and
        // previd.
        if (adType == 9) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("adtype=")
                    .append(adType).append("&vid=").append(vid)
                    .append("&previd=").append(previd).append("&sdkversion=")
                    .append(SystemUtil.getSdkVersion());
            StringOptimizer.recycleStringBuilder(builder);
            url = builder.toString();
        } else if (adType() == 10) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("adtype=")
                    .append(adType).append("&sdkversion=")
                    .append(SystemUtil.getSdkVersion());
            StringOptimizer.recycleStringBuilder(builder);
            url = builder.toString();
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("adtype=")
                    .append(adType).append("&vid=").append(vid)
                    .append("&cid=").append(cid).append("&previd=")
                    .append(previd).append("&sdkversion=")
                    .append(SystemUtil.getSdkVersion());
            StringOptimizer.recycleStringBuilder(builder);
            url = builder.toString();
        }
        return url;
    }

    @Override
    public int adType() {
        return adType;
    }

    @Override
    public CacheType cacheType() {
        return cacheType;
    }

    @Override
    public String adTypeString() {
        return Utils.getAdType(adType());
    }

    @Override
    public AdMonitor monitor() {
        return monitor;
    }

    @Override
    public Map<String, String> params() {
        return params;
    }

    @Override
    public String requestId() {
        return requestId;
    }

    @Override
    public int totalTimeout() {
        int timeout;
        // Configured timeouts are in seconds and are multiplied by 1000 here. Offline requests
        // ignore the per-type rule.
        if (isOffline()) {// 离线缓存超时
            timeout = AdConfig.getInstance().getCacheVideoTimeout() * 1000;
        } else {
            // 按adtype配置超时，以s为单位
            // eg:w,4;v,1.5
            float tempTimeout = getTotalTimeoutByAdtype();
            // A rule value of 1.5 gives 1500 ms. If no entry matches or parsing fails, the 0
            // result falls back to the global total timeout.
            if (tempTimeout > 0) {
                timeout = (int) (tempTimeout * 1000);
            } else {
                timeout = AdConfig.getInstance().getTotalTimeout() * 1000;
            }
        }
        return timeout;
    }

    // 支持total timeout配合adtype进行配置
    private float getTotalTimeoutByAdtype() {
        String totalTimeoutRule = AdConfig.getInstance().getTotalTimeoutRule();
        float timeout = 0f;

        if (!TextUtils.isEmpty(totalTimeoutRule)) {
            String[] parts = totalTimeoutRule.split(";");
            if (parts.length != 0) {
                try {
                    String adType = adTypeString();
                    for (String timeoutSetting : parts) {
                        String[] timeoutSettingParams = timeoutSetting
                                .split(",");
                        if (timeoutSettingParams.length == 2
                                && timeoutSettingParams[0].startsWith(adType)) {
                            timeout = Float.valueOf(timeoutSettingParams[1]);
                            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                    .append("getTotalTimeoutByAdtype success (")
                                    .append(adType).append("), return ")
                                    .append(timeout).append("s");
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.d(TAG, builder.toString());
                            break;
                        }
                    }
                } catch (Throwable t) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("getTotalTimeoutByAdtype fail (")
                            .append(adType).append("), return 0");
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.w(TAG, builder.toString());
                    timeout = 0f;
                }
            }
        }

        return timeout;
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    @Override
    public boolean isContinuePlay() {
        return isContinuePlay;
    }

    @Override
    public AsyncInjector asyncInjector() {
        return injector;
    }

    @Override
    public String responseType() {
        return respType;
    }

    @Override
    public boolean isLoadByJce() {
        return isLoadByJce;
    }

    /**
     * User-Agent copies the http.agent system property. If that property is null, the text "null"
     * is sent. Accept becomes "application/json" or "application/xml", matching makeRespType.
     */
    private static List<NameValuePair> makeHeaders(int adType) {
        List<NameValuePair> headers = new ArrayList<NameValuePair>();
        StringBuilder agentBuilder = StringOptimizer
                .obtainStringBuilder()
                .append(System.getProperty("http.agent"))
                .append("");
        StringOptimizer.recycleStringBuilder(agentBuilder);
        String tmp = agentBuilder.toString();
        headers.add(new BasicNameValuePair("User-Agent", tmp));

        StringBuilder acceptBuilder = StringOptimizer.obtainStringBuilder().append("application/")
                .append(makeRespType(adType));
        StringOptimizer.recycleStringBuilder(acceptBuilder);
        tmp = acceptBuilder.toString();
        headers.add(new BasicNameValuePair("Accept", tmp));
        return headers;
    }

    private static String makeRespType(int adType) {
        String respType;
        // Ad types 9, 10 and 15 are always json.
        if (adType == 9
                || adType == 10
                || adType == 15) {
            respType = "json";
        } else {
            String configAdType = AdConfig.getInstance()
                    .getAdTypeListOfResponseTypeXml();
            boolean isXml = false;
            if (!TextUtils.isEmpty(configAdType)) {
                String thisAdType = Utils.getAdType(adType);
                // Unlike the timeout rule's prefix test, this needs an exact match of adTypeString
                // against one comma-separated config entry. Any other type falls back to json.
                for (String type : configAdType.split(",")) {
                    if (type != null && type.equals(thisAdType)) {
                        isXml = true;
                        break;
                    }
                }
            }
            if (isXml) {
                respType = "xml";
            } else {
                respType = "json";
            }
        }
        return respType;
    }

    @Override
    public int timeout() { // ms
        // The int cast drops any fraction of the configured per-request seconds. The value is
        // raised to at least 4, then tripled on 3G. For example, a config of 2 on 3G becomes 4,
        // then 12, then 12000 ms.
        int perTimeout = (int) AdConfig.getInstance().getPerTimeout();
        if (perTimeout < 4) {
            perTimeout = 4;
        }
        if (SystemUtil.is3G()) { // 3g连接，乘以系数3
            perTimeout *= 3;
        }
        perTimeout = perTimeout * 1000; // 转换成ms
        return perTimeout;
    }

    @Override
    public String toString() {
        // Combines the ad type name, response type and the query string from url() into one line
        // for logs.
        StringBuilder b = new StringBuilder();
        b.append("adType:").append(adTypeString()).append(',');
        b.append(" respType:").append(respType).append(',');
        b.append(" url:").append(',');
        b.append(url());
        return b.toString();
    }
}
