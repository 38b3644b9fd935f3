/*
 * Runs a set of sub jobs together and reports them to its own listeners as one job. Sub jobs are
 * added with map(), which gives each one a weight and routes its events to one shared
 * SubJobListener. execute() starts every sub job, either each on the network scheduler or one
 * after another on the calling thread. The listener posts each event to pubHandler and then
 * updates the finished list and progress map. The whole job completes when every sub job has
 * succeeded and fails as soon as any one fails.
 */
package com.tencent.nijigen.upload.parallelJob

import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.nijigen.common.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil

/**
 * When newThread is true, sub jobs are executed and restarted through the network scheduler; when
 * false, they run in turn on the caller's thread.
 */
class ParallelJob @JvmOverloads constructor(private val newThread: Boolean = true) : SimpleJob() {
    private val mJobs = ArrayList<SimpleJob>()
    private val mFinishedJobs = ArrayList<SimpleJob>()
    /**
     * Maps a sub job's hashCode to its last reported progress; jobs that have not reported yet
     * have no entry.
     */
    private val mProgressMap = HashMap<Int, Int>()
    /**
     * Maps a sub job's hashCode to the weight given in map(); used as the multiplier in the
     * weighted progress average.
     */
    private val mJobWeight = HashMap<Int, Int>()

    var multiJobListener: IMultiJobListener? = null

    private val mSubJobListener = SubJobListener()

    /**
     * Adding a job already in the list does nothing, so its first weight is kept. Returns this so
     * calls can be chained.
     */
    fun map(job: SimpleJob, weight: Int = 1): ParallelJob {
        if (!mJobs.contains(job)) {
            mJobs.add(job)
            mJobWeight[job.hashCode()] = weight
            job.setListener(mSubJobListener)
        }
        return this
    }

    override fun execute(arg: Bundle?) {
        super.execute(arg)

        // With no sub jobs nothing would ever call back, so the job reports 100 and completes
        // here.
        if (mJobs.isEmpty()) {
            LogUtil.error(TAG, "there is no sub job in the parallel job.")
            updateProgress(100)
            complete()
            return
        }

        val builder = StringOptimizer.obtainStringBuilder()
                .append("start to execute parallel job. there are ").append(mJobs.size).append(" sub jobs")
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())

        mJobs.forEach {
            if (newThread) {
                ThreadManager.Schedulers.network.scheduler.schedule {
                    it.execute()
                }
            } else
                it.execute()
        }
    }

    override fun pause() {
        super.pause()

        val builder = StringOptimizer.obtainStringBuilder().append("pause parallel job. finish job = ")
                .append(mFinishedJobs.size).append(", remain job = ").append(mJobs.size - mFinishedJobs.size).append('.')
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())

        // Only sub jobs that have not succeeded are paused; the same filter is used by restart and
        // cancel.
        mJobs.filterNot { mFinishedJobs.contains(it) }.forEach {
            it.pause()
        }
    }

    override fun restart() {
        super.restart()

        val builder = StringOptimizer.obtainStringBuilder().append("restart parallel job. finish job = ")
                .append(mFinishedJobs.size).append(", remain job = ").append(mJobs.size - mFinishedJobs.size).append('.')
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())

        mJobs.filterNot { mFinishedJobs.contains(it) }.forEach {
            if (newThread) {
                ThreadManager.Schedulers.network.scheduler.schedule {
                    it.restart()
                }
            } else
                it.restart()
        }
    }

    override fun cancel() {
        super.cancel()

        val builder = StringOptimizer.obtainStringBuilder().append("cancel parallel job. finish job = ")
                .append(mFinishedJobs.size).append(", remain job = ").append(mJobs.size - mFinishedJobs.size).append('.')
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())

        mJobs.filterNot { mFinishedJobs.contains(it) }.forEach {
            it.cancel()
        }
    }

    inner class SubJobListener : IJobListener {

        override fun onJobSuccess(job: SimpleJob, result: Bundle) {
            ThreadManager.pubHandler.post {
                // Success events are handled only while state equals 1; otherwise they are logged
                // and dropped.
                if (state == 1) {
                    LogUtil.debug(TAG, "receive sub job success event.")

                    multiJobListener?.onSubJobSuccess(job, result)

                    // Records the job only if it belongs to this parallel job. The contains check
                    // means a repeated success event is not counted twice.
                    run loop@{
                        mJobs.forEach {
                            if (it == job) {
                                if (!mFinishedJobs.contains(job)) mFinishedJobs.add(job)
                                return@loop
                            }
                        }
                    }

                    // Completion needs the finished count to equal the number of mapped jobs, so
                    // every sub job must succeed once.
                    if (mJobs.size == mFinishedJobs.size) {
                        updateProgress(100)
                        complete()
                    }
                } else {
                    LogUtil.error(TAG, "receive sub job success event when the parallel job is not running.")
                }
            }
        }

        override fun onJobFailed(job: SimpleJob, errCode: Int, errMsg: String) {
            ThreadManager.pubHandler.post {
                if (state != 1) {
                    LogUtil.error(TAG, "receive sub job failed event when the parallel job is not running.")
                    return@post
                }

                val builder = StringOptimizer.obtainStringBuilder()
                        .append("receive sub job error event. errCode = ").append(errCode).append(", errMsg = ")
                        .append(errMsg).append('.')
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.error(TAG, builder.toString())
                // One failing sub job fails the whole parallel job. The other sub jobs are not
                // cancelled here.
                notifyFailed(errCode, errMsg)
            }
        }

        override fun onJobProgressChanged(job: SimpleJob, progress: Int) {
            ThreadManager.pubHandler.post {
                this@ParallelJob.mProgressMap.put(job.hashCode(), progress)

                // overall progress is the weight-averaged progress of all sub jobs
                var sum = 0
                var currentProgress = 0
                // Every job's weight goes into the divisor, even if it has not reported yet, so
                // silent jobs count as 0. For example, weights 1 and 3 with progress 100 and 20
                // give (100 + 60) / 4 = 40.
                this@ParallelJob.mJobs.forEach {
                    val weight = this@ParallelJob.mJobWeight[it.hashCode()] ?: 1
                    sum += weight
                    this@ParallelJob.mProgressMap[it.hashCode()]?.let {
                        currentProgress += it * weight
                    }
                }

                // Integer division truncates, so the reported value stays below 100 until every
                // weighted share is complete.
                updateProgress(currentProgress / sum)
            }
        }
    }

    companion object {
        private const val TAG = "upload.ParallelJob"
    }

}
