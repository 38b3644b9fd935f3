// Stand-in for the HTTPDNS SDK (not served; its DNS-over-HTTP servers can't be had): the SDK's resolver. It
// answers through the system's resolver, IPv4 and IPv6 apart, and tells the app's listener of each lookup;
// before it is started it answers no address.
package com.tencent.msdk.dns;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.msdk.dns.core.IpSet;
import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.stat.StatisticsMerge;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class O00000Oo_2 {
    private static volatile O000000o_2 config;

    private O00000Oo_2() {
    }

    /** Starts the resolver with its settings; the start's domains are looked up on its executor. */
    public static void O000000o(Context context, O000000o_2 settings) {
        config = settings;
        for (final String host : settings.preLookupDomains) {
            Runnable lookup = new Runnable() {
                @Override
                public void run() {
                    LookupResult<StatisticsMerge> result = lookup(host);
                    if (config.lookedUpListener != null) {
                        config.lookedUpListener.onPreLookedUp(host, result);
                    }
                }
            };
            if (settings.executorSupplier != null) {
                settings.executorSupplier.O000000o().execute(lookup);
            } else {
                lookup.run();
            }
        }
    }

    /** The addresses of the host. */
    public static IpSet O00000Oo(String hostname) {
        O000000o_2 settings = config;
        if (settings == null) {
            return IpSet.O000000o;
        }
        LookupResult<StatisticsMerge> result = lookup(hostname);
        if (settings.lookedUpListener != null) {
            settings.lookedUpListener.onLookedUp(hostname, result);
        }
        return result.O000000o;
    }

    static LookupResult<StatisticsMerge> lookup(String hostname) {
        long start = SystemClock.elapsedRealtime();
        List<String> v4 = new ArrayList<String>();
        List<String> v6 = new ArrayList<String>();
        try {
            for (InetAddress address : InetAddress.getAllByName(hostname)) {
                (address instanceof Inet6Address ? v6 : v4).add(address.getHostAddress());
            }
        } catch (UnknownHostException e) {
            log(5, "lookup of " + hostname + " failed: " + e.getMessage(), e);
        }
        IpSet ipSet = v4.isEmpty() && v6.isEmpty() ? IpSet.O000000o
                : new IpSet(v4.toArray(new String[0]), v6.toArray(new String[0]));
        return new LookupResult<StatisticsMerge>(ipSet, new StatisticsMerge(SystemClock.elapsedRealtime() - start));
    }

    private static void log(int level, String msg, Throwable tr) {
        O000000o_2 settings = config;
        if (settings != null && settings.logNode != null && level >= settings.logLevel) {
            settings.logNode.O000000o(level, "HttpDns", msg, tr);
        }
    }
}
