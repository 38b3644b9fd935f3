package com.tencent.dorlevel.hybrid.webbundle;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\r\u0010\u0003\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\u0004J\u0015\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00028\0H&\u00a2\u0006\u0002\u0010\b\u00a8\u0006\t", d2 = {"Lcom/tencent/dorlevel/hybrid/webbundle/IStateHolder;",
        "T", "", "getPreloadState", "()Ljava/lang/Object;", "setPreloadState", "", "state", "(Ljava/lang/Object;)V",
        "app_release"})
public interface IStateHolder<T> {
    T getPreloadState();

    void setPreloadState(T state);
}
