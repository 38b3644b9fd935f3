package com.tencent.qqlive.qadreport.adaction.baseaction;

/**
 * Stand-in (the ad SDK's action-handler event, missing from the tree): an event id and its message,
 * as QAdActionHandler.sendEvent hands them to the listener.
 */
public class ActionHandlerEvent {
    private final int id;
    private final Object message;

    private ActionHandlerEvent(int id, Object message) {
        this.id = id;
        this.message = message;
    }

    public static ActionHandlerEvent makeEvent(int id, Object message) {
        return new ActionHandlerEvent(id, message);
    }

    public int getId() {
        return id;
    }

    public Object getMessage() {
        return message;
    }
}
