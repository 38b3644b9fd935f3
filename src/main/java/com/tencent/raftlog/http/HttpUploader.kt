/*
 * Uploads one file as a multipart POST and reports progress and the result to a callback.
 * uploadFile gzips the file to a sibling ".gz" file and builds the request URL with getUploadUrl,
 * which signs the sorted query parameters through genSignature. It then streams the compressed
 * bytes into the request body in chunks. The source file and the gzip file are both deleted in the
 * finally block, whether the upload succeeds or fails. The second uploadFile overload adapts an
 * UploadCallback2 to the HttpCallback-based method.
 */
package com.tencent.raftlog.http

import com.tencent.caster.lib.StringOptimizer
import com.tencent.raftlog.base.RaftLogEngine
import com.tencent.raftlog.base.RaftLogger
import com.tencent.raftlog.base.device.deleteFile
import com.tencent.raftlog.base.device.getMD5
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap
import java.util.zip.GZIPOutputStream
import kotlin.math.min

/**
 * @title Http上传
 */
class HttpUploader {

    /**
     * The boundary is shared by the Content-Type header and every delimiter written into the body,
     * so the two must stay in step.
     */
    companion object {
        private const val boundary = "*****"
    }

    /**
     * 此方法需在IO线程调用
     */
    fun uploadFile(
        cgiUrl: String,
        file: File,
        bodyText: String?,
        params: Map<String, String>,
        callback: HttpCallback?
    ): Boolean {
        // Fails early with onFailure(-1), before any file is created or any connection is opened.
        if (!file.exists() || file.isDirectory) {
            callback?.onFailure(-1, "the file is not exist or is a directory.")
            return false
        }

        var flag = false
        var conn: HttpURLConnection? = null
        var fileInputStream: FileInputStream? = null
        var outputStream: DataOutputStream? = null

        val fileName = file.name
        // 此处对文件进行压缩
        val zipFile = File("${file.parent}${File.separator}${fileName}.gz")
        var result: String? = null
        var callbackProgress = 0f
        try {
            // The whole source file is read into memory before it is compressed.
            GZIPOutputStream(zipFile.outputStream(), 4096).use { zipOut ->
                file.inputStream().use { input ->
                    zipOut.write(input.readBytes())
                }
            }

            /** 构建URL里的请求参数 */
            val urlQueryParams = getUploadUrl(
                cgiUrl, params["str_seq"] ?: "", params["str_seq_key"] ?: "", fileName,
                zipFile.length(), params["int32_appid"]?.toIntOrNull() ?: -1,
                params["str_uid"] ?: ""
            )

            // The query string carries the compressed size rather than the original size; missing
            // params fall back to empty strings, and appid falls back to -1.
            with(URL(urlQueryParams).openConnection()) {
                /** 调试时使用的 */
                if (RaftLogEngine.getInstance().getConfig().isDebug()) {
                    setupDebugHttpsConnection(this)
                }

                /** 设置连接的属性 */
                conn = (this as HttpURLConnection).apply {
                    // Timeouts are 5 s to connect and 25 s to read the response.
                    connectTimeout = 5000
                    readTimeout = 25000
                    useCaches = false
                    doOutput = true
                    requestMethod = "POST"
                    setRequestProperty("Connection", "Keep-Alive")
                    setRequestProperty("Cache-Control", "no-cache")
                    setRequestProperty(
                        "Content-Type",
                        StringOptimizer.obtainStringBuilder().append("multipart/form-data; boundary=").append(
                            boundary
                        ).apply { StringOptimizer.recycleStringBuilder(this) }.toString()
                    )
                }
            }

            /** 写流 */
            outputStream = DataOutputStream(conn!!.outputStream)
            // The body is an opening delimiter, the file part's headers, a blank line, the gzip
            // bytes, CRLF and a delimiter. An optional "content" part follows, and a final "--"
            // plus CRLF turns the last delimiter into the closing one.
            StringOptimizer.obtainStringBuilder().append("--").append(boundary).append("\r\n").apply {
                StringOptimizer.recycleStringBuilder(this)
                outputStream.writeBytes(toString())
            }

            StringOptimizer.obtainStringBuilder().append("Content-Disposition: form-data; name=\"file\"; filename=\"")
                .append(fileName).append("\"")
                .append("\r\n").apply {
                    StringOptimizer.recycleStringBuilder(this)
                    outputStream.writeBytes(toString())
                }

            // This empty line ends the part headers; the file bytes start right after it.
            outputStream.writeBytes("\r\n")

            fileInputStream = zipFile.inputStream()

            // create a buffer of maximum size
            val availableBytes = fileInputStream.available()
            // Chunks are at most 100 shl 10 = 102400 bytes and are further capped by available().
            var bufferSize = min(availableBytes, 100 shl 10)
            val buffer = ByteArray(bufferSize)

            /**
             * Read file and write it into form...
             */
            var uploadedBytes = 0f
            var bytesRead = fileInputStream.read(buffer, 0, bufferSize)
            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bufferSize)
                uploadedBytes += bytesRead
                bufferSize = min(fileInputStream.available(), 100 shl 10)
                bytesRead = fileInputStream.read(buffer, 0, bufferSize)
                // Progress is bytes sent over the initial available(). For example, a 250000-byte
                // gzip sends 102400, 102400 and 45200 bytes, giving about 0.41, 0.82 and 1.0, each
                // reported with finished=false.
                callbackProgress = uploadedBytes / availableBytes
                callback?.onProgress(callbackProgress, false)
            }

