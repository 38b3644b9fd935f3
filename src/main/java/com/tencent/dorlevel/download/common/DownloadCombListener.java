package com.tencent.dorlevel.download.common;

import android.os.Looper;

import com.tencent.dorlevel.download.comics.task.BaseTask;
import com.tencent.dorlevel.thread.ThreadManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DownloadCombListener implements IDownloadTaskContainerListener {
    private final CopyOnWriteArrayList<IDownloadTaskListener> callbacks = new CopyOnWriteArrayList();

    public final CopyOnWriteArrayList<IDownloadTaskListener> getCallbacks() { return this.callbacks; }
    
    public final void add(IDownloadTaskListener lis) {
        Intrinsics.checkParameterIsNotNull(lis, "lis");
        if (!this.callbacks.contains(lis)) {
            this.callbacks.add(lis);
        }
    }
    
    public final void remove(IDownloadTaskListener lis) {
        Intrinsics.checkParameterIsNotNull(lis, "lis");
        this.callbacks.remove(lis);
    }
    
    public void onTaskWaiting(final BaseTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        runOnUiThread(new Function0<Unit>() {
            public Unit invoke() { invoke_2(); return Unit.INSTANCE; }
            public final void invoke_2() {
                for (IDownloadTaskListener listener : DownloadCombListener.this.getCallbacks()) {
                    listener.onTaskWaiting(task);
                }
            }
        });
    }
    
    public void onTaskStart(final BaseTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        runOnUiThread(new Function0<Unit>() {
            public Unit invoke() { invoke_2(); return Unit.INSTANCE; }
            public final void invoke_2() {
                for (IDownloadTaskListener listener : DownloadCombListener.this.getCallbacks()) {
                    listener.onTaskStart(task);
                }
            }
        });
    }
    
    public void onTaskDetected(final BaseTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        runOnUiThread(new Function0<Unit>() {
            public Unit invoke() { invoke_2(); return Unit.INSTANCE; }
            public final void invoke_2() {
                for (IDownloadTaskListener listener : DownloadCombListener.this.getCallbacks()) {
                    listener.onTaskStart(task);
                }
            }
        });
    }
    
    public void onTaskProgressReceived(final BaseTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        runOnUiThread(new Function0<Unit>() {
            public Unit invoke() { invoke_2(); return Unit.INSTANCE; }
            public final void invoke_2() {
                for (IDownloadTaskListener listener : DownloadCombListener.this.getCallbacks()) {
                    listener.onTaskProgressReceived(task);
                }
            }
        });
    }
    
    public void onTaskPaused(final BaseTask task, final boolean fromContainer) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        runOnUiThread(new Function0<Unit>() {
            public Unit invoke() { invoke_2(); return Unit.INSTANCE; }
            public final void invoke_2() {
                for (IDownloadTaskListener listener : DownloadCombListener.this.getCallbacks()) {
                    listener.onTaskPaused(task, fromContainer);
                }
            }
        });
    }
    
    public void onTaskFailed(final BaseTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        runOnUiThread(new Function0<Unit>() {
            public Unit invoke() { invoke_2(); return Unit.INSTANCE; }
            public final void invoke_2() {
                for (IDownloadTaskListener listener : DownloadCombListener.this.getCallbacks()) {
                    listener.onTaskFailed(task);
                }
            }
        });
    }
    
    public void onTaskComplete(final BaseTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        runOnUiThread(new Function0<Unit>() {
            public Unit invoke() { invoke_2(); return Unit.INSTANCE; }
            public final void invoke_2() {
                for (IDownloadTaskListener listener : DownloadCombListener.this.getCallbacks()) {
                    listener.onTaskComplete(task);
                }
            }
        });
    }
    
    public void onItemTaskDownloaded(final BaseTask task, final int level) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        runOnUiThread(new Function0<Unit>() {
            public Unit invoke() { invoke_2(); return Unit.INSTANCE; }
            public final void invoke_2() {
                for (IDownloadTaskListener listener : DownloadCombListener.this.getCallbacks()) {
                    if (!(listener instanceof IDownloadTaskContainerListener)) {
                        listener = null;
                    }
                    IDownloadTaskContainerListener listener1 = (IDownloadTaskContainerListener) listener;
                    if (listener1 != null) {
                        listener1.onItemTaskDownloaded(task, level);
                    }
                }
            }
        });
    }
    
    public void onItemTaskDelete(BaseTask task, int level) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        for (IDownloadTaskListener listener : this.callbacks) {
            if (!(listener instanceof IDownloadTaskContainerListener)) {
                listener = null;
            }
            IDownloadTaskContainerListener listener1 = (IDownloadTaskContainerListener) listener;
            if (listener1 != null) {
                listener1.onItemTaskDelete(task, level);
            }
        }
    }
    
    public void onItemListTaskDelete(List<? extends BaseTask> tasks, int level) {
        Intrinsics.checkParameterIsNotNull(tasks, "tasks");
        for (IDownloadTaskListener listener : this.callbacks) {
            if (!(listener instanceof IDownloadTaskContainerListener)) {
                listener = null;
            }
            IDownloadTaskContainerListener listener1 = (IDownloadTaskContainerListener) listener;
            if (listener1 != null) {
                listener1.onItemListTaskDelete(tasks, level);
            }
        }
    }
    
    public void onTaskDelete(BaseTask task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        for (IDownloadTaskListener listener : this.callbacks) {
            listener.onTaskDelete(task);
        }
    }
    
    public void onItemTaskAdd(List<? extends BaseTask> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        for (IDownloadTaskListener listener : this.callbacks) {
            if (!(listener instanceof IDownloadTaskContainerListener)) {
                listener = null;
            }
            IDownloadTaskContainerListener listener1 = (IDownloadTaskContainerListener) listener;
            if (listener1 != null) {
                listener1.onItemTaskAdd(task);
            }
        }
    }
    
    public final void clear() { this.callbacks.clear(); }
    
    private final boolean isInMainThread() { return Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper()); }
    
    // Runs the action right away on the main thread, otherwise posts it there.
    private final void runOnUiThread(final Function0<Unit> action) {
        if (isInMainThread()) {
            action.invoke();
        } else {
            ThreadManager.INSTANCE.postOnUiThread(new Runnable() { public final void run() { action.invoke(); } });
        }
    }
}
