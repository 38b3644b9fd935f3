package com.tencent.dorlevel.settings.callback;

/**
 * Receives one value (e.g. each item a holder walks over).
 */
public interface ValueCallback2<T> {
    void onResult(T value);
}
