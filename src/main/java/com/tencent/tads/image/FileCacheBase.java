/*
 * Abstract base holding the path, directory, suffix and cache byte-limit fields that ImageManager
 * fills in its constructor.
 */
package com.tencent.tads.image;

import java.io.File;

public abstract class FileCacheBase {

    public static final String SEPARATOR = File.separator; // path separator

    protected final String tempSuffix = ".tmp";

    protected String spiPath;
    protected String imageDir;
    protected String fileSuffix;
    protected long minCacheBytes;
    protected long maxCacheBytes;
}
