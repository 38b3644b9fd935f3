/*
 * Helpers for choosing and reporting local IP addresses on devices with several interfaces.
 * pickActiveIp narrows a list of interface and IP entries to one whose interface sent packets
 * during a probe, using isInterfaceActive, which compares ifconfig TX packet counts before and
 * after an HTTPS request. warmUpCellularNetwork asks the system for a cellular network and makes
 * one request once it is available, blocking up to five seconds. logIpList reports entry lists as
 * formatted strings, and matchesRule tests an IP against exclusion fragments picked from a rule
 * string by protocol and role.
 */
package talvarix.internal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetPhoneIpHelper {
    /**
     * Callers must pass at least three lists, since indexes 0 to 2 are read unconditionally; a
     * list with fewer than two entries is skipped.
     */
    static void logIpList(List<NetworkHelper.IpEntry>... ipLists) {
        // only the first three lists are reported
        for (int i = 0; i < 3; i++) {
            List<NetworkHelper.IpEntry> ipList = ipLists[i];
            if (ipList.size() >= 2) {
                // The type code comes from the first entry only: 1 for IPv4, 2 for IPv6, 0
                // otherwise.
                int ipType = 0;
                InetAddress firstIp = ipList.get(0).address;
                if (firstIp instanceof Inet4Address) {
                    ipType = 1;
                } else if (firstIp instanceof Inet6Address) {
                    ipType = 2;
                }

                String ipInfo = null;
                for (NetworkHelper.IpEntry ipEntry : ipList) {
                    ipInfo = ipInfo == null
                            ? String.format("%1$s(%2$s)", ipEntry.interfaceName, ipEntry.ip)
                            : ipInfo + "/" + String.format("%1$s(%2$s)", ipEntry.interfaceName, ipEntry.ip);
                }
                // For two IPv4 entries on eth0 and wlan0 with IP strings A and B this gives
                // 1;eth0(A)/wlan0(B).
                ipInfo = String.format("%1$s;%2$s", ipType, ipInfo);

                ServiceLocator.get(EmidReporter.class).reportString(410007, ipInfo);
            }
        }
    }

    @SuppressLint("InlinedApi")
    public static boolean warmUpCellularNetwork() {
        if (Build.VERSION.SDK_INT < 21) {
            return false;
        }

        try {
            ServiceLocator.get(EmidReporter.class).report(399354);
            final ConnectivityManager cm = (ConnectivityManager) AppContextHolder.getContext().
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            NetworkRequest req = builder.build();
            // Use a latch to wait for our callback to return.
            final CountDownLatch latch = new CountDownLatch(1);

            final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @TargetApi(23)
                @Override
                public final void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Request failures are only printed; the callback unregisters itself in
                    // finally so it fires once, then releases the waiting thread.
                    try {
                        HttpClient2.request("https://www.portal.example", 5);
                        ServiceLocator.get(EmidReporter.class).
                                report(399355);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            cm.unregisterNetworkCallback(this);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        latch.countDown();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onUnavailable() {
                    super.onUnavailable();
                    try {
                        cm.unregisterNetworkCallback(this);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        latch.countDown();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            };
            cm.requestNetwork(req, callback);
            // If neither callback counted down within five seconds, the request is withdrawn here
            // so a late network no longer triggers the probe.
            if (!latch.await(5, TimeUnit.SECONDS)) {
                try {
                    cm.unregisterNetworkCallback(callback);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empty gives null and a single entry is returned without probing; otherwise interfaces are
     * probed in order, each costing two ifconfig runs and a network request, and the first active
     * one wins, else null.
     */
    static String pickActiveIp(List<NetworkHelper.IpEntry> ipEntries) {
        if (ipEntries.size() == 0) {
            return null;
        }

        if (ipEntries.size() == 1) {
            return ipEntries.get(0).ip;
        }
        for (NetworkHelper.IpEntry ipEntry: ipEntries) {
            if (!isInterfaceActive(ipEntry.interfaceName)) {
                Logger3.log("NetPhoneIpHelper", "not activity ip " + ipEntry.interfaceName + ", " + ipEntry.ip);
            } else {
                Logger3.log("NetPhoneIpHelper", "** found activity ip " + ipEntry.interfaceName + ", " + ipEntry.ip);
                return ipEntry.ip;
            }
        }
        return null;
    }



    /**
     * 监测网口是否激活
     */
    private static boolean isInterfaceActive(String interfaceName) {
        // Output without a TX packet count means activity cannot be measured, so the interface is
        // assumed active.
        boolean defaultResult = true;
        try {
            String before = CommandRunner.run("ifconfig " + interfaceName);
            Pattern pattern = Pattern.compile("(TX|tx)\\s*packets:\\d+");
            Matcher matcher = pattern.matcher(before);
            if (!TextUtils.isEmpty(before) && matcher.find()) {
                before = matcher.group();
                Logger3.log("NetPhoneIpHelper", "ifconfig " + interfaceName + " before:" + before);
            } else {
                return defaultResult;
            }

            // Failures are ignored: the request only has to cause outgoing traffic between the two
            // ifconfig readings.
            try {
                HttpClient2.request("https://cdn.example/net/index.html", 10000);
            } catch (UnknownHostException e) {
            } catch (Exception e) {
            }

            String after = CommandRunner.run("ifconfig " + interfaceName);
            matcher = pattern.matcher(after);
            // Active means the matched text changed, e.g. TX packets:120 before and TX packets:125
            // after; no count now, or any exception, gives false.
            if (matcher.find()) {
                after = matcher.group();
                Logger3.log("NetPhoneIpHelper", "ifconfig " + interfaceName + " after:" + after);
            } else {
                return false;
            }

            // 之前后后的发包数有变化
            return before != null && !before.equals(after);
        } catch (Exception e) {
        }
        return false;
    }

    // rule format: key,item-item&key,item-item with keys like protocol#role
    static boolean matchesRule(String rule, String ip, String protocol, String role) {
        // Builds a map from key to excluded fragments; rows repeating a key add to the same list,
        // and rows without exactly one comma are skipped. A null rule leaves the map empty, so the
        // result is true.
        Map<String, List<String>> rules = new HashMap<>();
        if (rule != null) {
            String[] rows = rule.split("&");
            for (String row : rows) {
                String[] dstHeadDst = row.split(",");
                if (dstHeadDst != null && dstHeadDst.length == 2) {
                    String dst = dstHeadDst[0];
                    String head = dstHeadDst[1];
                    List<String> headList = rules.get(dst);
                    if (headList == null) {
                        headList = new ArrayList<>();
                    }
                    String[] headDst = head.split("-");
                    if (headDst != null) {
                        for (String eachHead : headDst) {
                            headList.add(eachHead);
                        }
                    }
                    rules.put(dst, headList);
                }
            }
        }

        StringBuilder sbKey = StringOptimizer.obtainStringBuilder();
        sbKey = sbKey.append(protocol).append("#").append(role);
        StringOptimizer.recycleStringBuilder(sbKey);
        // Lookup falls back from protocol#role to protocol#all to all#all; e.g. protocol udp and
        // role caller with only udp#all,x-y present uses the fragments x and y.
        List<String> headList = rules.get(sbKey.toString());
        if (headList == null) {
            sbKey = StringOptimizer.obtainStringBuilder();
            sbKey = sbKey.append(protocol).append("#").append("all");
            StringOptimizer.recycleStringBuilder(sbKey);
            headList = rules.get(sbKey.toString());
        }
        if (headList == null) {
            headList = rules.get("all#all");
        }
        if (headList != null) {
            // make sure ip does not contain any in headList
            for (String head : headList) {
                // Plain substring test: an ip containing any fragment of the chosen list is
                // rejected, and when no key matches every ip is accepted.
                if (ip.contains(head)) {
                    return false;
                }
            }
        }
        return true;
    }
}
