package com.tencent.dorlevel.download.interfaces;


public abstract interface TaskProviderListener
{
    public abstract void canGetData();
}
