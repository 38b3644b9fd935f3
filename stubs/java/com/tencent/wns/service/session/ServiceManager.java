// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK service's session table: the account and login type of the
// session last signed in.
package com.tencent.wns.service.session;

public final class ServiceManager {
    private static volatile String nameAccount;
    private static volatile int loginType;

    private ServiceManager() {
    }

    public static void updateSession(String account, int type) {
        nameAccount = account;
        loginType = type;
    }
}
