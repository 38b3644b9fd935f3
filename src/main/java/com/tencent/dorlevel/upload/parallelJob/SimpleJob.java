package com.tencent.dorlevel.upload.parallelJob;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One step of a publish: started with execute(arg), it reports progress (0 to 100) and then
 * success with a result bundle or failure with a code, to every listener added. Subclasses do
 * the work and call the notify methods; ParallelJob and SerialJob combine jobs.
 */
public class SimpleJob {
    public static final int STATE_INIT = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_CANCELED = 5;

    private volatile int jobState = STATE_INIT;
    private Bundle arg;
    private final CopyOnWriteArrayList<IJobListener> listeners = new CopyOnWriteArrayList<>();

    public void execute(Bundle arg) {
        this.arg = arg;
        jobState = STATE_RUNNING;
    }

    public final void execute() {
        execute(null);
    }

    public void pause() {
        if (jobState == STATE_RUNNING) {
            jobState = STATE_PAUSED;
        }
    }

    public void restart() {
        jobState = STATE_RUNNING;
    }

    public void cancel() {
        jobState = STATE_CANCELED;
    }

    /** The argument of the last execute, or null. */
    public Bundle getArg() {
        return arg;
    }

    public int getJobState() {
        return jobState;
    }

    public int jobState() {
        return jobState;
    }

    public int getState() {
        return jobState;
    }

    /** Adds a listener; a job may have several (its owner task and the job combining it). */
    public void addJobListener(IJobListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Same as addJobListener: listeners set earlier keep receiving events. */
    public void setJobListener(IJobListener listener) {
        addJobListener(listener);
    }

    public void setListener(IJobListener listener) {
        addJobListener(listener);
    }

    public void removeJobListener(IJobListener listener) {
        listeners.remove(listener);
    }

    protected void notifyProgressChanged(int progress) {
        for (IJobListener listener : listeners) {
            listener.onJobProgressChanged(this, progress);
        }
    }

    protected void notifyProgress(int progress) {
        notifyProgressChanged(progress);
    }

    protected void notifySuccess(Bundle result) {
        jobState = STATE_SUCCESS;
        Bundle bundle = result == null ? new Bundle() : result;
        for (IJobListener listener : listeners) {
            listener.onJobSuccess(this, bundle);
        }
    }

    protected void notifySuccess() {
        notifySuccess(null);
    }

    protected void notifyResult(Bundle result) {
        notifySuccess(result);
    }

    protected void notifyFailed(int errCode, String errMsg) {
        jobState = STATE_FAILED;
        String msg = errMsg == null ? "" : errMsg;
        for (IJobListener listener : listeners) {
            listener.onJobFailed(this, errCode, msg);
        }
    }

    protected void notifyError(int errCode, String errMsg) {
        notifyFailed(errCode, errMsg);
    }
}
