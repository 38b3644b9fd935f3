package com.tencent.dorlevel.upload.error

import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.upload.UploadConstants

/**
 * Turns the error code of a failed upload into the text shown on the upload bar, and tells the bar
 * which action fits the failure: re-edit the post (editable), recover it into the publisher
 * (recoverable: its local media could not be read or produced), or simply retry (any other code,
 * e.g. network or server failures).
 */
object UploadErrorMapper {

    /** The media file could not be resolved to a local path (UploadClient.uploadImage). */
    const val ERROR_CODE_OF_NO_FILE = 99999

    fun isEditableError(errCode: Int): Boolean = errCode == UploadConstants.ERROR_CODE_OF_INVALIDATE_ARGS

    fun isRecoverableError(errCode: Int): Boolean = when (errCode) {
        ERROR_CODE_OF_NO_FILE,
        UploadConstants.ERROR_CODE_OF_GENERATE_ZIP,
        UploadConstants.ERROR_CODE_OF_COMPOSITE_VIDEO -> true
        else -> false
    }

    /**
     * The message for a failed upload of data; index is the media item that failed (image posts
     * upload one picture at a time), -1 when the failure is not tied to one item.
     */
    @JvmStatic
    @JvmOverloads
    fun getErrorMessage(errCode: Int, data: PublishData?, index: Int = -1): String {
        val what = when (data?.type) {
            1 -> if (index >= 0) "第${index + 1}张图片" else "图片"
            3, 5 -> "视频"
            4 -> "音频"
            else -> "内容"
        }
        return when (errCode) {
            UploadConstants.ERROR_CODE_OF_CANCEL -> "已取消发布"
            UploadConstants.ERROR_CODE_OF_INVALIDATE_ARGS -> "发布内容有误，请修改后重新发布"
            ERROR_CODE_OF_NO_FILE -> "${what}文件不存在，请重新编辑"
            UploadConstants.ERROR_CODE_OF_GENERATE_ZIP -> "配音素材打包失败，请重新编辑"
            UploadConstants.ERROR_CODE_OF_UPLOAD_ZIP -> "配音素材上传失败，请重试"
            UploadConstants.ERROR_CODE_OF_COMPOSITE_VIDEO -> "视频合成失败，请重新编辑"
            else -> "${what}上传失败($errCode)，请重试"
        }
    }

    /** The upload bar's form of [getErrorMessage]: progress is the number of items already uploaded. */
    fun mapUploadError(errCode: Int, data: PublishData?, progress: Int): String =
            getErrorMessage(errCode, data, if (data?.type == 1) progress else -1)
}
