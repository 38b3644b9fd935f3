/*
 * Describes one video and its cover for upload, working out file names, byte sizes and the
 * modification time lazily from the stored paths and caching each in a field. Each lazy getter
 * treats null or zero as not yet computed, so a size or time that really is zero is worked out
 * again on every call. Sizes come from FileInputStream.available on a freshly opened file, and a
 * missing file leaves the cached size at zero. A regex check reports whether text contains any of
 * / : * ? " < >.
 */
package com.tencent.dorlevel.publisher.upload.core;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileInfo {
    private String title;
    private String filePath;
    private String videoUrl;
    private String fileName;
    private String coverPath;
    private String coverFileName;
    private long fileSize;
    private long coverFileSize;
    private long lastModified;

    /**
     * Only the given values are stored; the cover name, both sizes and the modification time start
     * unset and are filled on first use.
     */
    public FileInfo(String title, String videoPath, String videoUrl, String coverPath, String fileName) {
        this.title = title;
        this.videoUrl = videoUrl;
        this.filePath = videoPath;
        this.coverPath = coverPath;
        this.fileName = fileName;

        this.coverFileName = null;
        this.fileSize = 0;
        this.coverFileSize = 0;
        this.lastModified = 0;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * True only when both the video URL and the cover path are non-empty; a null or empty value in
     * either gives false.
     */
    public boolean hasValidCover() {
        return !(TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(coverPath));
    }

    public String getFileName() {
        if (null == fileName) {
            // Takes the text after the last '/', or the whole path when there is none; for example
            // "/sdcard/a/clip.mp4" gives "clip.mp4", and "clip.mp4" stays as it is.
            int pos = filePath.lastIndexOf('/');
            pos = (-1 != pos) ? (pos + 1) : 0;
            fileName = filePath.substring(pos);
        }
        return fileName;
    }

    public String getCoverFileName() {
        // Same rule as getFileName, applied to coverPath and cached in coverFileName.
        if (null == coverFileName) {
            int pos = coverPath.lastIndexOf('/');
            pos = (-1 != pos) ? (pos + 1) : 0;
            coverFileName = coverPath.substring(pos);
        }
        return coverFileName;
    }

    public long getFileSize() {
        // Zero means not yet measured, so an empty or absent file is checked again on each call.
        if (0 == fileSize) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getFileSize: ").append(filePath);
            StringOptimizer.recycleStringBuilder(builder);
            Log.i("getFileSize", builder.toString());
            File file = new File(filePath);
            FileInputStream fis = null;
            try {
                // A missing file skips the read and leaves fileSize at zero without logging an
                // error.
                if (file.exists()) {
                    fis = new FileInputStream(file);
                    // The stream was just opened, so available() serves as the file's byte count
                    // here.
                    fileSize = fis.available();
                }
            } catch (Exception e) {
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("getFileSize: ").append(e);
                StringOptimizer.recycleStringBuilder(errorBuilder);
                Log.e("getFileSize", errorBuilder.toString());
            }
            // Closes the stream after a read that succeeded or whose exception was caught,
            // ignoring any close error.
            if (null != fis) {
                try {
                    fis.close();
                } catch (Throwable ignore) {
                }
            }
        }
        return fileSize;
    }

    public long getCoverFileSize() {
        // Works like getFileSize but on coverPath, closing the stream in a finally block instead.
        if (0 == coverFileSize) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("getCoverFileSize: ").append(coverPath);
            StringOptimizer.recycleStringBuilder(builder);
            Log.i("getCoverFileSize", builder.toString());
            File file = new File(coverPath);
            FileInputStream fis = null;
            try {
                if (file.exists()) {
                    fis = new FileInputStream(file);
                    // A missing cover file leaves coverFileSize at zero, so it is measured again
                    // next time.
                    coverFileSize = fis.available();
                }
            } catch (Exception e) {
                StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("getCoverFileSize: ").append(e);
                StringOptimizer.recycleStringBuilder(errorBuilder);
                Log.e("getCoverFileSize", errorBuilder.toString());
            } finally {
                if (null != fis) {
                    try {
                        fis.close();
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
        return coverFileSize;
    }

    public long getLastModified() {
        // File.lastModified returns 0 for a missing file, so a missing file is queried again on
        // each call.
        if (0 == lastModified) {
            lastModified = new File(filePath).lastModified();
        }
        return lastModified;
    }

    public boolean hasIllegalChars(String content) {
        // Returns true as soon as any one of / : * ? " < > occurs anywhere in content; the pattern
        // is compiled again on each call.
        Pattern p = Pattern.compile("[/:*?\"<>]");
        Matcher m = p.matcher(content);
        return m.find();
    }
}
