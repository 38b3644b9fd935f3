/*
 * Keeps a group of listeners for each receiver object and sends an event only to the listeners
 * registered for that receiver. Receivers are weak keys, so when nothing else strongly references
 * a receiver, its entry and listeners can be dropped. Every read and write of the map is
 * synchronized on the map itself.
 */
package com.tencent.qqlive.qadreport.universal.base.event;

import com.tencent.qqlive.utils.ListenerMgr;

import java.util.WeakHashMap;

public class EventListenerMgr<Listener extends EventListener<Event>, Event> {
    private final WeakHashMap<Object, ListenerMgr<Listener>> mListenerMap = new WeakHashMap<>();

    public void register(Object receiver, Listener listener) {
        // A null receiver or null listener is ignored without any error.
        if (receiver != null && listener != null) {
            synchronized (mListenerMap) {
                ListenerMgr<Listener> listenerMgr = mListenerMap.get(receiver);
                if (listenerMgr != null) {
                    listenerMgr.register(listener);
                } else {
                    // The first registration for a receiver creates its ListenerMgr. Unregister
                    // never removes the map entry, so an emptied manager stays until its receiver
                    // is collected.
                    ListenerMgr<Listener> newListenerMgr = new ListenerMgr<>();
                    newListenerMgr.register(listener);
                    mListenerMap.put(receiver, newListenerMgr);
                }
            }
        }
    }

    public void unregister(Object receiver, Listener listener) {
        if (receiver != null && listener != null) {
            synchronized (mListenerMap) {
                ListenerMgr<Listener> listenerMgr = mListenerMap.get(receiver);
                if (listenerMgr != null) {
                    listenerMgr.unregister(listener);
                }
            }
        }
    }

    /**
     * Listener callbacks run on the caller's thread while the map lock is held. Other threads
     * calling register, unregister or notifyEvent wait until every listener has returned.
     */
    public void notifyEvent(Object receiver, final Event event) {
        if (receiver != null && event != null) {
            synchronized (mListenerMap) {
                ListenerMgr<Listener> listenerMgr = mListenerMap.get(receiver);
                if (listenerMgr != null) {
                    listenerMgr.startNotify(new ListenerMgr.INotifyCallback<Listener>() {
                        @Override
                        public void onNotify(Listener listener) {
                            if (listener != null) {
                                listener.onEvent(event);
                            }
                        }
                    });
                }
            }
        }
    }
}
