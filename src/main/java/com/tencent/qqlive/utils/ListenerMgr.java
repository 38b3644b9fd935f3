package com.tencent.qqlive.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of listeners that are told in turn; a listener may unregister while being told.
 */
public class ListenerMgr<T> {
    public interface INotifyCallback<T> {
        void onNotify(T listener);
    }

    private final List<T> mListeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unregister(T listener) {
        mListeners.remove(listener);
    }

    public void startNotify(INotifyCallback<T> callback) {
        for (T listener : new ArrayList<>(mListeners)) {
            callback.onNotify(listener);
        }
    }

    public void clear() {
        mListeners.clear();
    }

    public int size() {
        return mListeners.size();
    }
}
