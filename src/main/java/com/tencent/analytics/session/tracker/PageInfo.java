/*
 * Describes one page view built by SessionTracker.onPageBegin: the activity name, start time, a
 * 1-based index within the session, the previously current page and, as referrer, the last resumed
 * activity. Referrer and previous page stay empty strings when unset.
 */
package com.tencent.analytics.session.tracker;

public class PageInfo {

    private String name = "";
    private long startTime = 0;
    private long durationMs = 0;
    private int pageIndex;
    private String referrer = "";
    private String previousPage = "";

    public PageInfo(String activityName) {
        this.name = activityName;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(String previousPage) {
        this.previousPage = previousPage;
    }
}
