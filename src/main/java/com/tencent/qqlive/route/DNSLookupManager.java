package com.tencent.qqlive.route;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves route domains and keeps the answers until reset (a network change). The IP state
 * records which families the last NAC lookup returned: 1 IPv4 only, 2 both, 3 IPv6 only.
 */
public class DNSLookupManager {
    private static final ConcurrentHashMap<String, ArrayList<String>> sCache = new ConcurrentHashMap<>();
    private static volatile int sIpState = 0;

    public static String getIPByName(String domain) {
        ArrayList<String> all = getAllIPByName(domain);
        return all.isEmpty() ? null : all.get(0);
    }

    public static ArrayList<String> getAllIPByName(String domain) {
        ArrayList<String> result = new ArrayList<>();
        if (domain == null || domain.length() == 0) {
            return result;
        }
        ArrayList<String> cached = sCache.get(domain);
        if (cached != null) {
            return new ArrayList<>(cached);
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                result.add(address.getHostAddress());
            }
        } catch (Exception e) {
            Log.e("DNSLookupManager", e);
        }
        if (!result.isEmpty()) {
            sCache.put(domain, new ArrayList<>(result));
        }
        return result;
    }

    public static void setIpState(int ipState) {
        sIpState = ipState;
    }

    public static int getIpState() {
        return sIpState;
    }

    public static void reset() {
        sCache.clear();
        sIpState = 0;
    }
}
