/*
 * The mutable in-memory form of one events row. eventId, content, status, sendCount and timestamp
 * come from the constructor, while index and rowId start at -1 and are set later. content,
 * eventId, index and status are volatile, so a write on one thread is seen by reads on other
 * threads; sendCount, timestamp and rowId are not volatile.
 */
package com.tencent.O00000oo.O000000o.storage;

public class EventRecord {
    private volatile String content;
    /**
     * A value of -1 means there is no database id. RecoverSendingTask then looks up the real id in
     * the owner's caches, using index as the key.
     */
    private volatile long eventId = -1;
    private int sendCount = 0;
    private long timestamp;
    private volatile int index = -1;
    private volatile int status;
    private long rowId = -1;

    public EventRecord(long eventId, String content, int status, int sendCount, long timestamp) {
        this.eventId = eventId;
        this.content = content;
        this.status = status;
        this.sendCount = sendCount;
        this.timestamp = timestamp;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getEventId() {
        return eventId;
    }

    public void setContent(String param) {
        this.content = param;
    }


    public int getStatus() {
        return status;
    }


    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }


    public int getSendCount() {
        return sendCount;
    }


    public void setSendCount(int count) {
        sendCount = count;
    }


    public long getTimestamp() {
        return timestamp;
    }

    public void setRowId(long id) {
        rowId = id;
    }

    public long getRowId() {
        return rowId;
    }

    /**
     * Returns the content alone, so a record with null content prints as null.
     */
    @Override
    public String toString() {
        return content;
    }

}
