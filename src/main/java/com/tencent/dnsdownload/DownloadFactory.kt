/*
 * Builds an IDownloader from a configuration block. The block runs on a fresh Builder, and that
 * Builder's httpType picks the downloader. The default type, and any type not matched, returns the
 * shared DefaultDownloader.instance after overwriting its threadManager, so each such build call
 * changes state that every holder of that instance sees. The HTTP type returns a new
 * HttpDownloader each time.
 */
package com.tencent.dnsdownload

import com.tencent.interfaces.thread.IThreadManager

class DownloadFactory {

    companion object {
        private val lazyInstance: Lazy<DownloadFactory> = lazy { DownloadFactory() }

        fun build(init: Builder.() -> Unit): IDownloader {
            // build() returns the inner Builder that init was run on, so httpType and
            // threadManager are read from it, not from this outer object.
            val tempBuilder = Builder(init).build()
            val httpType = tempBuilder?.httpType
            return when (httpType) {
                DownloadType.defaultType -> {
                    DefaultDownloader.instance.apply {
                        threadManager = tempBuilder?.threadManager
                    }
                }
                DownloadType.httpDownloaderType -> {
                    HttpDownloader().apply {
                        threadManager = tempBuilder!!.threadManager
                    }
                }
                else -> {
                    DefaultDownloader.instance.apply {
                        threadManager = tempBuilder?.threadManager
                    }
                }
            }

        }
    }

    class Builder private constructor() {
        private var builder: Builder? = null

        var httpType: Int = DownloadType.defaultType
        var threadManager: IThreadManager? = null

        constructor(init: Builder.() -> Unit) : this() {
            initialize(init)
        }

        fun build(): Builder? {
            return builder
        }

        /**
         * Creates a second Builder through the private constructor and applies init to it, leaving
         * this Builder's own httpType and threadManager at their defaults.
         */
        private fun initialize(init: Builder.() -> Unit): Builder? {
            builder = Builder().apply {
                init()
            }
            return builder
        }
    }
}
