package com.tencent.qqlive.qadcore.event;

/**
 * Sends ad events to the registered listeners.
 */
public interface IEventHandler {
    void register(IQAdEvent listener);

    void unRegister(IQAdEvent listener);

    void sendEvent(int msg, IQAdEventObject obj);
}
