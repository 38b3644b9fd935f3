/*
 * Factory that gives the network layer a PBDualStackNetworkTask for each NetContext, so every task
 * it creates takes the dual-stack probe path.
 */
package com.tencent.qqlive.route.v3.pb;

import androidx.annotation.NonNull;

import com.tencent.qqlive.route.v3.BaseNetWorkTask;
import com.tencent.qqlive.route.v3.support.INetworkTaskFactory;
import com.tencent.qqlive.route.v3.support.NetContext;

public class PBDualStackNetworkTaskFactory implements INetworkTaskFactory {

    private final String TAG = getClass().getSimpleName() + "_debug";

    @Override
    public BaseNetWorkTask create(@NonNull NetContext netContext) {
        return new PBDualStackNetworkTask(netContext);
    }
}