            outputStream.writeBytes("\r\n")
            StringOptimizer.obtainStringBuilder().append("--").append(boundary).apply {
                StringOptimizer.recycleStringBuilder(this)
                outputStream.writeBytes(toString())
            }

            // The text part is added only when bodyText is non-blank; toByteArray encodes it as
            // UTF-8.
            if (!bodyText.isNullOrBlank()) {
                outputStream.writeBytes("\r\n")
                outputStream.writeBytes("Content-Disposition: form-data; name=\"content\"")
                outputStream.writeBytes("\r\n")
                outputStream.writeBytes("Content-Type: text/txt")
                outputStream.writeBytes("\r\n")
                outputStream.writeBytes("\r\n")
                outputStream.write(bodyText.toByteArray())
                outputStream.writeBytes("\r\n")
                StringOptimizer.obtainStringBuilder().append("--").append(boundary).apply {
                    StringOptimizer.recycleStringBuilder(this)
                    outputStream.writeBytes(toString())
                }
            }

            // The trailing "--" after the last delimiter marks the end of the multipart body.
            StringOptimizer.obtainStringBuilder().append("--").append("\r\n").apply {
                StringOptimizer.recycleStringBuilder(this)
                outputStream.writeBytes(toString())
            }

            // Responses from the server (code and message)
            val serverResponseCode = conn!!.responseCode
            // Reading responseCode completes the request and waits for the server's reply.
            val serverResponseMessage = conn!!.responseMessage
            StringOptimizer.obtainStringBuilder()
                .append("serverResponseCode = ")
                .append(serverResponseCode)
                .append(", serverResponseMessage = ")
                .append(serverResponseMessage)
                .apply {
                    StringOptimizer.recycleStringBuilder(this)
                    RaftLogger.i("raftlog_HttpUploader", toString())
                }

            // Only status 200 counts as success; any other code returns false without calling
            // onSuccess or onFailure.
            val post = (serverResponseCode == 200)

