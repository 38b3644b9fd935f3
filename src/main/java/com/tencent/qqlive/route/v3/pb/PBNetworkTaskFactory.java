/*
 * Factory that gives each NetContext its own new PBNetworkTask, used on the single-stack path that
 * PBProtocolManager picks.
 */
package com.tencent.qqlive.route.v3.pb;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.v3.BaseNetWorkTask;
import com.tencent.qqlive.route.v3.support.INetworkTaskFactory;
import com.tencent.qqlive.route.v3.support.NetContext;

public class PBNetworkTaskFactory implements INetworkTaskFactory {
    private final String TAG;

    public PBNetworkTaskFactory() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // Built from the runtime class, so a subclass gets its own simple name with the _debug
        // suffix.
        TAG = stringBuilder.append(getClass().getSimpleName()).append("_debug").toString();
        StringOptimizer.recycleStringBuilder(stringBuilder);
    }

    @Override
    public BaseNetWorkTask create(@NonNull NetContext netContext) {
        return new PBNetworkTask(netContext);
    }
}
