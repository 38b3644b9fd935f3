/*
 * Fans out integer-coded ad events through a ListenerMgr: sendEvent calls onEvent(msg, obj) on
 * each registered IQAdEvent listener. After release drops every registration, events reach no
 * listener until new ones register.
 */
package com.tencent.qqlive.qadcore.event;

import com.tencent.qqlive.utils.ListenerMgr;

public class QAdEventManager implements IEventHandler {

    private ListenerMgr<IQAdEvent> mEventList = new ListenerMgr<IQAdEvent>();

    @Override
    public void register(IQAdEvent listener) {
        mEventList.register(listener);
    }

    @Override
    public void unRegister(IQAdEvent listener) {
        mEventList.unregister(listener);
    }

    @Override
    public void sendEvent(final int msg, final IQAdEventObject obj) {
        mEventList.startNotify(new ListenerMgr.INotifyCallback<IQAdEvent>() {
            @Override
            public void onNotify(IQAdEvent listener) {
                listener.onEvent(msg, obj);
            }
        });
    }

    public void release() {
        mEventList.clear();
    }
}
