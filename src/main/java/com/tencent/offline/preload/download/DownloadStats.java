/*
 * Holds the figures of one file download, which FileDownloadHelper fills: fetch and write times in
 * milliseconds, the saved byte count, and the same result code in both status and errorCode.
 */
package com.tencent.offline.preload.download;

public class DownloadStats {

    private int     status      = 0;
    private int     errorCode   = 0;
    private long    fetchTime   = 0;
    private long    writeTime   = 0;
    private long    size        = 0;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int code) {
        this.errorCode = code;
    }

    public long getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(long time) {
        fetchTime = time;
    }

    public long getWriteTime() {
        return writeTime;
    }

    public void setWriteTime(long time) {
        writeTime = time;
    }

    /**
     * Sum of both phases, for example 120 ms fetch plus 30 ms write gives 150.
     */
    public long getTotalTime() {
        return fetchTime + writeTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
