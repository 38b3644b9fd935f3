package com.tencent.crashreport.event;

/** The kind of an analytics event, sent as its "et" value. */
public enum EventCategory {
    PAGE_VIEW(1),
    SESSION_ENV(2),
    ERROR(3),
    CUSTOM(1000);

    private final int value;

    EventCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
