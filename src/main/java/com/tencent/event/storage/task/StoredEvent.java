/*
 * Mutable model of one stored event row. Id and timestamp are fixed at construction and have no
 * setters, while content, status and send count can change afterwards. A separate send state and
 * an extra string are also set later. Content can be cleared with setContent(null), as
 * SendStoredEventJob does after serializing it.
 */
package com.tencent.event.storage.task;

import android.text.TextUtils;

public class StoredEvent {

    public StoredEvent(long eventId, String content, int status, int sendCount, long timestamp) {
        this.eventId = eventId;
        this.content = content;
        this.status = status;
        this.sendCount = sendCount;
        this.timestamp = timestamp;
    }

    /**
     * 发送状态
     */
    private int sendState = 0;

    /**
     * The send state starts at 0 and is separate from status; only setSendState changes it.
     */
    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    /**
     * event id
     */
    private long eventId;
    /**
     * event content
     */
    private String content;

    /**
     * event status
     */
    private int status;

    /**
     * send count
     */
    private int sendCount = 0;

    /**
     * event timestamp
     */
    private long timestamp;

    /**
     * 扩展信息，只接受非空值
     */
    private String extra="";

    public long getEventId() {
        return eventId;
    }

    public String getContent() {
        return content;
    }


    /**
     * Null is accepted and simply drops the stored text.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setExtra(String extra) {
        // Null or empty values are ignored, so extra keeps its previous value and never becomes
        // null; it starts as the empty string.
        if(!TextUtils.isEmpty(extra)) this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