            outputStream?.flush()
            // SUCCESS = server received file
            if (post) {
                if (callback != null) {
                    // The response body is read only when a callback exists to receive it.
                    result = conn!!.inputStream.bufferedReader().use { it.readText() }
                    callback.onSuccess(result)
                }
                flag = true
            }
        } catch (e: Throwable) {
            // Any Throwable is logged and swallowed, so the method returns false without calling
            // onFailure.
            RaftLogger.e("raftlog_HttpUploader", "uploadFile exception e = ", e)
        } finally {
            // The source file is removed even when the upload failed.
            deleteFile(file)
            deleteFile(zipFile)
            try {
                outputStream?.close()
                fileInputStream?.close()
                conn?.disconnect()
            } catch (e: Exception) {
                RaftLogger.e("raftlog_HttpUploader", "uploadFile close exception e = ", e)
            }
        }

        // A final onProgress with finished=true is always sent, carrying the last fraction, which
        // stays 0 if streaming never started.
        callback?.onProgress(callbackProgress, true)
        return flag
    }

    /** The same upload, reported to an [UploadCallback2]: a failure to start is told by the returned false. */
    fun uploadFile(cgiUrl: String, file: File, bodyText: String?, params: Map<String, String>, callback: UploadCallback2): Boolean =
        uploadFile(cgiUrl, file, bodyText, params, object : HttpCallback {
            // A null response is passed on as an empty string.
            override fun onSuccess(response: String?) = callback.onSuccess(response ?: "")
            override fun onFailure(errorCode: Int, errorMessage: String) = callback.onError(errorCode, errorMessage)
            override fun onProgress(progress: Float, finished: Boolean) = callback.onProgress(progress, finished)
        })

    /**
     * 将文件信息放在url参数里
     */
    private fun getUploadUrl(
        cgiUrl: String,
        seq: String,
        seqKey: String,
        fileName: String,
        fileLength: Long,
        appId: Int,
        uId: String
    ): String {

        // TreeMap keeps the keys sorted, so the signature input and the query string both follow
        // alphabetical key order.
        val params = TreeMap<String, Any>()
        params["appid"] = appId
        params["uid"] = uId
        params["seq"] = seq
        params["type"] = "formdata"
        params["filename"] = fileName
        params["filesize"] = fileLength
        params["offset"] = 0
        // sig is computed before it is inserted, so it is not part of its own input; in the query
        // it then sorts between seq and type.
        params["sig"] = genSignature(params, seqKey)

        val paramsStr = StringBuffer(cgiUrl)

        // "?" is appended only when cgiUrl does not already contain one.
        if (!paramsStr.contains("?")) {
            paramsStr.append("?")
        }

        for (k in params.keys) {
            StringOptimizer.obtainStringBuilder().append(k).append("=").append(params[k]).append("&")
                .apply {
                    StringOptimizer.recycleStringBuilder(this)
                    paramsStr.append(toString())
                }
        }

        var urlStr = paramsStr.toString()
        if (paramsStr.contains("&")) {
            urlStr = urlStr.substring(0, urlStr.length - 1)
        }
        return urlStr
    }

    /**
     * 规则：将参数按照参数名称的字典序排序，将参数值依次拼接（注意不要带任何的连接符号），拼接之后在末尾跟上seqKey，最后再将得到的字符串进行md5后获得的密文就是签名串。
     */
    private fun genSignature(params: TreeMap<String, Any>, seqKey: String): String {
        // Values are concatenated in key order with no separators. With appid=5, filename=a.log,
        // filesize=30, offset=0, seq=s, type=formdata and uid=u this gives "5a.log300sformdatau".
        var value = ""
        for (k in params.keys) {
            StringOptimizer.obtainStringBuilder().append(value).append(params[k]).apply {
                StringOptimizer.recycleStringBuilder(this)
                value = toString()
            }
        }

        // seqKey is appended after the concatenated values, and the MD5 of the whole string
        // becomes sig.
        StringOptimizer.obtainStringBuilder().append(value).append(seqKey).apply {
            StringOptimizer.recycleStringBuilder(this)
            value = toString()
        }
        return getMD5(value)
    }
}
