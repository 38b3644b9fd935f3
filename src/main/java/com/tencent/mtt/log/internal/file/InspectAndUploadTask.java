/*
 * Background job that first logs an inspection of each path, using the request's idleLimit as the
 * maximum depth, and then starts one upload on the same thread. The upload is restricted by the
 * "#FILEINSPECTOR" filter, labeled with the search tag, and uses the request's cacheFlag as the
 * upload-from type. No callback is passed to the upload.
 */
package com.tencent.mtt.log.internal.file;

import com.tencent.mtt.log.access.Logs;
import com.tencent.mtt.log.access.UploadSetting;
import com.tencent.mtt.log.internal.command.UploadParams;

import java.util.List;

final class InspectAndUploadTask implements Runnable {
    final List fileList;
    final UploadParams request;
    final String searchTag;

    InspectAndUploadTask(List fileList, UploadParams request, String searchTag) {
        this.fileList = fileList;
        this.request = request;
        this.searchTag = searchTag;
    }

    @Override
    public void run() {
        FileInspector.inspectFiles(fileList, request.idleLimit);
        UploadSetting uploadSetting = new UploadSetting();
        uploadSetting.setSearchTag(searchTag);
        uploadSetting.setUploadFromType(request.cacheFlag);
        uploadSetting.setUploadBusinessFilter(new String[]{"#FILEINSPECTOR"});
        Logs.upload(uploadSetting, null);
    }
}
