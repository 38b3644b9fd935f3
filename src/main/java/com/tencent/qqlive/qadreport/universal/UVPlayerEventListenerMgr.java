/*
 * Exposes one process-wide instance that forwards registering, unregistering and notifying of
 * player event listeners to a generic EventListenerMgr. Each call passes its key and listener, or
 * its key and event, on unchanged.
 */
package com.tencent.qqlive.qadreport.universal;

import com.tencent.qqlive.qadreport.universal.base.event.EventListenerMgr;

/**
 * 播放器订阅事件管理器
 */
public class UVPlayerEventListenerMgr {

    /**
     * Created eagerly; the private constructor leaves get() as the only way to obtain it.
     */
    private static final UVPlayerEventListenerMgr sInstance = new UVPlayerEventListenerMgr();

    public static UVPlayerEventListenerMgr get() {
        return sInstance;
    }

    private final EventListenerMgr<UVPlayerEventListener, UVPlayerEvent> mgr = new EventListenerMgr<>();

    private UVPlayerEventListenerMgr() {

    }

    /**
     * 注册播放器事件回调
     *
     * @param listener 播放器事件回调
     */
    public void register(final Object key, final UVPlayerEventListener listener) {
        mgr.register(key, listener);
    }

    /**
     * 解注册播放器事件回调
     *
     * @param listener 播放器事件回调
     */
    public void unregister(final Object key, final UVPlayerEventListener listener) {
        mgr.unregister(key, listener);
    }

    /**
     * 事件通知
     */
    public void notifyEvent(final Object key, UVPlayerEvent event) {
        mgr.notifyEvent(key, event);
    }
}
