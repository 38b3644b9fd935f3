/*
 * Carries the app id and an SDK-mode flag, which the public constructor always sets to true, and
 * formats them for logging.
 */
package com.tencent.wns.acc.core.net;

import com.tencent.caster.lib.StringOptimizer;

public class InitParam {
    private int appId;
    private boolean isSdkMode;

    public InitParam(int appId) {
        assign(appId, true);
    }

    private void assign(int appId, boolean isSDKMode) {
        this.appId = appId;
        this.isSdkMode = isSDKMode;
    }

    @Override
    public String toString() {
        // For appId 7 this yields "HLAccInitParam{appid=7, isSDKMode=true}".
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("HLAccInitParam{");
        stringBuilder.append("appid=").append(appId);
        stringBuilder.append(", isSDKMode=").append(isSdkMode);
        stringBuilder.append('}');
        StringOptimizer.recycleStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }
}
