/*
 * Picks the HTTP DNS server for a lookup from the business id and the type number. buildRequestUrl
 * wraps an already-encrypted query in a GET URL, and getAddress returns a port-80 socket address
 * for the channel path. Both apply the same rule, so a non-primary id with type 2 gets an empty
 * URL and a null address. Socket addresses are resolved lazily and cached in static fields shared
 * by all callers.
 */
package com.tencent.msdk.dns.transport.http;

import android.text.TextUtils;

import com.tencent.msdk.dns.core.transport.common.AddressKind;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Locale;

final class HttpDnsAddresses {
    private static SocketAddress primaryAddress = null;
    private static SocketAddress secondaryAddress = null;

    /**
     * Example: a non-primary id, type 2 and a non-empty query give ""; a primary id with any type
     * gives a URL on the first host; an empty query gives "" for every id.
     */
    static String buildRequestUrl(String str, int i, String str2) {
        String format;
        checkBizId(str);
        if (!TextUtils.isEmpty(str2) && (AddressKind.isPrimary(str) || 2 != i)) {
            if (AddressKind.isPrimary(str)) {
                format = "182.254.116.117";
            } else {
                format = "119.29.29.29";
            }
            return String.format(Locale.US, "http://%s/d?%s", format, str2);
        }
        return "";
    }

    /**
     * Callers treat null as "no server for this combination"; the cached getters can also return
     * null while resolution keeps failing.
     */
    static SocketAddress getAddress(String str, int i) {
        checkBizId(str);
        if (!AddressKind.isPrimary(str) && 2 == i) {
            return null;
        }
        if (AddressKind.isPrimary(str)) {
            return getPrimaryAddress();
        }
        return getSecondaryAddress();
    }

    private static void checkBizId(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("bizId" + " can not be empty");
        }
    }

    private static SocketAddress getPrimaryAddress() {
        if (null == primaryAddress) {
            try {
                primaryAddress = new InetSocketAddress(InetAddress.getByName("182.254.116.117"), 80);
            } catch (Exception e) {
                // address stays unset and is retried on the next call
            }
        }
        return primaryAddress;
    }

    private static SocketAddress getSecondaryAddress() {
        if (null == secondaryAddress) {
            try {
                secondaryAddress = new InetSocketAddress(InetAddress.getByName("119.29.29.29"), 80);
            } catch (Exception e) {
                // address stays unset and is retried on the next call
            }
        }
        return secondaryAddress;
    }
}
