// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK service's session manager; with no WNS server there is no
// session to wake, so a state change re-checks the run state only.
package com.tencent.wns.service;

public final class SessionManager {
    private SessionManager() {
    }

    public static void notifyStateChanged() {
        AppRuntimeState.notifyStateChanged();
    }
}
