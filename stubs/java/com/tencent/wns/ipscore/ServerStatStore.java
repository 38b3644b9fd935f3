// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's server scores per network, kept in memory.
package com.tencent.wns.ipscore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServerStatStore {
    private static final Map<String, Object> stats = new ConcurrentHashMap<String, Object>();

    public void save(String network, Object stat) {
        if (network != null && stat != null) {
            stats.put(network, stat);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T load(String network) {
        return network == null ? null : (T) stats.get(network);
    }
}
