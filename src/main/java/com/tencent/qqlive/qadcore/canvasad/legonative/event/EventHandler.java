package com.tencent.qqlive.qadcore.canvasad.legonative.event;

/** Receives the page's events from its EventController; true consumes the event. */
public interface EventHandler {
    boolean onEvent(EventMessage event);
}
