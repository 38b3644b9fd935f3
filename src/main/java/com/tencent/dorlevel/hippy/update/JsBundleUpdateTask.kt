/*
 * Downloads one module's zipped bundle, checks it against an expected MD5 hash, unpacks it into
 * that module's version folder and reports the outcome to the listener. startDownload takes the
 * archive path from HippyFileUtil and hands it to BoodoHalleyManager. The download callback either
 * reports a failure or passes the file to onDownloadSuccess, which verifies the hash and then
 * extracts the archive. On failure the listener receives code -1, a message and an empty path. On
 * success it receives 0, "ok" and the folder path, after HippyUpdateManager.markUpdated has
 * recorded the version.
 */
package com.tencent.dorlevel.hippy.update

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.zip.ZipUtils
import com.tencent.dorlevel.downloader.halley.BoodoDownloadTaskCallback
import com.tencent.dorlevel.downloader.halley.BoodoHalleyManager
import com.tencent.dorlevel.utils.MD5Util
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

class JsBundleUpdateTask(private val url: String, private val hash: String, private val moduleName: String, private val version: Int, private val listener: HippyUpdateManager.UpdateListener) {
    companion object {
        private const val TAG = "JsBundleUpdateTask"
    }

    fun startDownload() {
        val zipFile = HippyFileUtil.getZipFile(moduleName, version)
        // The downloader takes the target folder and the file name separately, so the zip path is
        // split into its parent and its name.
        BoodoHalleyManager.download(url, zipFile.parentFile.absolutePath, zipFile.name, object : BoodoDownloadTaskCallback {
            // The start and progress hooks only defer to the interface defaults, so progress never
            // reaches the listener.
            override fun onStart() {
                super.onStart()
            }

            override fun onReceive(progress: Float, totalSize: Int) {
                super.onReceive(progress, totalSize)
            }

            // The error code goes only to the log; the listener receives just the message.
            override fun onFailed(errorCode: Int, msg: String) {
                val logBuilder = StringOptimizer.obtainStringBuilder().append(moduleName).append(" download zip error ").append(errorCode).append(" ").append(msg)
                StringOptimizer.recycleStringBuilder(logBuilder)
                LogUtil.error(TAG, logBuilder.toString())
                val resultBuilder = StringOptimizer.obtainStringBuilder().append("download zip error ").append(msg)
                StringOptimizer.recycleStringBuilder(resultBuilder)
                listener.onResult(-1, resultBuilder.toString(), "")
            }

            // The file the downloader reports is what gets verified, not the path computed in
            // startDownload.
            override fun onSuccess(result: File, way: Long) {
                val logBuilder = StringOptimizer.obtainStringBuilder().append(moduleName).append(" download zip cost ").append(way)
                StringOptimizer.recycleStringBuilder(logBuilder)
                LogUtil.debug(TAG, logBuilder.toString())
                onDownloadSuccess(result)
            }
        })
    }


    private fun onDownloadSuccess(zipFile: File) {
        val net_hash = hash
        val loc_hash = MD5Util.md5(zipFile)
        // The comparison ignores case, so an uppercase hex digest such as "AB12…" still matches
        // the lowercase "ab12…".
        if (!net_hash.equals(loc_hash, ignoreCase = true)) {
            //检测不通过
            val errorBuilder = StringOptimizer.obtainStringBuilder().append(moduleName).append(" check hash failed")
            StringOptimizer.recycleStringBuilder(errorBuilder)
            LogUtil.error(TAG, errorBuilder.toString())
            // A mismatched archive is removed before the failure is reported.
            zipFile.delete()
            listener.onResult(-1, "check hash failed", "")
            return
        }
        // The version folder is created here even if extraction later fails.
        val moduleFile = HippyFileUtil.getModuleFile(moduleName, version)
        if (unzipFile(zipFile, moduleFile)) {
            // The version is recorded only after extraction succeeds, so a failed unpack never
            // marks the module as updated.
            HippyUpdateManager.markUpdated(moduleName, version)
            listener.onResult(0, "ok", moduleFile.absolutePath)
        } else {
            listener.onResult(-1, "unzip failed", "")
        }
        // This line is logged after either extraction outcome, not just on success.
        val logBuilder = StringOptimizer.obtainStringBuilder().append(moduleName).append(" check hash complete")
        StringOptimizer.recycleStringBuilder(logBuilder)
        LogUtil.debug(TAG, logBuilder.toString())
    }

    private fun unzipFile(zipFile: File, moduleFile: File): Boolean {
        // Success or failure is whatever ZipUtils.unCompress returns for these two absolute paths.
        return ZipUtils.unCompress(zipFile.absolutePath, moduleFile.absolutePath)
    }
}
