/*
 * Lets OkHttp connect to an IP already chosen by the route layer. onDnsStart records a
 * domain-to-IP mapping in a static map shared by all instances, and lookup returns that IP,
 * otherwise using system DNS.
 */
package com.tencent.qqlive.network.dns;

import okhttp3.Dns;

import android.text.TextUtils;

import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.utils.IPAddressUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class RouteTaskDns implements Dns {

    private static HashMap<String, String> sRouteAddress = new HashMap<>();
    private static final Object lock = new Object();

    public static void onDnsStart(TaskAddress address) {
        if (address != null && !TextUtils.isEmpty(address.getDestDomain()) && !TextUtils.isEmpty(address.getDestIp())) {
            synchronized (lock) {
                // A later call for the same domain overwrites the earlier IP.
                sRouteAddress.put(address.getDestDomain(), address.getDestIp());
            }
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {

        String ip;
        synchronized (lock) {
            ip = sRouteAddress.get(hostname);
        }
        // Only a literal IPv4 or IPv6 string is used, so getByName parses it without a network
        // lookup.
        if (!TextUtils.isEmpty(ip)
                && (IPAddressUtil.isIPv4LiteralAddress(ip) || IPAddressUtil.isIPv6LiteralAddress(ip))) {
            return Collections.singletonList(InetAddress.getByName(ip));
        }

        return SYSTEM.lookup(hostname);
    }

}
