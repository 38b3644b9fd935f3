/*
 * Orders section download tasks in ascending order of their current downloading count.
 */
package com.tencent.dorlevel.download.common

import com.tencent.dorlevel.download.comics.task.SectionDownloadTask
import java.util.Comparator

class FileTaskComparator: Comparator<SectionDownloadTask> {
    override fun compare(o1: SectionDownloadTask?, o2: SectionDownloadTask?): Int {
        // A null task counts as -1, so it sorts before any task whose count is zero or more.
        return (o1?.currentDownloadingCount ?: -1) - (o2?.currentDownloadingCount ?: -1)
    }
}
