/*
 * Runs a set of sub jobs together as one job and reports a single combined progress and outcome.
 * Jobs are registered through map with a weight, and each gets one shared listener whose callbacks
 * post onto the public handler thread, where the progress map and finished list are updated.
 * Success is reported only once every mapped job has succeeded, while the first sub job failure
 * seen in the running state fails the whole job. map must be called before execute, since execute
 * starts only the jobs mapped so far.
 */
package com.tencent.dorlevel.upload.parallelJob

import android.os.Bundle
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil

class ParallelJob(private val newThread: Boolean = true) : SimpleJob() {
    var multiJobListener: IMultiJobListener? = null
    private val mJobs = ArrayList<SimpleJob>()
    private val mFinishedJobs = ArrayList<SimpleJob>()
    /**
     * Weights and progress are keyed by the sub job's hashCode; a job with no weight entry counts
     * as weight 1.
     */
    private val mJobWeight = HashMap<Int, Int>()
    private val mProgressMap = HashMap<Int, Int>()

    private val mSubJobListener = object : IJobListener {
        override fun onJobProgressChanged(job: SimpleJob, progress: Int) {
            ThreadManager.getPubThreadHandler().post {
                mProgressMap[job.hashCode()] = progress
                // overall progress is the weight-averaged progress of all sub jobs
                var sumWeight = 0
                var sumProgress = 0
                for (job in mJobs) {
                    val weight = mJobWeight[job.hashCode()] ?: 1
                    sumWeight += weight
                    val curProgress = mProgressMap[job.hashCode()]
                    if (curProgress != null) {
                        // Jobs that have not reported yet add their weight but no progress. For
                        // example, weights 3 and 1 at progress 50 and 100 give (150 + 100) / 4 =
                        // 62, since integer division truncates.
                        sumProgress += curProgress * weight
                    }
                }
                notifyProgressChanged(sumProgress / sumWeight)
            }
        }

        override fun onJobSuccess(job: SimpleJob, result: Bundle) {
            ThreadManager.getPubThreadHandler().post {
                // 1 is the running state
                if (jobState == 1) {
                    LogUtil.d(TAG, "receive sub job success event.")
                    multiJobListener?.onSubJobSuccess(job, result)
                    for (it in mJobs) {
                        if (it == job) {
                            // This check keeps a repeated success from the same sub job from being
                            // counted twice toward the completion check below.
                            if (!mFinishedJobs.contains(job)) mFinishedJobs.add(job)
                            break
                        }
                    }
                    if (mJobs.size == mFinishedJobs.size) {
                        notifyProgressChanged(100)
                        notifySuccess()
                    }
                } else {
                    LogUtil.e(TAG, "receive sub job success event when the parallel job is not running.")
                }
            }
        }

        override fun onJobFailed(job: SimpleJob, errCode: Int, errMsg: String) {
            ThreadManager.getPubThreadHandler().post {
                if (jobState != 1) {
                    LogUtil.e(TAG, "receive sub job failed event when the parallel job is not running.")
                } else {
                    LogUtil.e(TAG, "receive sub job error event. errCode = $errCode, errMsg = $errMsg.")
                    // The remaining sub jobs are not cancelled here; only this job's failure is
                    // signalled.
                    notifyFailed(errCode, errMsg)
                }
            }
        }
    }

    fun map(job: SimpleJob, weight: Int = 1): ParallelJob {
        // Mapping the same job twice is ignored, so the first weight stays and the listener is not
        // added a second time.
        if (!mJobs.contains(job)) {
            mJobs.add(job)
            mJobWeight[job.hashCode()] = weight
            job.addJobListener(mSubJobListener)
        }
        return this
    }

    override fun execute(arg: Bundle?) {
        super.execute(arg)
        // With no sub jobs there is nothing to wait for, so the job completes at once with full
        // progress.
        if (mJobs.isEmpty()) {
            LogUtil.e(TAG, "there is no sub job in the parallel job.")
            notifyProgressChanged(100)
            notifySuccess()
        } else {
            LogUtil.d(TAG, "start to execute parallel job. there are ${mJobs.size} sub jobs")
            mJobs.forEach {
                if (newThread) {
                    // With newThread set, each sub job gets its own worker. Otherwise the execute
                    // calls are made in turn on the caller's thread.
                    ThreadManager.Schedulers.network.createWorker().schedule(Runnable {
                        it.execute()
                    })
                } else {
                    it.execute()
                }
            }
        }
    }

    override fun pause() {
        super.pause()
        LogUtil.d(TAG, "pause parallel job. finish job = ${mFinishedJobs.size}, remain job = ${mJobs.size - mFinishedJobs.size}.")
        // Finished sub jobs keep their result, so only the unfinished ones are paused, restarted
        // or cancelled.
        mJobs.filter { !mFinishedJobs.contains(it) }.forEach {
            it.pause()
        }
    }

    override fun restart() {
        super.restart()
        LogUtil.d(TAG, "restart parallel job. finish job = ${mFinishedJobs.size}, remain job = ${mJobs.size - mFinishedJobs.size}.")
        mJobs.filter { !mFinishedJobs.contains(it) }.forEach {
            if (newThread) {
                ThreadManager.Schedulers.network.createWorker().schedule(Runnable {
                    it.restart()
                })
            } else {
                it.restart()
            }
        }
    }

    override fun cancel() {
        super.cancel()
        LogUtil.d(TAG, "cancel parallel job. finish job = ${mFinishedJobs.size}, remain job = ${mJobs.size - mFinishedJobs.size}.")
        mJobs.filter { !mFinishedJobs.contains(it) }.forEach {
            it.cancel()
        }
    }

    fun isEmpty(): Boolean {
        return mJobs.isEmpty()
    }

    companion object {
        private const val TAG = "upload.ParallelJob"
    }
}
