/*
 * Reads reader settings under the "reader_config" key from CommonConfig once, when this object is
 * first used, and keeps them as flags and a byte limit. Each private reader falls back to a
 * default when the key or its JSON object is missing, and most of them log the value they read.
 * The flags are AtomicBoolean, so they can be changed at runtime, but maxFileSize is a plain Int
 * fixed at init. getQQComicJumpUrl is the only public reader, and it reads the config again on
 * every call.
 */
package com.tencent.dorlevel.reader.ui.readingView

import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import java.util.concurrent.atomic.AtomicBoolean

object ComicItemUtils {
    private const val TAG = "ComicItemUtils"
    private const val KEY_READER_CONFIG = "reader_config"

    /**
     * Holds the inverse of the new-loader switch: it is true when "enable_new_loader" is false or
     * the API is blacklisted.
     */
    val userOld: AtomicBoolean = AtomicBoolean(!isConfigEnableNewLoader())
    val enableBitmapReuse: AtomicBoolean = AtomicBoolean(isConfigEnableBitmapReuse())
    val enableFileCache: AtomicBoolean = AtomicBoolean(isFileCacheEnabled())
    /**
     * Size in bytes, computed once and not atomic, so it can't be changed afterwards.
     */
    val maxFileSize = getConfigMaxFileSize()
    val enableNormalDecoder: AtomicBoolean = AtomicBoolean(isNormalDecoderEnabled())
    val enableOptLoader: AtomicBoolean = AtomicBoolean(isEnableOptLoader())
    val gotoQQComic: AtomicBoolean = AtomicBoolean(isGotoQQComic())

    /**
     * 新版加载流程开关
     */
    private fun isConfigEnableNewLoader(): Boolean {
        val enable = CommonConfig.instance.optBoolean(KEY_READER_CONFIG, "enable_new_loader", true)
        val isInBlackList = CommonConfig.instance.isBlackApi(KEY_READER_CONFIG, "new_loader_black_list")
        LogUtil.debug(TAG, "isConfigEnableNewLoader: " +
                "enable=$enable, isInBlackList=$isInBlackList")
        // Example: enable=true but blacklisted gives false, so userOld becomes true.
        return enable && !isInBlackList
    }

    /**
     * Bitmap 复用
     */
    private fun isConfigEnableBitmapReuse(): Boolean {
        val enable = CommonConfig.instance.optBoolean(KEY_READER_CONFIG, "enable_bitmap_reuse", true)
        val isInBlackList = CommonConfig.instance.isBlackApi(KEY_READER_CONFIG, "enable_bitmap_reuse_black_list")
        LogUtil.debug(TAG, "isConfigEnableBitmapReuse: " +
                "enable=$enable, isInBlackList=$isInBlackList")
        return enable && !isInBlackList
    }

    /**
     * 文件缓存：官配置文件配置
     */
    private fun isFileCacheEnabled(): Boolean {
        val cacheJsonObject = CommonConfig.instance.optJson(KEY_READER_CONFIG, "file_cache_config")
        // Defaults to true both when "file_cache_config" is missing and when it lacks the key.
        val enable = cacheJsonObject?.optBoolean("enable_file_cache", true) ?: true
        LogUtil.info(TAG, "isFileCacheEnabled: enable = $enable")
        return enable
    }

    /**
     * 文件缓存：最大缓存文件大小
     */
    private fun getConfigMaxFileSize(): Int {
        val cacheJsonObject = CommonConfig.instance.optJson(KEY_READER_CONFIG, "file_cache_config")
        // When "file_cache_config" is missing, the run block is skipped and the result is
        // 1024*1024 = 1048576 bytes.
        val maxFileSize = cacheJsonObject?.run {
            val defaultSize = cacheJsonObject.optDouble("default_max_size", 1.0)
            val configJsonArray = cacheJsonObject.optJSONArray("config")
            val jsonArrayList = configJsonArray?.toArrayList<org.json.JSONObject>() ?: emptyList()
            // The size is in megabytes and becomes bytes below; for example 1.5 gives 1572864, and
            // toInt drops any fraction of a byte.
            val maxSize = CommonConfig.instance.getConfigByModel(jsonArrayList, defaultSize)
            (1024 * 1024 * maxSize).toInt()
        } ?: 1024 * 1024
        LogUtil.info(TAG, "getConfigMaxFileSize = $maxFileSize")
        return maxFileSize
    }

    /**
     * 是否使用系统原生解析器
     */
    private fun isNormalDecoderEnabled(): Boolean {
        // No log here, and the default is false, so this stays off unless the config sets it.
        return CommonConfig.instance.optBoolean(KEY_READER_CONFIG, "enable_normal_decoder", false)
    }

    /**
     * 优化加载逻辑
     */
    private fun isEnableOptLoader(): Boolean {
        val enable = CommonConfig.instance.optBoolean(KEY_READER_CONFIG, "enable_opt_loader", true)
        LogUtil.debug(TAG, "isEnableOptLoader: enable=$enable")
        return enable
    }

    /**
     * 跳转到手机 QQ 看漫画
     */
    private fun isGotoQQComic(): Boolean {
        val gotoQQComicJsonObject = CommonConfig.instance.optJson(KEY_READER_CONFIG, "goto_qq_comic")
        // The result is null only when the "goto_qq_comic" object is missing; that null falls back
        // to false.
        val isGotoQQComic = gotoQQComicJsonObject?.optBoolean("enable")
        LogUtil.debug(TAG, "isGotoQQComic: $isGotoQQComic")
        return isGotoQQComic ?: false
    }

    fun getQQComicJumpUrl(): String {
        val gotoQQComicJsonObject = CommonConfig.instance.optJson(KEY_READER_CONFIG, "goto_qq_comic")
        // Returns "" both when the object is missing and, since org.json's optString defaults to
        // "", when "url" is absent.
        val qqComicJumpUrl = gotoQQComicJsonObject?.optString("url")
        LogUtil.debug(TAG, "qqComicJumpUrl: $qqComicJumpUrl")
        return qqComicJumpUrl ?: ""
    }
}
