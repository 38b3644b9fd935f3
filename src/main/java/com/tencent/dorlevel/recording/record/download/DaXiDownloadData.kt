package com.tencent.dorlevel.recording.record.download

/**
 * One extra file of a recording source to download: url goes to dirPath/fileName.
 */
class DaXiDownloadData(val url: String, val dirPath: String, val fileName: String)
