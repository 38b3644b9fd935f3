package com.tencent.qqlive.qadcore.event;

/**
 * Receives ad events sent through an IEventHandler.
 */
public interface IQAdEvent {
    void onEvent(int msg, IQAdEventObject obj);
}
