package com.tencent.qqlive.utils;

/**
 * Tells registered listeners when memory runs low.
 */
public class MemoryWarningManager {
    public interface IMemoryWarningListener {
        void onMemoryWarning();
    }

    private static final MemoryWarningManager INSTANCE = new MemoryWarningManager();
    private final ListenerMgr<IMemoryWarningListener> mListeners = new ListenerMgr<>();

    public static MemoryWarningManager getInstance() {
        return INSTANCE;
    }

    public void register(IMemoryWarningListener listener) {
        mListeners.register(listener);
    }

    public void SystemOutOfMemory() {
        mListeners.startNotify(new ListenerMgr.INotifyCallback<IMemoryWarningListener>() {
            @Override
            public void onNotify(IMemoryWarningListener listener) {
                listener.onMemoryWarning();
            }
        });
    }
}
