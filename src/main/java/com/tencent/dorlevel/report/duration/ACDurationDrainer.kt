/*
 * An idle task uses the read-picture time records stored in the local database to report reading
 * duration. On the sub handler, it first deletes records read before a cutoff without reporting
 * them. It then loads every record that is left and removes them from the database. After that, it
 * passes them to PicReadTimeReporter one session at a time. run() only posts this work, so the
 * whole pass happens asynchronously after run() has returned.
 */
package com.tencent.dorlevel.report.duration

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.data.ReadPicTimeInfo
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.data.db.ReadPicTimeInfoDao
import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.TimeUtils
import java.util.concurrent.CopyOnWriteArrayList

public object ACDurationDrainer {

    /**
     * The task id defaults to 17 unless a caller passes another one.
     */
    public class ACDurationReportTask(id: Int = 17) : HybridIdleTaskHelper.IdleTask(id) {
        override fun run(): Int {
            ThreadManager2.subHandler.post {
                val readPicTimeInfo = DaoImpl(ReadPicTimeInfo::class.java, "Laputa_DB", true)
                // records older than one week are dropped without reporting
                val weekTime = TimeUtils.getDayStart(System.currentTimeMillis()) - ONE_WEEK
                // Records whose ReadTs is strictly less than the cutoff are selected. A null query
                // builder gives a null list, and isNullOrEmpty treats that as nothing to delete.
                val list = readPicTimeInfo.queryBuilder()?.where(ReadPicTimeInfoDao.Properties.ReadTs.lt(weekTime))
                    ?.list()
                if (!list.isNullOrEmpty()) {
                    readPicTimeInfo.deleteList(list, false)
                    val builder = StringOptimizer.obtainStringBuilder().append("delete expired record, size=")
                        .append(list.size)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.info(TAG, builder.toString())
                }
                // This runs after the purge, so it loads every remaining record and each run
                // reports all of them, not only new ones.
                val list2 = readPicTimeInfo.queryBuilder()?.list()
                if (!list2.isNullOrEmpty()) {
                    // The records are removed from the database before they are handed to the
                    // reporter.
                    readPicTimeInfo.deleteList(list2)
                    val builder = StringOptimizer.obtainStringBuilder().append("doAcDurationReportTask: list size: ")
                        .append(list2.size)
                    StringOptimizer.recycleStringBuilder(builder)
                    LogUtil.debug(TAG, builder.toString())
                    // groupBy keeps the order in which records were first met, and records that
                    // share a sessionId end up in one group.
                    val groups = list2.groupBy {
                        it.sessionId
                    }
                    for (group in groups.values) {
                        LogUtil.info(TAG, "retry groupId: ${group.firstOrNull()?.sessionId}")
                        // Only the first record of a group decides the channel: an animation
                        // record (picId "-100", see DurationReportHelper) gives "5", anything else "4".
                        val fromChannel = if (group.firstOrNull()?.picId == "-100") "5" else "4"
                        // Each group is copied into its own CopyOnWriteArrayList before it is
                        // passed on.
                        PicReadTimeReporter.reportData(CopyOnWriteArrayList<ReadPicTimeInfo>(group), fromChannel)
                    }
                } else {
                    LogUtil.debug(TAG, "doAcDurationReportTask: list is empty")
                }
            }
            // This returns 1 as soon as the work is posted, before it has run.
            return 1
        }

        companion object {
            /**
             * 604800 equals 7 × 24 × 3600.
             */
            private const val ONE_WEEK = 604800
            private const val TAG = "ACDurationReportTask"
        }
    }
}
