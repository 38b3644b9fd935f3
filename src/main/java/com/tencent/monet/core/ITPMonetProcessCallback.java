package com.tencent.monet.core;

/**
 * Events of the native monet process.
 */
public interface ITPMonetProcessCallback {
    void onEvent(int eventId, long accuracy, long reason, Object customData);
}
