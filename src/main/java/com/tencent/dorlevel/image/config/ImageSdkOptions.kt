package com.tencent.dorlevel.image.config

/**
 * Options of the app's image loader. BaseApplicationLike sets the per-process key ("comic" in the
 * main process, "img_<process>" elsewhere); ImageSdkConfig sets the rest from the config switches.
 */
object ImageSdkOptions {
    /** The image cache of each process is kept apart under this key. */
    @Volatile
    var sdkKey: String = "comic"

    /** The disk-cache directory name: one per process, so two processes never share a DiskLruCache. */
    val dirName: String
        get() = sdkKey

    var enableDebug: Boolean = false
        private set

    /** 0: by size and switch; 1: never the file cache; 2: always the file cache (debug setting). */
    var fileCacheMode: Int = 0
        private set

    var isFileCacheEnabled: Boolean = false
        private set

    /** Images larger than this (bytes) go through the file cache. */
    var maxImageSize: Int = Int.MAX_VALUE
        private set

    var poolSize: Int = 0
        private set

    var fileCacheSize: Int = 0
        private set

    fun setEnableDebug(enable: Boolean) {
        enableDebug = enable
    }

    fun setImageMode(mode: Int) {
        fileCacheMode = mode
    }

    fun setEnableFileCache(enable: Boolean) {
        isFileCacheEnabled = enable
    }

    fun setMaxFileSize(size: Int) {
        maxImageSize = size
    }

    fun setPoolSize(size: Int) {
        poolSize = size
    }

    fun setFileCacheSize(size: Int) {
        fileCacheSize = size
    }
}
