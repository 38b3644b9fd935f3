package com.tencent.dorlevel.recording.record.download

import com.tencent.dorlevel.upload.UploadManager
import com.tencent.dorlevel.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

object RecordMaterialHelper {
    fun clearWorkspace(uniqueId: String, isDaxiMode: Boolean) {
        // Blank ids are skipped entirely.
        if (uniqueId.isNotBlank()) {
            // Daxi mode clears only the audio directory. Otherwise the whole source directory is
            // used.
            var dir = if (isDaxiMode) File(DaXiSourceManager.getDaXiAudioSourceDir(uniqueId)) else File(DaXiSourceManager.getDaXiSourceDir(uniqueId))
            // A plain file or a non-empty directory counts as leftover material
            if (dir.exists() && (!dir.isDirectory || dir.listFiles()?.isEmpty() == false)) {
                LogUtil.debug("RecordMaterialHelper", "isDaxiMode=$isDaxiMode, ID[$uniqueId] has draft at ${dir.path}")
                FileUtils.deleteFile(dir, DaXiSourceManager.getDA_XI_SOURCE_ZIP_NAME())
            } else {
                val msg = "isDaxiMode=$isDaxiMode, ID[$uniqueId] has nothing need clear"
                FileUtils.deleteFile(dir, msg)
            }
        }
    }

    /**
     * Returns true if any queued task with status 5 has this material id. An empty queue gives
     * false.
     */
    fun checkIsPublishing(materialId: String): Boolean {
        for (task in UploadManager.getTaskQueue().getTasks()) {
            if (task.getPublishInfo().getStatus() == 5
                    && task.getPublishInfo().getMaterialId() == materialId) {
                return true
            }
        }
        return false
    }
}
