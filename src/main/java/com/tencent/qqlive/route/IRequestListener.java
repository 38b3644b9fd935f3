package com.tencent.qqlive.route;

import com.tencent.qqlive.route.v3.BaseNetWorkTask;

/** Told when a route network task is finished, so its manager can drop it. */
public interface IRequestListener {
    void onNetWorkFinish(BaseNetWorkTask task, int requestId);
}
