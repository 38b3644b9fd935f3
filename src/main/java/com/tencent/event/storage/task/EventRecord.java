/*
 * Plain holder for one event row with its id, content, status and send count; toString returns
 * only the content, which may be null.
 */
package com.tencent.event.storage.task;

/**
 * 简单的事件封装
 */
class EventRecord {
    /**
     * event status
     */
    int status;

    /**
     * event content
     */
    String content;

    /**
     * event id
     */
    long id;

    /**
     * send counter
     */
    int sendCount;

    public EventRecord(long id, String content, int sendStatus, int sendCounter) {
        this.id = id;
        this.content = content;
        this.status = sendStatus;
        this.sendCount = sendCounter;
    }

    @Override
    public String toString() {
        return content;
    }
}
