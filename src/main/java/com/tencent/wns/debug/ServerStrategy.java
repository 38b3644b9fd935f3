/*
 * Contract for server selectors: initial servers, the next server after a failure, whether to
 * retry, and saving a server.
 */
package com.tencent.wns.debug;

public abstract class ServerStrategy {
    public abstract boolean canRetry();

    public abstract ServerAddress[] getNext(ServerAddress serverProfile, int reason);

    public abstract ServerAddress[] getServers(boolean ipv4, boolean ipv6);

    public abstract boolean saveServer(ServerAddress serverProfile);
}
