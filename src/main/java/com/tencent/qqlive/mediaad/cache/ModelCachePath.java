/*
 * Builds paths under an "AnchorAd" folder of the common cache directory, with files named
 * "<name>.data".
 */
package com.tencent.qqlive.mediaad.cache;

import com.tencent.qqlive.qadconfig.util.QADFileUtil;

import java.io.File;

public class ModelCachePath
{
    private static final String ANCHOR_JCE_CACHE_FILE_NAME = "%s.data";
    private static final String ANCHOR_JCE_CACHE_PATH = new StringBuilder().append(File.separator).append("AnchorAd").toString();

    public static String getAnchorCacheFile(String filename)
    {
        return QADFileUtil.getCommonPath(ANCHOR_JCE_CACHE_PATH) + File.separator + String.format(ANCHOR_JCE_CACHE_FILE_NAME, filename);
    }

    public static String getAnchorCachePath()
    {
        return QADFileUtil.getCommonPath(ANCHOR_JCE_CACHE_PATH);
    }
}
