// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK service's table of signed-in sessions (servants) by uin,
// kept in memory for the process; the current one is the last added.
package com.tencent.wns.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager2 {
    public static final ServiceManager2 instance = new ServiceManager2();
    private static final Map<Long, AbstractBizServant> servants = new ConcurrentHashMap<Long, AbstractBizServant>();
    private static volatile AbstractBizServant current;
    private static volatile int startSource;

    private ServiceManager2() {
    }

    public AbstractBizServant getServant() {
        return current;
    }

    public static AbstractBizServant getServant(long uin) {
        return servants.get(uin);
    }

    public static void addServant(AbstractBizServant servant) {
        servants.put(servant.getUin(), servant);
        current = servant;
    }

    public static void loadServants(boolean force) throws android.os.RemoteException {
    }

    public static void saveServants() {
    }

    public static int getStartSource() {
        return startSource;
    }

    public static void setStartSource(int source) {
        startSource = source;
    }

    /**
     * The SDK service's run state (its caller tests 2, the service started for another app's push). The SDK
     * service does not run in this tree, so it is never past 0.
     */
    public static int getState() {
        return 0;
    }

    public static void ensureStarted() {
    }
}
