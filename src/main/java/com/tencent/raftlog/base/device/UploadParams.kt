package com.tencent.raftlog.base.device

import com.tencent.raftlog.base.InfoProvider
import java.util.UUID

/** The upload parameters HttpUploader reads: who uploads (app id, user) and this upload's sequence and key. */
class UploadParams {
    companion object {
        /** A user's own upload (feedback) has no server command behind it, so it gets a new sequence and no key. */
        @JvmStatic
        fun getParams(config: InfoProvider): Map<String, String> = mapOf(
            "int32_appid" to (config.appId ?: ""),
            "str_uid" to (config.uid ?: ""),
            "str_seq" to UUID.randomUUID().toString().replace("-", ""),
            "str_seq_key" to ""
        )
    }
}
