// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's HTTP post with its route (direct or through the
// system proxy).
package com.tencent.base.os;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public final class NetworkState {
    private NetworkState() {
    }

    public enum TryMode {
        NeverTry, Direct, ViaProxy
    }

    public static final class Proxies {
        public static final Proxy DEFAULT = System.getProperty("http.proxyHost") == null ? Proxy.NO_PROXY
                : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(System.getProperty("http.proxyHost"),
                Integer.parseInt(System.getProperty("http.proxyPort", "80"))));
    }

    /** Posts the body and answers the HTTP status, or -1 when nothing came back. */
    public static int post(String url, String contentType, byte[] body, boolean gzip, Proxy proxy, int connectTimeout,
            int readTimeout, String referer) {
        try {
            URL target = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) (proxy == null ? target.openConnection() : target.openConnection(proxy));
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", contentType);
            if (referer != null) {
                conn.setRequestProperty("Referer", referer);
            }
            OutputStream out = conn.getOutputStream();
            out.write(body == null ? new byte[0] : body);
            out.close();
            int code = conn.getResponseCode();
            conn.disconnect();
            return code;
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isSuccess(int code) {
        return code == HttpURLConnection.HTTP_OK;
    }
}
