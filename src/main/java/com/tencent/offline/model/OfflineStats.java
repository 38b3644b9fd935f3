/*
 * Mutable record of one cache entry's statistics: start and end times, total size, expiry time,
 * load and error counts, last access time, cacheKey and url. It only stores values and computes no
 * durations or counts itself.
 */
package com.tencent.offline.model;

public class OfflineStats {
    private long startTime = 0;
    private long endTime = 0;
    private long totalSize = 0;
    private long expiryTime = 0;
    /**
     * The counts are replaced wholesale through setters, so a caller that increments one must read
     * it, add to it and write it back.
     */
    private int loadCount = 0;
    private int errorCount = 0;
    private long lastAccess = 0;
    /**
     * The strings start empty rather than null, so callers can compare them without a null check.
     */
    private String cacheKey = "";
    private String url = "";

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public long getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(long lastAccess) {
        this.lastAccess = lastAccess;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
