/*
 * Finds, lists, counts and prunes cached ad videos stored as files named vid_definition.mp4 (or
 * .ol.mp4 for offline) under a lazily created external-storage directory. getCacheDir memoizes the
 * directory and every other method resolves paths through it, returning null, 0 or doing nothing
 * when it cannot be created. isFileExist refreshes a file's modification time on each hit, so that
 * time acts as a last-used stamp. getCacheFiles sorts oldest-first, and updateCacheFiles relies on
 * that order to evict by count and then by age. getCacheFileName may delete lower-definition
 * copies as a side effect.
 */
package com.tencent.ads.utility;

import com.tencent.adcore.utility.SLog;

import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.offline.OfflineManager;
import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AdVideoCache {

    private static final String TAG = "AdVideoCache";
    public static final String VIDEO_OFFLINE_SUFFIX = ".ol.mp4";
    public static final String VIDEO_OFFLINE_TMP_SUFFIX = ".mp4.ol.tmp";
    private static final String VIDEO_SUFFIX = ".mp4";
    private static final String PATH_DIV = File.separator;
    /**
     * Memoized normal-ad directory path ending in a separator; stays null until getCacheDir
     * succeeds, so a failed attempt is retried on the next call.
     */
    private static String dirStr = null;
    private static String offlineDirStr = null;

    /**
     * Builds the expected path without touching the disk, e.g. vid "abc", definition "hd" gives
     * <cacheDir>abc_hd.mp4, or abc_hd.ol.mp4 when offline and offline support is present. The file
     * always sits in getCacheDir, even for offline videos, and null comes back only when that
     * directory is unavailable.
     */
    public static String getVideoFileName(String vid, String definition, boolean offline) {
        String videoFileName = null;
        if (getCacheDir() == null) {
            return null;
        }
        String videoSuffix = VIDEO_SUFFIX;
        if (offline && FeatureUtils.isSupportOfflineAd()) {
            //offline video need a special suffix '.ol'
            videoSuffix = AdVideoCache.VIDEO_OFFLINE_SUFFIX;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append(getCacheDir())
                .append(vid)
                .append("_")
                .append(definition)
                .append(videoSuffix);
        StringOptimizer.recycleStringBuilder(builder);
        videoFileName = builder.toString();
        return videoFileName;
    }

    /**
     * Returns the path of a usable cached file or null; definitions run from highest (fhd) to
     * lowest (msd), and an unknown definition only checks its own exact file.
     */
    public static String getCacheFileName(String vid, String definition, boolean offline) {
        String cachedVideoDefinition = null;
        boolean clearHigherDefinitionFile = false;
        String[] definitionSet = {"fhd", "shd", "hd", "sd", "msd"};
        int definitionIndex = -1;
        for (int i = 0, length = definitionSet.length; i < length; ++i) {
            if (definitionSet[i].equalsIgnoreCase(definition)) {
                definitionIndex = i;
                break;
            }
        }

        String videoFileName = null;
        // Trace for "hd" with shd and sd cached: shd (i=1) is the first existing file at or above
        // hd, so it is returned; sd (i=3) comes after a kept file and is deleted. With only sd
        // cached nothing is kept, the flag stays false, sd survives and null is returned.
        if (definitionIndex > -1) {
            // Only the following definitions are supported.
            // Keep the first cached file not below the requested definition, delete cached files after it
            for (int i = 0, length = definitionSet.length; i < length; ++i) {
                String definitionItem = definitionSet[i];
                String videoFileItem = AdVideoCache.getVideoFileName(vid, definitionItem, offline);

                // isFileExist also refreshes each found file's modification time, keeping it young
                // for eviction.
                if (AdVideoCache.isFileExist(videoFileItem)) {
                    if (cachedVideoDefinition != null || i > definitionIndex) {
                        File cachedFile = new File(videoFileItem);
                        if (clearHigherDefinitionFile && cachedFile != null) {
                            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                    .append("file deleted: ").append(cachedFile.getName());
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.d(TAG, builder.toString());
                            cachedFile.delete();
                        }
                    } else {
                        cachedVideoDefinition = definitionItem;
                        videoFileName = videoFileItem;
                        clearHigherDefinitionFile = true;
                    }
                }
            }
        } else {
            videoFileName = AdVideoCache.getVideoFileName(vid, definition, offline);
            boolean isCached = AdVideoCache.isFileExist(videoFileName);
            if (!isCached) {
                videoFileName = null;
            }
        }
        return videoFileName;
    }

    /**
     * Collects the distinct vids of cached videos as the name text before the first underscore;
     * the set merges several definitions of one vid and makes the list order unspecified. Returns
     * null with no cache directory, an empty list when the directory or its files are missing.
     */
    public static ArrayList<String> getVids() {
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        ArrayList<String> vidList = new ArrayList<>();
        File cacheDirFile = new File(cacheDir);
        if (cacheDirFile.exists()) {
            File[] videoFiles = cacheDirFile.listFiles();
            if (!Utils.isEmpty(videoFiles)) {
                Set<String> vidSet = new HashSet<>();
                for (int i = 0, size = videoFiles.length; i < size; ++i) {
                    File videFile = videoFiles[i];
                    if (videFile != null) {
                        String fileName = videFile.getName();
                        if (!TextUtils.isEmpty(fileName)
                                && (fileName.endsWith(VIDEO_SUFFIX) || fileName.endsWith(VIDEO_OFFLINE_SUFFIX))) {
                            int endIndex = fileName.indexOf("_");
                            // endIndex > 0 skips names starting with an underscore or with none,
                            // which would give an empty or undefined vid.
                            if (endIndex > 0) {
                                String vid = fileName.substring(0, endIndex);
                                vidSet.add(vid);
                            }
                        }
                    }
                }
                vidList.addAll(vidSet);
            }
        }
        return vidList;
    }

    /**
     * Same vid extraction as getVids, for one name; returns null for non-video names or names
     * without a vid before the first underscore.
     */
    private static String getFileVid(String cildFileName) {
        String vid = null;
        if (!TextUtils.isEmpty(cildFileName)
                && (cildFileName.endsWith(VIDEO_OFFLINE_SUFFIX) || cildFileName.endsWith(VIDEO_SUFFIX))) {
            int endIndex = cildFileName.indexOf("_");
            if (endIndex > 0) {
                vid = cildFileName.substring(0, endIndex);
            }
        }
        return vid;
    }

    /**
     * Counts a file as cached only if it exists and is non-empty; an empty file is logged and
     * reported as absent.
     */
    public static boolean isFileExist(String fileName) {
        if (fileName != null) {
            File videoFile = new File(fileName);
            if (videoFile != null && videoFile.exists()) {
                if (videoFile.length() <= 0) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("file is empty: ").append(fileName);
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.d(TAG, builder.toString());
                } else {
                    // Stamping the hit with the current time makes the modification time a
                    // last-used marker, so getCacheFiles sorts this file last and updateCacheFiles
                    // treats it as fresh.
                    videoFile.setLastModified(System.currentTimeMillis());
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("file cached: ").append(fileName);
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.d(TAG, builder.toString());

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Counts names ending in .mp4, which includes .ol.mp4 offline files but not .mp4.ol.tmp ones.
     */
    public static int getTotalNumber() {
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            return 0;
        }

        int count = 0;
        File cacheDirFile = new File(cacheDir);
        if (cacheDirFile.exists()) {
            File[] videoFiles = cacheDirFile.listFiles();
            if (videoFiles != null) {
                for (int i = 0; i < videoFiles.length; ++i) {
                    File videFile = videoFiles[i];
                    if (videFile != null) {
                        String fileName = videFile.getName();

                        if (fileName.endsWith(VIDEO_SUFFIX)) {
                            ++count;
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * Scans the same .mp4 files for the smallest modification time, using 0 as the not-yet-set
     * marker.
     */
    public static long getOldestCacheTimestamp() {
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            return 0L;
        }

        long oldestTime = 0L;
        File cacheDirFile = new File(cacheDir);
        if (cacheDirFile.exists()) {
            File[] videoFiles = cacheDirFile.listFiles();
            if (videoFiles != null) {
                for (int i = 0; i < videoFiles.length; ++i) {
                    File videFile = videoFiles[i];
                    if (videFile != null) {
                        String fileName = videFile.getName();

                        if (fileName.endsWith(VIDEO_SUFFIX)) {
                            long modifyTime = videFile.lastModified();
                            if (modifyTime < oldestTime || oldestTime == 0L) {
                                oldestTime = modifyTime;
                            }
                        }
                    }
                }
            }
        }

        // Milliseconds are truncated to seconds, e.g. 1,700,000,000,500 ms gives 1,700,000,000.
        return oldestTime / 1000L;
    }

    //===============for normal ad====================================
    public static String getCacheDir() {
        // Once built, the path is reused without checking that the directory still exists.
        if (dirStr != null) {
            return dirStr;
        }

        if (Utils.CONTEXT != null) {
            try {
                // getExternalFilesDir(null) can return null when external storage is unavailable;
                // dirStr then stays null and callers fall back.
                File cacheDir = Utils.CONTEXT.getExternalFilesDir(null);

                if (cacheDir != null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append(cacheDir.getAbsoluteFile())
                            .append(PATH_DIV).append("ad").append(PATH_DIV).append("video").append(PATH_DIV);
                    StringOptimizer.recycleStringBuilder(builder);
                    dirStr = builder.toString();
                    File dirFile = new File(dirStr);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                }
            } catch (Throwable e) {
            }
        }

        return dirStr;
    }

    //for offline
    public static String getOfflineCacheDir() {
        if (offlineDirStr != null) {
            return offlineDirStr;
        }

        if (Utils.CONTEXT != null) {
            try {
                File cacheDir = Utils.CONTEXT.getExternalFilesDir(null);

                if (cacheDir != null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append(cacheDir.getAbsoluteFile())
                            .append(PATH_DIV).append("ad").append(PATH_DIV).append("video_offline").append(PATH_DIV);
                    StringOptimizer.recycleStringBuilder(builder);
                    offlineDirStr = builder.toString();
                    File dirFile = new File(offlineDirStr);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                }
            } catch (Throwable e) {
            }
        }

        return offlineDirStr;
    }

    /**
     * Lists only normal-ad videos: .ol.mp4 files also end in .mp4, so the second test excludes
     * them. The list comes back oldest modification first.
     */
    private static ArrayList<File> getCacheFiles() {
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        File cachedDirFile = new File(cacheDir);
        ArrayList<File> cacheFiles = new ArrayList<File>();
        if (cachedDirFile.exists()) {
            File[] videoFiles = cachedDirFile.listFiles();
            if (videoFiles != null) {
                for (int i = 0, size = videoFiles.length; i < size; ++i) {
                    File videoFile = videoFiles[i];
                    if (videoFile != null) {
                        String fileName = videoFile.getName();
                        if (fileName.endsWith(VIDEO_SUFFIX) && !fileName.endsWith(VIDEO_OFFLINE_SUFFIX)) {
                            cacheFiles.add(videoFile);
                        }
                    }
                }
            }

            if (!Utils.isEmpty(cacheFiles)) {
                sortFileByModifyTime(cacheFiles);
            }
        }

        return cacheFiles;
    }

    /**
     * Selection sort ascending by modification time, O(n²). Times are read once up front, so each
     * file is compared using one snapshot. A strict < keeps the earlier index on ties. Example
     * [30, 10, 20]: pass 1 picks 10, pass 2 picks 20, pass 3 picks 30.
     */
    public static void sortFileByModifyTime(ArrayList<File> fileArrayList) {
        if (fileArrayList == null || fileArrayList.size() < 2) {
            return;
        }
        long[] fileModifiedTimes = new long[fileArrayList.size()];
        int i = 0;
        for (File file : fileArrayList) {
            fileModifiedTimes[i++] = file.lastModified();
        }
        ArrayList<File> afterOrderFiles = new ArrayList<>(fileModifiedTimes.length);
        boolean[] canSetData = new boolean[fileModifiedTimes.length];
        while (afterOrderFiles.size() < fileModifiedTimes.length) {
            int startIndex = 0;
            // The first file not yet placed seeds the minimum search.
            for (int index = 0; index < canSetData.length; index++) {
                if (!canSetData[index]) {
                    startIndex = index;
                    break;
                }
            }
            long maxTime = fileModifiedTimes[startIndex];
            int searchIndex = startIndex;
            for (int index = searchIndex + 1; index < fileModifiedTimes.length; index++) {
                if (!canSetData[index]) {
                    long time = fileModifiedTimes[index];
                    if (time < maxTime) {
                        maxTime = time;
                        searchIndex = index;
                    }
                }
            }
            canSetData[searchIndex] = true;
            afterOrderFiles.add(fileArrayList.get(searchIndex));
        }

        // Refills the caller's list in place, so the sort is visible through the same reference.
        fileArrayList.clear();
        fileArrayList.addAll(afterOrderFiles);
    }

    /**
     * Walks files oldest-first, deleting while the count exceeds maxCount and then deleting any
     * file older than LimitDay days. Files whose vid OfflineManager.isCPDVideo accepts are never
     * deleted yet still count toward the total.
     */
    public static void updateCacheFiles(int maxCount, int LimitDay) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("maxVideoCacheCount: ").append(maxCount)
                .append(", cacheExpiredDay: ").append(LimitDay);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());

        // Days converted to milliseconds, e.g. 3 days gives 259,200,000 ms.
        long cacheExpiredTime = 60L * 60L * 24L * Long.valueOf(LimitDay) * 1000L;

        ArrayList<File> cacheFiles = getCacheFiles();
        long now = System.currentTimeMillis();

        if (cacheFiles != null) {
            int availableCacheCount = cacheFiles.size();
            for (File videoFile : cacheFiles) {
                if (videoFile != null && !OfflineManager.isCPDVideo(getFileVid(videoFile.getName()))) {
                    // Example: 5 files with maxCount 3 deletes the two oldest non-CPD files, and
                    // the rest are then checked only for age.
                    if (availableCacheCount > maxCount) {
                        StringBuilder builderDelete = StringOptimizer.obtainStringBuilder()
                                .append("file deleted: ").append(videoFile.getName());
                        StringOptimizer.recycleStringBuilder(builderDelete);
                        SLog.d(TAG, builderDelete.toString());
                        videoFile.delete();
                        --availableCacheCount;
                    } else {
                        long fileCacheTime = now - videoFile.lastModified();
                        if (fileCacheTime > cacheExpiredTime) {
                            StringBuilder builderDelete = StringOptimizer.obtainStringBuilder()
                                    .append("file deleted: ").append(videoFile.getName());
                            StringOptimizer.recycleStringBuilder(builderDelete);
                            SLog.d(TAG, builderDelete.toString());
                            videoFile.delete();
                            --availableCacheCount;
                        }
                    }
                }

            }
        }
    }

    /**
     * Deletes every entry in the normal-ad directory, offline files included but not the
     * video_offline directory, then calls OfflineManager.resetUpdateInternal. File.delete does not
     * remove a non-empty subdirectory.
     */
    public static void clear() {
        String cacheDir = getCacheDir();
        if (cacheDir == null) {
            return;
        }

        File cachedDirFile = new File(cacheDir);
        if (cachedDirFile != null && cachedDirFile.exists() && cachedDirFile.isDirectory()) {
            File[] videoFiles = cachedDirFile.listFiles();
            if (videoFiles != null) {
                for (File videoFile : videoFiles) {
                    if (videoFile != null) {
                        videoFile.delete();
                    }
                }
            }
            OfflineManager.resetUpdateInternal();
        }
    }
}
