package com.tencent.qqlive.imagelibapi;

/** The host's image-network timeouts in ms; asked on every request. */
public interface ITimeoutConfig {
    int getConnectTimeout();

    int getReadTimeout();
}
