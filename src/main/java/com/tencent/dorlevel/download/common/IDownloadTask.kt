package com.tencent.dorlevel.download.common

/**
 * What every download task reports while it runs: percent done, total size in bytes and current
 * speed in bytes per second.
 */
interface IDownloadTask {

    fun getProgress(): Int

    fun getFileSize(): Long

    fun getSpeed(): Long
}
