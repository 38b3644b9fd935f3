package com.tencent.dorlevel.reader.preload;

/**
 * picture fetcher.
 */
public final class PictureFetcher {
}
