/*
 * Contract for a keyed byte cache: open, clear, save a stream, read it back, remove and locate the
 * file.
 */
package com.tencent.O0000OOo.cache;

import java.io.InputStream;

public interface ResourceCache {

    boolean initCache();

    boolean clearCache();

    boolean removeContent(String key);

    long saveContent(String key, InputStream inputStream, boolean closeStream);

    InputStream getContent(String key);

    String getFilePath(String key);

}
