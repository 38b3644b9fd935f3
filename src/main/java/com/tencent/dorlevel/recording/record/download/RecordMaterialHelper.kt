package com.tencent.dorlevel.recording.record.download

import com.tencent.dorlevel.upload.UploadManager
import com.tencent.dorlevel.utils.FileUtil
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
                FileUtil.deleteFile(dir, DaXiSourceManager.getDA_XI_SOURCE_ZIP_NAME())
            } else {
                val msg = "isDaxiMode=$isDaxiMode, ID[$uniqueId] has nothing need clear"
                LogUtil.debug("RecordMaterialHelper", msg)
            }
        }
    }

    /**
     * Returns true if any queued task of type 5 (dub) has this material id. An empty queue gives
     * false.
     */
    fun checkIsPublishing(materialId: String): Boolean {
        for (task in UploadManager.getInstance().taskList) {
            if (task.taskInfo.type == 5
                    && task.taskInfo.productId == materialId) {
                return true
            }
        }
        return false
    }
}
