package com.tencent.qqlive.mediaad.cache;

import android.text.TextUtils;

import com.tencent.qqlive.qadconfig.util.QADFileUtil;

import java.io.File;

/**
 * Stand-in (the ad SDK's video ad file cache, missing from the tree): a video ad is kept as one file
 * per vid (and definition, where the cache is by definition) under the ad files' root, max-view ads
 * in their own folder.
 */
public class QAdVideoCache {

    /** Where the ad video is (or would be) stored. */
    public static String getVideoFileName(String vid, String defn, boolean definitionCache, boolean isMaxView) {
        if (TextUtils.isEmpty(vid)) {
            return "";
        }
        String dir = QADFileUtil.getPath(QADFileUtil.getCommonRootDir() + (isMaxView ? "/ad_maxview_video" : "/ad_video"), true);
        String name = definitionCache && !TextUtils.isEmpty(defn) ? vid + "_" + defn : vid;
        return dir + File.separator + name + ".mp4";
    }

    /** The stored file of the ad video, or "" while it is not cached. */
    public static String getCacheFileName(String vid, String defn, boolean definitionCache, boolean isMaxView) {
        String path = getVideoFileName(vid, defn, definitionCache, isMaxView);
        return !TextUtils.isEmpty(path) && new File(path).isFile() ? path : "";
    }
}
