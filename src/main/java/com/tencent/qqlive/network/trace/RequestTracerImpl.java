/*
 * Records one request's timeline as monotonic millisecond timestamps plus text details (domain,
 * resolved IPs, connect addresses, proxy, protocol, TLS handshake, error messages), filled in by
 * lifecycle callbacks. Each duration getter subtracts a start from an end and clamps at 0, so an
 * unset or missing end gives 0 instead of a negative number. The details flag decides whether real
 * addresses or fixed "not_record" placeholders are stored, so it has to be set before the DNS and
 * connect callbacks run. toString builds a one-line summary in which a missing domain means no DNS
 * event was seen.
 */
package com.tencent.qqlive.network.trace;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public class RequestTracerImpl implements RequestTracer {
    // Dns
    private volatile String mDomain;
    /**
     * All timestamps come from SystemClock.elapsedRealtime in milliseconds and stay 0 until their
     * callback runs; the fields are volatile because callbacks and readers may run on different
     * threads.
     */
    private volatile long mDnsStartTime;
    private volatile long mDnsEndTime;
    private volatile String mIpList;
    // Connect
    private volatile long mConnStartTime;
    private volatile long mConnEndTime;
    private volatile String mConnStartIp;
    private volatile String mConnEndIp;
    private volatile String mConnStartProxy;
    private volatile String mConnEndProxy;
    private volatile String mProtocol;
    private volatile String mConnErrMsg;
    // TLS Connect
    private volatile long mTlsConnStartTime;
    private volatile long mTlsConnEndTime;
    private volatile String mTlsHandshake;
    // UpStream
    private volatile long mUpStreamStartTime;
    private volatile long mUpStreamEndTime;
    private volatile long mUpStreamBytes;
    // DownStream
    private volatile long mDownStreamStartTime;
    private volatile long mDownStreamEndTime;
    private volatile long mDownStreamBytes;
    // Request
    private volatile long mRequestStartTime;
    private volatile long mRequestEndTime;
    private volatile String mRequestErrMsg;

    /**
     * Not volatile, unlike the recorded data; it is expected to be set once at request start,
     * before the callbacks that read it.
     */
    private boolean mRecordIPTrace;

    public RequestTracerImpl() {
    }

    @Override
    public void setRecordDetails(boolean recordDetails) {
        mRecordIPTrace = recordDetails;
    }

    /**
     * 开始
     */
    @Override
    public void onRequestStart() {
        // Only the start is stored here; the end is stored by onRequestEnd, and a failed request
        // leaves its end time at 0, so getRequestTime reports 0.
        mRequestStartTime = currentTime();
    }

    /**
     * Ip解析
     */
    @Override
    public void onDnsStart(String domain) {
        mDnsStartTime = currentTime();
        mDomain = domain;
    }

    @Override
    public void onDnsEnd(String domain, List<InetAddress> inetAddressList) {
        mDnsEndTime = currentTime();
        mDomain = domain;
        // With details off, the list is replaced by a fixed placeholder instead of being left
        // null, so toString always shows something once DNS has finished.
        if (mRecordIPTrace) {
            StringBuilder builder = new StringBuilder();
            // A null list produces an empty string with no brackets; null entries in the list are
            // skipped.
            if (inetAddressList != null) {
                builder.append("[");
                int size = inetAddressList.size();
                for (int i = 0; i < size; i++) {
                    InetAddress inetAddress = inetAddressList.get(i);
                    if (inetAddress != null) {
                        // 中间分割, 最后一个不用分割
                        if (builder.length() > 1) {
                            builder.append(", ");
                        }
                        builder.append(inetAddress.toString());
                    }
                }
                builder.append("]");
            }
            mIpList = builder.toString();
        } else {
            mIpList = "iplist_not_record";
        }
    }

    /**
     * 连接
     */
    @Override
    public void onConnectStart(InetSocketAddress inetSocketAddress, Proxy proxy) {
        mConnStartTime = currentTime();
        if (mRecordIPTrace) {
            mConnStartIp = getIP(inetSocketAddress);
            // A null proxy leaves the proxy field as it was. DIRECT gives "DIRECT"; a proxy with a
            // socket address gives its type, "@" and that address; any other proxy gives just its
            // type name.
            if (proxy != null) {
                if (proxy.type() == Proxy.Type.DIRECT) {
                    mConnStartProxy = proxy.type().name();
                } else if (proxy.address() instanceof InetSocketAddress) {
                    mConnStartProxy = proxy.type() + "@" + getIP((InetSocketAddress) proxy.address());
                } else {
                    mConnStartProxy = proxy.type().name();
                }
            }
        } else {
            // The placeholders also make the connect fields non-null, so toString prints the
            // connection section even when details are off.
            mConnStartIp = "ip_not_record";
            mConnStartProxy = "proxy_not_record";
        }
    }

    @Override
    public void onTlsConnectStart() {
        mTlsConnStartTime = currentTime();
    }

    @Override
    public void onTlsConnectEnd(String handshakeInfo) {
        mTlsConnEndTime = currentTime();
        mTlsHandshake = handshakeInfo;
    }

    @Override
    public void onConnectEnd(InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable String protocol) {
        mConnEndTime = currentTime();
        mProtocol = protocol;
        if (mRecordIPTrace) {
            mConnEndIp = getIP(inetSocketAddress);
            if (proxy != null) {
                if (proxy.type() == Proxy.Type.DIRECT) {
                    mConnEndProxy = proxy.type().name();
                } else if (proxy.address() instanceof InetSocketAddress) {
                    mConnEndProxy = proxy.type() + "@" + getIP((InetSocketAddress) proxy.address());
                } else {
                    mConnEndProxy = proxy.type().name();
                }
            }
        } else {
            mConnEndIp = "ip_not_record";
            mConnEndProxy = "proxy_not_record";
        }
    }

    /**
     * 连接异常
     */
    @Override
    public void onConnectFailed(InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable String protocol, IOException ioe) {
        // No end time is set on failure, so with a start of 1000 and an end still at 0,
        // getConnTime gives max(0 - 1000, 0) = 0, unless an earlier successful attempt has set an
        // end time.
        if (mRecordIPTrace) {
            mConnEndIp = getIP(inetSocketAddress);
            if (proxy != null) {
                if (proxy.type() == Proxy.Type.DIRECT) {
                    mConnEndProxy = proxy.type().name();
                } else if (proxy.address() instanceof InetSocketAddress) {
                    mConnEndProxy = proxy.type() + "@" + getIP((InetSocketAddress) proxy.address());
                } else {
                    mConnEndProxy = proxy.type().name();
                }
            }
        } else {
            mConnEndIp = "ip_not_record";
            mConnEndProxy = "proxy_not_record";
        }
        mProtocol = protocol;
        // The message is kept separately from request failures, so toString can show both a
        // connection error and a request error.
        mConnErrMsg = ioe != null ? ioe.getMessage() : null;
    }

    /**
     * 上行
     */
    @Override
    public void onUpStreamStart() {
        mUpStreamStartTime = currentTime();
    }

    @Override
    public void onUpStreamEnd(long bytes) {
        mUpStreamEndTime = currentTime();
        mUpStreamBytes = bytes;
    }

    /**
     * 下载
     */
    @Override
    public void onDownStreamStart() {
        mDownStreamStartTime = currentTime();
    }

    @Override
    public void onDownStreamEnd(long bytes) {
        mDownStreamEndTime = currentTime();
        mDownStreamBytes = bytes;
    }

    /**
     * 整个请求
     */
    @Override
    public void onRequestEnd() {
        mRequestEndTime = currentTime();
    }

    @Override
    public void onRequestFailed(IOException ioe) {
        // Sets no timestamp, only the message; a null exception clears any earlier message.
        mRequestErrMsg = ioe != null ? ioe.getMessage() : null;
    }

    @Override
    public long getDnsTime() {
        // A DNS start at 5000 and end at 5030 gives 30 ms; a start with no end gives max(0 - 5000,
        // 0) = 0. The other duration getters clamp the same way.
        return Math.max(mDnsEndTime - mDnsStartTime, 0);
    }

    @Override
    public long getConnTime() {
        return Math.max(mConnEndTime - mConnStartTime, 0);
    }

    @Override
    public long getTlsConnTime() {
        return Math.max(mTlsConnEndTime - mTlsConnStartTime, 0);
    }

    @Override
    public long getUpStreamTime() {
        return Math.max(mUpStreamEndTime - mUpStreamStartTime, 0);
    }

    @Override
    public long getDownStreamTime() {
        return Math.max(mDownStreamEndTime - mDownStreamStartTime, 0);
    }

    @Override
    public long getRequestTime() {
        return Math.max(mRequestEndTime - mRequestStartTime, 0);
    }

    private static long currentTime() {
        // Uses time since boot, which is not affected by wall-clock changes, so only differences
        // between two values are meaningful.
        return SystemClock.elapsedRealtime();
    }

    private static String getIP(InetSocketAddress inetSocketAddress) {
        // A null address becomes "socket_none", so null never reaches the stored strings.
        return inetSocketAddress == null ? "socket_none" : inetSocketAddress.toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestTrace{");
        // No domain means neither DNS callback ran, which this summary reports as a pooled
        // connection with no DNS lookup; protocol and IP list are printed only in the DNS branch.
        if (mDomain != null) {
            builder.append("domain:")
                    .append(mDomain)
                    .append(", protocol:")
                    .append(mProtocol)
                    .append(";");

            builder.append(" dns:")
                    .append(getDnsTime())
                    .append("ms")
                    .append(", ipList:")
                    .append(mIpList)
                    .append(";");
        } else {
            builder.append("hit pool, dns:no;");
        }
        // The TLS section depends only on whether a handshake string was stored, not on the TLS
        // timestamps.
        if (mTlsHandshake != null) {
            builder.append(" tls:")
                    .append(getTlsConnTime())
                    .append("ms")
                    .append(", handshake:")
                    .append(mTlsHandshake)
                    .append(";");
        } else {
            builder.append(" tls:no;");
        }

        // The connect section appears once onConnectStart has run, in either details mode; end
        // values may still print as null if the connection never ended or failed.
        if (mConnStartIp != null || mConnStartProxy != null) {
            builder.append(" conn:")
                    .append(getConnTime())
                    .append("ms")
                    .append(", [connStart:")
                    .append(mConnStartIp)
                    .append(", ")
                    .append(mConnStartProxy)
                    .append("], ")
                    .append("[connEnd:")
                    .append(mConnEndIp)
                    .append(", ")
                    .append(mConnEndProxy)
                    .append("];");
        } else {
            builder.append(" conn:no;");
        }

        // The upstream and downstream sections are always printed; when the events never ran, they
        // show 0 ms and 0 bytes.
        builder.append(" upStream:")
                .append(getUpStreamTime())
                .append("ms")
                .append(", bytes:")
                .append(mUpStreamBytes)
                .append(";");

        builder.append(" downStream:")
                .append(getDownStreamTime())
                .append("ms")
                .append(", bytes:")
                .append(mDownStreamBytes)
                .append(";");

        // Error sections are added only when a message was captured, so an exception with a null
        // message adds nothing.
        if (mConnErrMsg != null) {
            builder.append(" connErr:")
                    .append(mConnErrMsg)
                    .append(";");
        }

        if (mRequestErrMsg != null) {
            builder.append(" requestErr:")
                    .append(mRequestErrMsg)
                    .append(";");
        }

        // The total goes last; for a failed request it is 0, because the end time was never set.
        builder.append(" total:")
                .append(getRequestTime())
                .append("ms")
                .append(";");
        builder.append("}");
        return builder.toString();
    }
}
