package com.tencent.dorlevel.download.interfaces;

import com.tencent.dorlevel.download.comics.task.BaseTask;


public abstract interface TaskConsumer <   T extends BaseTask > 
{
    public abstract void setMaxSize(int size);
    
    public abstract void bindProvider(com.tencent.dorlevel.download.interfaces.TaskProvider<? extends T> provider);
    
    public abstract void close();
}
