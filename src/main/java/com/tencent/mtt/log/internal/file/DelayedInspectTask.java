/*
 * Retry job that FileInspector posts to the main thread when the SDK is not ready yet. When it
 * runs it checks readiness once more and, only if ready, hands the saved file list, request and
 * search tag to the background inspect-and-upload path; if the SDK is still not ready, the request
 * is dropped and not retried.
 */
package com.tencent.mtt.log.internal.file;

import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.command.UploadParams;

import java.util.List;

class DelayedInspectTask implements Runnable {
    final List fileList;
    final UploadParams request;
    final String searchTag;
    final FileInspector inspector;

    DelayedInspectTask(FileInspector inspector, List fileList, UploadParams request, String searchTag) {
        this.inspector = inspector;
        this.fileList = fileList;
        this.request = request;
        this.searchTag = searchTag;
    }

    @Override
    public void run() {
        if (SdkLauncher.isReady()) {
            FileInspector.submitInspectTask(fileList, request, searchTag);
        }
    }
}
