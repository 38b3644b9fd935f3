package com.tencent.qqlive.route.v3.support;

import androidx.annotation.NonNull;

import com.tencent.qqlive.route.v3.BaseNetWorkTask;

/** Makes the network task for one request context. */
public interface INetworkTaskFactory {
    BaseNetWorkTask create(@NonNull NetContext netContext);
}
