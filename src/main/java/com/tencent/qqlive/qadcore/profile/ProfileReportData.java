package com.tencent.qqlive.qadcore.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * What one landing-page visit measured for the profile (preload) report: the ad, load and stay
 * times, how many preloaded resources were hit or missed and their IO cost, and the page's
 * first-contentful-paint and load-end values. The *Step methods give times in whole seconds.
 */
public class ProfileReportData {
    public String adType = "";
    public String oid = "";
    public String creativeId = "";
    public String clickId = "";
    public String adReportKey = "";
    public String adReportParams = "";
    public String loadCost = "";
    public String stayDuration = "";
    public int isPreload;
    public int mappingTotalCount;
    public int resTotalCount;
    public int resHitCount;
    public int resMissCount;
    public long resHitCost;
    public int resMd5NotMatchCount;
    public int resRequestFailCount;
    public long preloadToOpenLandingDuration;
    public int webViewCoreType;
    public String fcp = "";
    public String loadEventEnd = "";
    public final List<Long> resHitIoCost = new ArrayList<>();
    private long pageCost = -1;

    public synchronized void addResHitIoCost(long cost) {
        resHitIoCost.add(cost);
    }

    public void setPageCost(long pageCost) {
        this.pageCost = pageCost;
    }

    public void setFcp(String fcp) {
        this.fcp = fcp != null ? fcp : "";
    }

    public void setLoadEventEnd(String loadEventEnd) {
        this.loadEventEnd = loadEventEnd != null ? loadEventEnd : "";
    }

    public String pageFinishSteps() {
        return pageCost < 0 ? "" : String.valueOf(pageCost / 1000);
    }

    public String fcpStep() {
        return toStep(fcp);
    }

    public String loadEventEndStep() {
        return toStep(loadEventEnd);
    }

    /** A millisecond value (as the page's script returns it) in whole seconds; "" when not a number. */
    private static String toStep(String millis) {
        try {
            return String.valueOf((long) (Double.parseDouble(millis.replace("\"", "")) / 1000));
        } catch (Exception e) {
            return "";
        }
    }
}
