package com.tencent.qqlive.qadreport.universal.base.event;

public interface EventListener<Event> {
    void onEvent(Event event);
}
