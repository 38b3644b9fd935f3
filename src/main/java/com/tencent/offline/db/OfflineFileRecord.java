/*
 * Holds one row of tb_offline_file: head, cacheKey, path, hashCode text and size, with the strings
 * starting empty and size at 0. OfflineDbManager matches records on cacheKey, which the table
 * keeps unique, and copies every field to and from columns.
 */
package com.tencent.offline.db;

public class OfflineFileRecord {
    private String head = "";
    private String cacheKey = "";
    private String path = "";
    private String hashCode = "";
    private long size;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
