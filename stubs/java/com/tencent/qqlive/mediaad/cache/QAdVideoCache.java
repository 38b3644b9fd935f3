package com.tencent.qqlive.mediaad.cache;

import android.text.TextUtils;

import com.tencent.qqlive.mediaad.cache.strategy.PrerollOfflineCacheStrategy;
import com.tencent.qqlive.qadconfig.util.QADFileUtil;

import java.io.File;
import java.util.List;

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

    /** Where a pre-roll offline ad's video is stored (not a max-view one). */
    public static String getVideoFileName(String vid, String defn, boolean definitionCache) {
        return getVideoFileName(vid, defn, definitionCache, false);
    }

    /** The stored file of the ad video, or "": offline videos are kept by definition, max-view ones by vid alone. */
    public static String getFileName(String vid, String defn, boolean isMaxView) {
        return getCacheFileName(vid, defn, !isMaxView, isMaxView);
    }

    /** Deletes the stored max-view videos whose vid is not in the list. */
    public static void updateMaxViewCacheFiles(List<String> vids) {
        File[] files = new File(getVideoFileName("_", null, false, true)).getParentFile().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            String vid = name.endsWith(".mp4") ? name.substring(0, name.length() - 4) : name;
            if (vids == null || !vids.contains(vid)) {
                file.delete();
            }
        }
    }

    /** Deletes the stored offline videos not written within the offline package's longest update interval. */
    public static void updateOfflineCacheFiles() {
        File[] files = new File(getVideoFileName("_", null, false, false)).getParentFile().listFiles();
        if (files == null) {
            return;
        }
        long oldest = System.currentTimeMillis() - new PrerollOfflineCacheStrategy().getMaxUpdateInterval();
        for (File file : files) {
            if (file.lastModified() < oldest) {
                file.delete();
            }
        }
    }

    /** The stored file of the ad video, or "" while it is not cached. */
    public static String getCacheFileName(String vid, String defn, boolean definitionCache, boolean isMaxView) {
        String path = getVideoFileName(vid, defn, definitionCache, isMaxView);
        return !TextUtils.isEmpty(path) && new File(path).isFile() ? path : "";
    }
}
