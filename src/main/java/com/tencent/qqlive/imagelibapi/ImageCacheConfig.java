/*
 * Holds image-loading settings in a fluent builder: each setter stores one value and returns this
 * so calls can chain, and each getter hands back whatever was stored or the field's default.
 * Nothing is validated, and the fields are package-private, so code in the same package can read
 * them without the getters.
 */
package com.tencent.qqlive.imagelibapi;

import java.util.HashMap;

public final class ImageCacheConfig {


    /**
     * The three host verifier modes; hostVerifierMode accepts any int, not only these.
     */
    public static final int HOST_VERIFIERMODE_ALLOW = 0;
    public static final int HOST_VERIFIERMODE_BROWSER = 1;
    public static final int HOST_VERIFIERMODE_STRICT = 2;

    int mFadeDuration = 0;

    int mHostVerifierMode = HOST_VERIFIERMODE_ALLOW;

    INetPipelineReporter mNetPipelineReporter = null;

    HashMap<String, String> mRequestHeader = null;

    /**
     * Downsampling stays on unless downsampleEnable(false) is called.
     */
    boolean mDownsampleEnable = true;

    ITimeoutConfig mTimeoutConfig = null;

    /**
     * Both sizes start at -1 and the base directory at null until their setters run.
     */
    int mMemoryCacheMaxSize = -1;
    long mDiskCacheMaxSize = -1;
    String mBaseDirPath = null;

    public int getFadeDuration() {
        return mFadeDuration;
    }

    public int getHostVerifierMode() {
        return mHostVerifierMode;
    }

    public INetPipelineReporter getNetPipelineReporter() {
        return mNetPipelineReporter;
    }

    public HashMap<String, String> getRequestHeader() {
        return mRequestHeader;
    }

    public boolean isDownsampleEnable() {
        return mDownsampleEnable;
    }

    public ITimeoutConfig getTimeoutConfig() {
        return mTimeoutConfig;
    }

    public int getMemoryCacheMaxSize()
    {
        return mMemoryCacheMaxSize;
    }

    public long getDiskCacheMaxSize()
    {
        return mDiskCacheMaxSize;
    }

    public String getBaseDirPath()
    {
        return mBaseDirPath;
    }

    public ImageCacheConfig fadeDuration(int duration) {
        mFadeDuration = duration;
        return this;
    }

    public ImageCacheConfig hostVerifierMode(int mode) {
        mHostVerifierMode = mode;
        return this;
    }

    public ImageCacheConfig netPipelineReporter(INetPipelineReporter reporter) {
        mNetPipelineReporter = reporter;
        return this;
    }

    /**
     * Keeps the caller's map itself, not a copy, so later edits to that map show through
     * getRequestHeader.
     */
    public ImageCacheConfig requestHeader(HashMap<String, String> header) {
        mRequestHeader = header;
        return this;
    }

    public ImageCacheConfig downsampleEnable(boolean enable) {
        this.mDownsampleEnable = enable;
        return this;
    }

    public ImageCacheConfig timeoutConfig(ITimeoutConfig config) {
        mTimeoutConfig = config;
        return this;
    }

    public ImageCacheConfig memoryCacheMaxSize(int size)
    {
        mMemoryCacheMaxSize = size;
        return this;
    }

    public ImageCacheConfig diskCacheMaxSize(long size)
    {
        mDiskCacheMaxSize = size;
        return this;
    }

    public ImageCacheConfig baseDirPath(String dir)
    {
        mBaseDirPath = dir;
        return this;
    }
}
