package com.tencent.dorlevel.download.common;

import android.os.Looper;

import com.tencent.dorlevel.download.comics.task.BaseTask;
import com.tencent.dorlevel.thread.ThreadManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata(mv = {1, 1, 15}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0010\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0005J\u0006\u0010\u000b\u001a\u00020\tJ\b\u0010\f\u001a\u00020\rH\u0002J\u001e\u0010\u000e\u001a\u00020\t2\f\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00110\u00102\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\u0016\u0010\u0014\u001a\u00020\t2\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00110\u0010H\u0016J\u0018\u0010\u0016\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\u0018\u0010\u0017\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\u0013H\u0016J\u0010\u0010\u0018\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0011H\u0016J\u0010\u0010\u0019\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0011H\u0016J\u0010\u0010\u001a\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0011H\u0016J\u0010\u0010\u001b\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0011H\u0016J\u0018\u0010\u001c\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u00112\u0006\u0010\u001d\u001a\u00020\rH\u0016J\u0010\u0010\u001e\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0011H\u0016J\u0010\u0010\u001f\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0011H\u0016J\u0010\u0010 \u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0011H\u0016J\u000e\u0010!\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0005J\u0016\u0010\"\u001a\u00020\t2\f\u0010#\u001a\b\u0012\u0004\u0012\u00020\t0$H\u0002R\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006%", d2 = {"Lcom/tencent/dorlevel/download/common/DownloadCombListener;", "Lcom/tencent/dorlevel/download/common/IDownloadTaskContainerListener;", "()V", "callbacks", "Ljava/util/concurrent/CopyOnWriteArrayList;", "Lcom/tencent/dorlevel/download/common/IDownloadTaskListener;", "getCallbacks", "()Ljava/util/concurrent/CopyOnWriteArrayList;", "add", "", "lis", "clear", "isInMainThread", "", "onItemListTaskDelete", "tasks", "", "Lcom/tencent/dorlevel/download/comics/task/BaseTask;", "level", "", "onItemTaskAdd", "task", "onItemTaskDelete", "onItemTaskDownloaded", "onTaskComplete", "onTaskDelete", "onTaskDetected", "onTaskFailed", "onTaskPaused", "fromContainer", "onTaskProgressReceived", "onTaskStart", "onTaskWaiting", "remove", "runOnUiThread", "action", "Lkotlin/Function0;", "app_release"})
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
