/*
 * Runs a list of sub-jobs one after another and passes each job's success Bundle on as the
 * argument to the next. addJob registers each job with a weight and attaches the shared
 * subJobListener. execute starts only the first job, and the listener then records finishJobIndex
 * and starts the following one. pause, restart and cancel are forwarded to the job at
 * finishJobIndex + 1, the one in flight. Progress is a weighted average over all sub-jobs, and a
 * sub-job error is reported as this job's error.
 */
package com.tencent.dorlevel.upload.parallelJob

import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil

/**
 * 串行执行任务
 */
class SerialJob : SimpleJob() {

    companion object {
        private const val TAG = "upload.SerialJob"
    }

    /**
     * Gets each sub-job's success event before the next sub-job is started.
     */
    var multiJobListener: IMultiJobListener? = null
    private val jobs = ArrayList<SimpleJob>()
    /**
     * Index of the last finished sub-job. It starts at -1, so finishJobIndex + 1 always points at
     * the running or next job.
     */
    private var finishJobIndex = -1
    /**
     * Weights are keyed by the job's hashCode. A job with no entry counts as weight 1 in progress.
     */
    private val jobWeight = HashMap<Int, Int>()

    fun addJob(job: SimpleJob, weight: Int): SerialJob {
        // A job already in the list is ignored and keeps its first weight. Returning this allows
        // chained addJob calls.
        if (!jobs.contains(job)) {
            jobs.add(job)
            jobWeight[job.hashCode()] = weight
            job.setJobListener(subJobListener)
        }
        return this
    }

    override fun execute(arg: Bundle?) {
        super.execute(arg)
        // With no sub-jobs there is nothing to wait for, so 100 progress and success are reported
        // at once.
        if (jobs.isEmpty()) {
            LogUtil.error(TAG, "there is no sub job in the serial job.")
            notifyProgress(100)
            notifySuccess()
        } else {
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("start to execute serial job. there are ")
                    .append(jobs.size).append(" sub jobs")
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
            // Only the first job is started here. Each later job is started from subJobListener
            // when the one before it succeeds.
            jobs.first().execute(arg)
        }
    }

    override fun pause() {
        super.pause()
        val builder = StringOptimizer.obtainStringBuilder()
                .append("pause serial job. finish job = ").append(finishJobIndex + 1)
                .append(", remain job = ").append(jobs.size - (finishJobIndex + 1))
                .append('.')
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        // Once every job has finished, finishJobIndex + 1 equals jobs.size and there is no job to
        // forward to.
        if (jobs.size > finishJobIndex + 1) {
            jobs[finishJobIndex + 1].pause()
        }
    }

    override fun restart() {
        super.restart()
        val builder = StringOptimizer.obtainStringBuilder()
                .append("restart serial job. finish job = ").append(finishJobIndex + 1)
                .append(", remain job = ").append(jobs.size - (finishJobIndex + 1))
                .append('.')
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        if (jobs.size > finishJobIndex + 1) {
            jobs[finishJobIndex + 1].restart()
        }
    }

    override fun cancel() {
        super.cancel()
        val builder = StringOptimizer.obtainStringBuilder()
                .append("cancel serial job. finish job = ").append(finishJobIndex + 1)
                .append(", remain job = ").append(jobs.size - (finishJobIndex + 1))
                .append('.')
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        if (jobs.size > finishJobIndex + 1) {
            jobs[finishJobIndex + 1].cancel()
        }
    }

    private val subJobListener = object : IJobListener {
        override fun onSubJobSuccess(job: SimpleJob, result: Bundle) {
            // 1 means the serial job is running
            if (state != 1) {
                LogUtil.error(TAG, "receive sub job success event when the serial job is not running.")
            } else {
                LogUtil.debug(TAG, "receive sub job success event.")
                multiJobListener?.onSubJobSuccess(job, result)
                // The index comes from the reporting job's position, not from incrementing the old
                // value.
                finishJobIndex = jobs.indexOf(job)
                if (jobs.size > finishJobIndex + 1) {
                    // The finished job's result Bundle becomes the next job's execute argument.
                    jobs[finishJobIndex + 1].execute(result)
                } else {
                    // finish all jobs
                    notifyProgress(100)
                    notifySuccess(result)
                }
            }
        }

        override fun onSubJobError(job: SimpleJob, errCode: Int, errMsg: String) {
            if (state != 1) {
                LogUtil.error(TAG, "receive sub job failed event when the serial job is not running.")
            } else {
                val builder = StringOptimizer.obtainStringBuilder()
                        .append("receive sub job error event. errCode = ").append(errCode)
                        .append(", errMsg = ").append(errMsg)
                        .append('.')
                StringOptimizer.recycleStringBuilder(builder)
                LogUtil.error(TAG, builder.toString())
                notifyError(errCode, errMsg)
            }
        }

        // Finished jobs count as 100, the current job counts as the reported progress, and later
        // jobs count as 0. With weights 1 and 3, the first job done and the second at 50: (100·1 +
        // 50·3) / 4 = 62.
        override fun onSubJobProgress(job: SimpleJob, progress: Int) {
            var weightedProgress = 0
            var totalWeight = 0
            for (i in 0 until jobs.size) {
                val weight = jobWeight[jobs[i].hashCode()] ?: 1
                if (i <= finishJobIndex) {
                    weightedProgress += weight * 100
                    totalWeight += weight
                } else if (i == finishJobIndex + 1) {
                    weightedProgress += progress * weight
                    totalWeight += weight
                } else {
                    totalWeight += weight
                }
            }
            // Integer division truncates the average, for example 250 / 4 gives 62.
            notifyProgress(weightedProgress / totalWeight)
        }
    }
}
