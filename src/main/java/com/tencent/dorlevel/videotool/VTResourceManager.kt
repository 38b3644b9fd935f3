/*
 * Keeps a versioned resource bundle on local storage in step with an entry in the common config.
 * checkUpgrade reads ver, code, url, md5 and force from that entry and, when the entry is valid
 * and the bundle is newer, forced or missing, downloads a zip into ROOT_DIR. handleDownloadFile
 * then checks the MD5, unzips the zip and stores the new version in preferences. The version name,
 * code and parsed triple are loaded from preferences at init and replaced only after a successful
 * unzip, while isUpgrading keeps a second run out until the first one ends.
 */
package com.tencent.dorlevel.videotool

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.cio.ZipUtils
import com.tencent.dorlevel.downloader.halley.BoodoDownloadTaskCallback
import com.tencent.dorlevel.downloader.halley.BoodoHalleyManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.FilePathUtil
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.MD5Util
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object VTResourceManager {

    private const val TAG = "VTResourceManager"

    private const val CFG_NAME = "aekit_cfg"

    private const val KEY_VER = "ver"
    private const val KEY_URL = "url"
    private const val KEY_MD5 = "md5"
    private const val KEY_FORCE = "force"
    private const val KEY_CODE = "code"

    /**
     * Length of an MD5 digest written as hex characters; any config md5 of a different length is
     * rejected.
     */
    private const val MD5_LEN = 32

    /**
     * Versions are compared as three integers, major, minor and patch.
     */
    private const val VER_CNT = 3

    private const val VER_1ST = 0
    private const val VER_2ND = 1
    private const val VER_3RD = 2

    private const val RES_FILE_PREFIX = "aekit-resource-"
    private const val RES_FILE_SUFFIX = ".zip"

    /**
     * Holds both the downloaded zip and the unpacked bundles. The bundle for version v must unpack
     * into ROOT_DIR/aekit-resource-v, or getResourceDir will not find it.
     */
    private val ROOT_DIR = BaseApplicationLike.gApplicationLike.application.filesDir.path + "/${CFG_NAME}"
    private val RES_DIR_PREFIX = "${ROOT_DIR}/${RES_FILE_PREFIX}"

    private var versionName = ""
    private var versionCode: Int = 0
    private val curVersionArray = IntArray(VER_CNT)
    /**
     * Scratch array that isGreaterVersion overwrites on each call, so the stored current version
     * in curVersionArray is left untouched.
     */
    private val tmpVersionArray = IntArray(VER_CNT)

    private val isUpgrading = AtomicBoolean(false)

    init {
        versionName = PreferenceExt.value(CFG_NAME, KEY_VER, "")
        versionCode = PreferenceExt.value(CFG_NAME, KEY_CODE, 0)

        parseVersion(versionName, curVersionArray)
    }

    @JvmStatic
    @Synchronized
    fun checkUpgrade() {
        if (isUpgrading.get()) {
            LogUtil.d(TAG, "aekit resource is upgrading...")
            return
        }
        LogUtil.d(TAG, "aekit resource current ver=$versionName code=$versionCode")

        var newVer = ""
        var newMd5 = ""
        var newUrl = ""
        var newForce = false
        var newCode: Int = 0
        CommonConfig.getJson()?.optJSONObject(CFG_NAME)?.run {
            newVer = optString(KEY_VER, "").trim()
            newMd5 = optString(KEY_MD5, "").trim()
            newUrl = optString(KEY_URL, "").trim()
            newForce = optBoolean(KEY_FORCE, false)
            newCode = optInt(KEY_CODE, 0)
        }
        LogUtil.d(TAG, "aekit resource will check upgrade. cfg[ver=$newVer, code=$newCode, url=$newUrl, md5=$newMd5, force=$newForce]")
        // Empty version, malformed md5 or an invalid url ends the check with no download.
        if (newVer.isBlank() || newMd5.length != MD5_LEN || !UrlUtil.isValidUrl(newUrl)) {
            LogUtil.e(TAG, "invalid aekit config.")
            return
        }
        // A missing or empty bundle directory for the current version also triggers a download,
        // even when the version is not newer.
        if (newForce || isGreaterVersion(newVer, newCode) || getResourceDir() == null) {
            val dir = File(ROOT_DIR)
            if (!dir.exists() && !dir.mkdirs()) {
                LogUtil.e(TAG, "cannot create aekit resource ${ROOT_DIR}.")
                return
            }
            isUpgrading.set(true)
            LogUtil.d(TAG, "aekit resource is downloading.")
            // The zip is named after the new version, for example aekit-resource-1.2.3.zip.
            BoodoHalleyManager.download(newUrl, ROOT_DIR, "${RES_FILE_PREFIX}${newVer}${RES_FILE_SUFFIX}", object : BoodoDownloadTaskCallback {
                override fun onSuccess(result: File, costTime: Long) {
                    handleDownloadFile(newMd5, newVer, newCode, result, costTime)
                }

                override fun onFailed(code: Int, msg: String) {
                    LogUtil.e(TAG, "aekit resource download failed. code=$code, msg=$msg")
                    isUpgrading.set(false)
                }
            })
        } else {
            LogUtil.d(TAG, "aekit resource is ready.")
        }
    }

    /**
     * Runs on the IO executor. The MD5 is taken from the downloaded file and compared
     * case-insensitively with the configured value.
     */
    private fun handleDownloadFile(md5: String, newVer: String, newCode: Int, file: File, costTime: Long) {
        ThreadManager.executeOnIOExecutor {
            val newMd5 = MD5Util.md5(file)
            LogUtil.d(TAG, "aekit resource download success. zip=${file}, md5=${newMd5}, cost=${costTime}")

            // Move the current resource aside so it can be restored if the upgrade fails.
            var oldPath = getResourceDir()
            // The old bundle is renamed so the unzip cannot mix with it. oldPath is null when no
            // bundle exists, and then nothing is moved or restored.
            var oldTmpPath = oldPath?.let { "${it}.boodotemp" }
            if (oldPath != null && oldTmpPath != null) {
                FilePathUtil.renameFile(oldPath, oldTmpPath)
                LogUtil.d(TAG, "old aekit resource [${oldPath}] rename to [${oldTmpPath}]")
            }

            val result = if (md5.equals(newMd5, true)) {
                val isSuccess = try {
                    ZipUtils.INSTANCE.unCompress(file.absolutePath, ROOT_DIR)
                } catch (throwable: Throwable) {
                    LogUtil.w(TAG, "unzip $file failed.", throwable)
                    false
                }
                if (isSuccess) {
                    // Unzip success is not enough on its own: a non-empty directory named after
                    // newVer must also exist before the version is saved.
                    val newPath = getResourceDir(newVer)
                    if (newPath != null) {
                        versionName = newVer
                        PreferenceExt.setValue(CFG_NAME, KEY_VER, versionName)
                        versionCode = newCode
                        PreferenceExt.setValue(CFG_NAME, KEY_CODE, versionCode)
                        parseVersion(versionName, curVersionArray)
                        LogUtil.d(TAG, "aekit resource unzip success path is ${newPath}.")
                        true
                    } else {
                        LogUtil.e(TAG, "aekit resource unzip success, but path($newPath) is illegal.")
                        false
                    }
                } else {
                    LogUtil.e(TAG, "aekit resource unzip failed.")
                    false
                }
            } else {
                LogUtil.e(TAG, "aekit resource zip md5(${newMd5}) check failed.")
                false
            }

            // On success the renamed old bundle is deleted. On any failure it is renamed back, and
            // the stored version stays as it was.
            if (result) {
                oldTmpPath?.run {
                    FileUtil.deleteFile(File(this))
                }
                LogUtil.d(TAG, "remove old aekit resource [${oldTmpPath}]")
            } else {
                if (oldPath != null && oldTmpPath != null) {
                    FilePathUtil.renameFile(oldTmpPath, oldPath)
                    LogUtil.d(TAG, "restore old aekit resource [${oldPath}] from [${oldTmpPath}]")
                }
            }

            // The zip is deleted in every case, then the guard is released.
            FileUtil.deleteFile(file)
            isUpgrading.set(false)
        }
    }

    private fun isGreaterVersion(newVer: String, newCode: Int): Boolean {
        // A higher code wins outright. Otherwise the triples are compared in order. For example,
        // current 1.2.9 against new 1.3.0 gives 1 == 1, then 3 > 2, so the result is true.
        if (newCode > versionCode) {
            return true
        }
        parseVersion(newVer, tmpVersionArray)
        return tmpVersionArray[VER_1ST] > curVersionArray[VER_1ST]
                || tmpVersionArray[VER_1ST] == curVersionArray[VER_1ST] && tmpVersionArray[VER_2ND] > curVersionArray[VER_2ND]
                || tmpVersionArray[VER_1ST] == curVersionArray[VER_1ST] && tmpVersionArray[VER_2ND] == curVersionArray[VER_2ND] && tmpVersionArray[VER_3RD] > curVersionArray[VER_3RD]
    }

    /**
     * Parts that are missing or not numeric become 0, and parts after the third are ignored. For
     * example, "2.x" becomes [2, 0, 0].
     */
    fun parseVersion(ver: String, verArr: IntArray) {
        val vers = ver.split(".")
        verArr[VER_1ST] = vers.getOrNull(VER_1ST)?.toIntOrNull() ?: 0
        verArr[VER_2ND] = vers.getOrNull(VER_2ND)?.toIntOrNull() ?: 0
        verArr[VER_3RD] = vers.getOrNull(VER_3RD)?.toIntOrNull() ?: 0
    }

    @JvmStatic
    fun getResourceDir(ver: String = versionName): String? {
        // Returns null for a blank version, or when the directory is absent, is not a directory or
        // is empty.
        return if (ver.isBlank()) {
            null
        } else {
            File(RES_DIR_PREFIX + ver).run {
                if (exists() && isDirectory && !list().isNullOrEmpty()) {
                    absolutePath
                } else {
                    null
                }
            }
        }
    }

    @JvmStatic
    fun getLutDir(ver: String = versionName): String? {
        // The video_lut path is only built here; the subdirectory itself is never checked.
        return getResourceDir(ver)?.run {
            this + "/video_lut"
        }
    }
}
