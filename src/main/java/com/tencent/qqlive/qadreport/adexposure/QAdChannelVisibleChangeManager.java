/*
 * Process-wide singleton that passes channel visibility changes on to registered listeners.
 * Callers register and unregister ChannelVisibleChangeListener instances, and
 * notifyTabChannelChanged hands the given channel id to each of them through the shared
 * ListenerMgr.
 */
package com.tencent.qqlive.qadreport.adexposure;

import com.tencent.qqlive.utils.ListenerMgr;

public class QAdChannelVisibleChangeManager {

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance from any
     * thread.
     */
    private static volatile QAdChannelVisibleChangeManager instance = null;

    private ListenerMgr<ChannelVisibleChangeListener> mListenerMgr;

    private QAdChannelVisibleChangeManager() {
        mListenerMgr = new ListenerMgr<ChannelVisibleChangeListener>();
    }

    public static QAdChannelVisibleChangeManager getInstance() {

        // The outer check skips the lock once the instance exists. The inner check, made while
        // holding the lock, stops two threads that both passed the outer check from each creating
        // an instance.
        if (instance == null)
        {
            synchronized (QAdChannelVisibleChangeManager.class)
            {
                if (instance == null)
                {
                    instance = new QAdChannelVisibleChangeManager();
                }
            }
        }
        return instance;
    }

    public void registerChannelVisibleChangeListener(ChannelVisibleChangeListener listener) {
        mListenerMgr.register(listener);
    }

    public void unregisterChannelVisibleChangeListener(ChannelVisibleChangeListener listener) {
        mListenerMgr.unregister(listener);
    }

    public void notifyTabChannelChanged(final String channelId) {
        mListenerMgr.startNotify(new ListenerMgr.INotifyCallback<ChannelVisibleChangeListener>() {
            @Override
            public void onNotify(ChannelVisibleChangeListener target) {
                // Null targets are skipped instead of being called.
                if (target != null) {
                    target.onChannelVisibleChanged(channelId);
                }
            }
        });
    }

    public interface ChannelVisibleChangeListener {
        void onChannelVisibleChanged(String channelId);
    }
}
