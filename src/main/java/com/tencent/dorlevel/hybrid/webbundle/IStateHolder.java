package com.tencent.dorlevel.hybrid.webbundle;


public interface IStateHolder<T> {
    T getPreloadState();

    void setPreloadState(T state);
}
