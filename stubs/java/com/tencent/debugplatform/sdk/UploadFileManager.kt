// The debug platform SDK's upload of a command's file, missing from the tree. The platform's upload server is
// not in the tree: a plain stand-in, nothing is uploaded (false: the command reports "upload fail").
package com.tencent.debugplatform.sdk

import java.io.File
import org.json.JSONObject

class UploadFileManager {
    fun uploadFile(file: File, pushJson: JSONObject): Boolean {
        LogUtils.xLog("vasDebugPlatform_UploadFileManager", DebugConstants.LogConstants.LOG_ERROR,
            "no upload server, file = ${file.name}, seq = ${pushJson.optString("str_seq")}")
        return false
    }
}
