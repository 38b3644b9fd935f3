/*
 * Mutable state of one tracking session: startNewSession creates it, then updateSession and
 * AppPauseTask change it in place before each serialization into a SessionEvent. startTime,
 * resumeTime, pauseTime and updateTime are millisecond timestamps, while pageDuration,
 * totalDuration, idleSeconds and endTime hold whole seconds derived from their differences.
 */
package com.tencent.analytics.session.tracker;

public class SessionInfo {

    private long startTime = 0;
    private long resumeTime = 0;
    private long pauseTime = 0;
    private long rootId;
    private long sessionId;
    private int pageCount;
    private int sessionState;
    private long updateTime = 0;
    /**
     * Accumulated across foreground stretches by AppPauseTask and reset to 0 only by
     * startNewSession.
     */
    private long pageDuration = 0;
    /**
     * Covers only the latest stretch: AppPauseTask overwrites it and updateSession resets it to 0.
     */
    private long totalDuration = 0;
    /**
     * Seconds idle between the previous app pause and this session's start; stays 0 when no pause
     * came earlier.
     */
    private long idleSeconds;
    private long endTime;

    public long getSessionId() {

        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getRootId() {
        return rootId;
    }

    public void setRootId(long rootId) {
        this.rootId = rootId;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getSessionState() {
        return sessionState;
    }

    public void setSessionState(int sessionState) {
        this.sessionState = sessionState;
    }

    public long getPageDuration() {
        return pageDuration;
    }

    /**
     * Takes an int although the field is long, so AppPauseTask casts its accumulated seconds
     * before storing them.
     */
    public void setPageDuration(int pageDuration) {
        this.pageDuration = pageDuration;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getIdleSeconds() {
        return idleSeconds;
    }

    public void setIdleSeconds(long idleSeconds) {
        this.idleSeconds = idleSeconds;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getResumeTime() {
        return resumeTime;
    }

    public void setResumeTime(long resumeTime) {
        this.resumeTime = resumeTime;
    }

    public long getPauseTime() {
        return pauseTime;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
