package com.tencent.dorlevel.publisher.uploadapi

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.ugc.TXUGCPublishTypeDef
import org.json.JSONObject

/**
 * Reads one gateway answer: {"data": {"<key>": {"retCode": 0, "retBody": {"data": {...}}}}} (the
 * same shape the hot-patch query reads). Returns the inner data object, or calls onError with the
 * key's retCode and message.
 */
internal fun parseGatewayData(result: String, key: String, onError: (Int, String) -> Unit): JSONObject? {
    return try {
        val keyObj = JSONObject(result).optJSONObject("data")?.optJSONObject(key)
        when {
            keyObj == null -> {
                onError(UploadCallback.ERR_NO_RESP_CODE, "no result for $key")
                null
            }
            keyObj.optInt("retCode", -1) != 0 -> {
                onError(keyObj.optInt("retCode", -1), keyObj.optString("retMsg", keyObj.optString("errMsg")))
                null
            }
            else -> keyObj.optJSONObject("retBody")?.optJSONObject("data") ?: JSONObject()
        }
    } catch (e: Exception) {
        onError(UploadCallback.ERR_EXCEPTION, "bad response: $e")
        null
    }
}

/** Hands the signature of a getSignature answer to the callback; null when it failed. */
class GetSignatureAdapter(private val callback: UploadClient.GetSignatureCallback) : UploadCallback() {
    override fun onSuccess(result: String) {
        val data = parseGatewayData(result, "0") { code, msg -> onFailure(code, msg) } ?: return
        callback.onGetSignature(data.optString("signature").takeIf { it.isNotEmpty() })
    }

    override fun onFailure(errCode: Int, msg: String) {
        LogUtil.e("GetSignatureAdapter", "get signature failed: $errCode $msg")
        callback.onGetSignature(null)
    }
}

/** The answer to an image upload: the stored image's id and url. */
class ImageUploadAdapter(private val path: String,
                         private val callback: UploadClient.ImageUploadCallback,
                         private val realPath: String) : UploadCallback() {
    override fun onSuccess(result: String) {
        val data = parseGatewayData(result, "upload") { code, msg -> onFailure(code, msg) } ?: return
        val url = data.optString("str_url")
        if (url.isEmpty()) {
            onFailure(UploadCallback.ERR_NO_RESP_CODE, "no url in response")
            return
        }
        callback.onSuccess(path, realPath, data.optString("str_img_id"), url)
    }

    override fun onFailure(errCode: Int, msg: String) {
        callback.onFailure(path, realPath, errCode, msg)
    }
}

/** The answer to a publish command: the post's data, with the publishing uid and server time. */
class PublishAdapter(private val callback: UploadClient.PublishCallback) : UploadCallback() {
    override fun onSuccess(result: String) {
        val data = parseGatewayData(result, "0") { code, msg -> onFailure(code, msg) } ?: return
        callback.onSuccess(data, data.optLong("uid"), data.optLong("timestamp"))
    }

    override fun onFailure(errCode: Int, msg: String) {
        callback.onFailure(errCode, msg)
    }
}

/**
 * Passes the video upload SDK's callbacks on as UploadClient.FileUploadCallback: progress in percent,
 * then the video's id and url, or its error code and message.
 */
class UploadListenerAdapter(private val callback: UploadClient.FileUploadCallback) : TXUGCPublishTypeDef.ITXVideoPublishListener {
    override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
        if (totalBytes > 0) {
            callback.onProgress((uploadBytes * 100 / totalBytes).toInt())
        }
    }

    override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
        when {
            result == null -> callback.onError(UploadCallback.ERR_NO_RESP_CODE, "no publish result")
            result.retCode == 0 -> callback.onSuccess(result.videoId ?: "", result.videoURL ?: "")
            else -> callback.onError(result.retCode, result.descMsg)
        }
    }
}
