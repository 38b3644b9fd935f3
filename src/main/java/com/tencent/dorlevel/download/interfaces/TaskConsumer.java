package com.tencent.dorlevel.download.interfaces;

import com.tencent.dorlevel.download.comics.task.BaseTask;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0$\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\bf\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\u00020\u0003J\u0016\u0010\u0004\u001a\u00020\u00052\f\u0010\u0006\u001a\b\u0012\u0004\u0012\u00028\u00000\u0007H&J\b\u0010\b\u001a\u00020\u0005H&J\u0010\u0010\t\u001a\u00020\u00052\u0006\u0010\n\u001a\u00020\u000bH&\u00a8\u0006\f", d2 = {"Lcom/tencent/dorlevel/download/interfaces/TaskConsumer;", "T", "Lcom/tencent/dorlevel/download/comics/task/BaseTask;", "", "bindProvider", "", "provider", "Lcom/tencent/dorlevel/download/interfaces/TaskProvider;", "close", "setMaxSize", "size", "", "app_release"})
public abstract interface TaskConsumer <   T extends BaseTask > 
{
    public abstract void setMaxSize(int size);
    
    public abstract void bindProvider(com.tencent.dorlevel.download.interfaces.TaskProvider<? extends T> provider);
    
    public abstract void close();
}
