// Written from its caller (first commit: downloader/DownloadManager): the kind of task TaskFactory makes.
package com.tencent.download.task

enum class TaskType {
    BYTEARRAY, FILE
}
