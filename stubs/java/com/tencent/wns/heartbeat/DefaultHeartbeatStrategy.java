// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's default heartbeat rule: every scene sends and restarts
// the period.
package com.tencent.wns.heartbeat;

public class DefaultHeartbeatStrategy extends HeartbeatStrategy {
    @Override
    public boolean shouldSend(byte scene) {
        return true;
    }

    @Override
    public boolean shouldResetPeriod(byte scene) {
        return true;
    }
}
