/*
 * Walks the requested file paths and writes a tree-style listing of each (names, byte sizes, child
 * counts) to the log under the tag "FileInspector", then uploads just those lines.
 * inspectAndReport validates the request and then does one of two things. If the SDK is ready, it
 * submits an InspectAndUploadTask to TaskExecutor at once; otherwise it posts a DelayedInspectTask
 * to the main thread 15 seconds later. The static block maps the "FileInspector" tag to the
 * "#FILEINSPECTOR" filter, which the upload uses to select only these lines.
 */
package com.tencent.mtt.log.internal.file;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.access.Logs;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.command.UploadParams;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.result.TaskExecutor;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.util.CollectionUtils;

import java.io.File;
import java.util.List;

public enum FileInspector {
    INSTANCE;

    /**
     * Bound to the main looper, so the delayed retry runs on the main thread whichever thread
     * called inspectAndReport.
     */
    private final Handler mainHandler;

    static {
        // This filter name has to match the one InspectAndUploadTask passes to
        // setUploadBusinessFilter, or the upload will not pick up the inspection lines.
        LogWriterManager.INSTANCE.addTagFilters("#FILEINSPECTOR", new String[]{"FileInspector"});
    }

    FileInspector() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Level 0 is a root path from the request and is wrapped in begin and end marker lines; deeper
     * levels print as tree rows. A null or missing file returns early, so no end marker is written
     * for it.
     */
    private static void inspectFile(File file, int level, int maxInspectDepth, boolean isLastFile) {
        if (file == null) {
            logLine("### file is null!");
            return;
        } else if (!file.exists()) {
            StringBuilder notExist = StringOptimizer.obtainStringBuilder();
            notExist.append("### file not exist: ").append(file.getAbsolutePath());
            StringOptimizer.recycleStringBuilder(notExist);
            logLine(notExist.toString());
            return;
        }

        if (level == 0) {
            StringBuilder begin = StringOptimizer.obtainStringBuilder();
            begin.append("### begin inspect file: ").append(file.getAbsolutePath());
            StringOptimizer.recycleStringBuilder(begin);
            logLine(begin.toString());
        }
        if (file.isDirectory()) {
            File[] directoryFiles = file.listFiles();
            // listFiles returns null when the directory cannot be read; an empty directory instead
            // gives a zero-length array and logs "[0 files inside]".
            if (directoryFiles == null) {
                StringBuilder empty = StringOptimizer.obtainStringBuilder();
                empty.append("### no files inside dir: ").append(file.getAbsolutePath());
                StringOptimizer.recycleStringBuilder(empty);
                logLine(empty.toString());
                return;
            } else {
                String currentDirectoryName = file.getName();
                StringBuilder logStringBuilder = new StringBuilder();
                // Each level adds one "|  " indent, and "+-" marks the last child. Example: a last
                // file "a.txt" of 120 bytes at level 2 prints "|  |  +-a.txt, 120".
                for (int i = 0; i < level; i++) {
                    logStringBuilder.append("|  ");
                }
                logStringBuilder.append(isLastFile ? "+-" : "|-");
                logStringBuilder.append(currentDirectoryName);
                logStringBuilder.append("\t[").append(directoryFiles.length).append(" files inside]");
                logLine(logStringBuilder.toString());
                // With maxInspectDepth 0, a root directory prints only its own row with its count.
                // With 1, the root's direct children are listed, and child directories show their
                // counts but are not opened.
                if (level >= maxInspectDepth) {
                    logLine("### skip inspect this folder cause depth reaches limit");
                } else {
                    for (int i = 0; i < directoryFiles.length; i++) {
                        // "Last" follows the array order returned by listFiles.
                        inspectFile(directoryFiles[i], level + 1, maxInspectDepth, i == directoryFiles.length - 1);
                    }
                }
            }
        } else {
            inspectFileEntry(file, level, isLastFile);
        }
        if (level == 0) {
            StringBuilder end = StringOptimizer.obtainStringBuilder();
            end.append("### end inspect file: ").append(file.getAbsolutePath());
            StringOptimizer.recycleStringBuilder(end);
            logLine(end.toString());
        }
    }

    /**
     * Handles every non-directory entry; anything that is not a regular file gets an error line
     * instead of a size row.
     */
    private static void inspectFileEntry(File file, int level, boolean isLast) {
        if (file.isFile()) {
            StringBuilder logStringBuilder = new StringBuilder();
            for (int i = 0; i < level; i++) {
                logStringBuilder.append("|  ");
            }
            logStringBuilder.append(isLast ? "+-" : "|-");
            logStringBuilder.append(file.getName());
            logStringBuilder.append(", ").append(file.length());
            logLine(logStringBuilder.toString());
        } else {
            StringBuilder normalErr = StringOptimizer.obtainStringBuilder();
            normalErr.append("### not a normal file: ").append(file.getName());
            StringOptimizer.recycleStringBuilder(normalErr);
            logLine(normalErr.toString());
        }
    }

    private static void logLine(String msg) {
        Logs.i("FileInspector", msg);
    }

    /**
     * Elements are cast to String paths, and empty paths are skipped silently. Each path has its
     * own try, so one failure does not stop the rest. Roots are passed isLastFile false, so a root
     * directory's row starts with "|-".
     */
    static void inspectFiles(List fileList, int maxInspectDepth) {
        for (int i = 0; i < fileList.size(); i++) {
            String uploadPath = (String) fileList.get(i);
            if (!TextUtils.isEmpty(uploadPath)) {
                try {
                    File current = new File(uploadPath);
                    inspectFile(current, 0, maxInspectDepth, false);
                } catch (Exception e) {
                    StringBuilder exception = StringOptimizer.obtainStringBuilder();
                    exception.append("### inspectFilesInternal, error: ").append(e.getMessage());
                    StringOptimizer.recycleStringBuilder(exception);
                    logLine(exception.toString());
                }
            }
        }
    }

    /**
     * Runs on TaskExecutor rather than on the caller's thread.
     */
    static void submitInspectTask(List fileList, UploadParams request, String searchTag) {
        TaskExecutor.INSTANCE.execute(new InspectAndUploadTask(fileList, request, searchTag));
    }

    /**
     * Uses fileIds as the paths and info as the search tag; if either is empty, an error is logged
     * and nothing runs.
     */
    public void inspectAndReport(UploadParams uploadParams) {
        List fileList = uploadParams.fileIds;
        String searchTag = uploadParams.info;
        if (CollectionUtils.isEmpty(fileList)) {
            InternalLog.error("FileInspector", "inspect file list is empty");
            return;
        }
        if (TextUtils.isEmpty(searchTag)) {
            InternalLog.error("FileInspector", "searchTag is empty");
            return;
        }
        if (SdkLauncher.isReady()) {
            submitInspectTask(fileList, uploadParams, searchTag);
        } else {
            InternalLog.warn("FileInspector", "delay inspectFilesAndDoReport cause sdk init not finished yet");
            this.mainHandler.postDelayed(new DelayedInspectTask(this, fileList, uploadParams, searchTag), 15000L);
        }
    }
}
