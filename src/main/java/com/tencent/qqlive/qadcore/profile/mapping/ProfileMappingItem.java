package com.tencent.qqlive.qadcore.profile.mapping;

import java.io.File;
import java.util.Map;

/**
 * One resource of a profile mapping and the state of its preload. Items sort by priority, the
 * smaller value first.
 */
public class ProfileMappingItem implements Comparable<ProfileMappingItem> {
    private String url;
    private String mimeType;
    private int priority;
    private long resourceSize;
    private String resourceType;
    private Map<String, String> headers;
    private String md5;
    /** where the resource is (to be) cached */
    private File cacheFile;
    /** download time in milliseconds */
    private long cost;
    /** error code of the last download, 0 when none */
    private int error;

    @Override
    public int compareTo(ProfileMappingItem other) {
        return Integer.compare(priority, other.priority);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(long resourceSize) {
        this.resourceSize = resourceSize;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public void setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    public long getCost() {
        return cost;
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
