/*
 * Resolves once, on first access, the absolute path of the downloads directory.
 */
package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.utils.AppDirectories

object DownLoadConstants {
    /**
     * 下载目录
     */
    val DIR_PATH: String = AppDirectories.getDirectory("downloads").absolutePath
}
