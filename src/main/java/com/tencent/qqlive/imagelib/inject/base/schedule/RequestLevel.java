package com.tencent.qqlive.imagelib.inject.base.schedule;

/**
 * How far a request may go for the image: memory cache, disk cache or network.
 */
public enum RequestLevel {
    MEMORY, DISK, NETWORK
}
