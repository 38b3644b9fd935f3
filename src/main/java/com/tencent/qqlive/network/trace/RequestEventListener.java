/*
 * Feeds OkHttp call lifecycle events to a per-request RequestTracer, which is looked up on every
 * event from the request's tag keyed by RequestTracer.class, so requests without that tag are
 * skipped silently. The single details flag on this listener is pushed into the tracer at
 * callStart, before any other event reaches it. Connection and TLS results are turned into strings
 * here, and null protocols or handshakes become fixed placeholder text. The DNS start event is
 * also passed, with the request's TaskAddress tag, to RouteTaskDns before the tracer hears of it.
 */
package com.tencent.qqlive.network.trace;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.network.dns.RouteTaskDns;
import com.tencent.qqlive.route.TaskAddress;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public class RequestEventListener extends EventListener {

    /**
     * Shared by every call that uses this listener instance; it is read at callStart and
     * secureConnectEnd, so a change affects only events that happen afterwards.
     */
    private boolean mRecordDetails;

    public void setRecordDetails(boolean recordDetails) {
        mRecordDetails = recordDetails;
    }

    @Override
    public void callStart(Call call) {
        // Copy the flag first so that later events on this call, such as DNS and connect, already
        // know whether to record addresses.
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            tracer.setRecordDetails(mRecordDetails);
            tracer.onRequestStart();
        }
    }

    @Override
    public void dnsStart(Call call, String domain) {
        // Runs whether or not a tracer tag is present; the TaskAddress tag may be null when the
        // request carries none.
        RouteTaskDns.onDnsStart(call.request().tag(TaskAddress.class));
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            tracer.onDnsStart(domain);
        }
    }

    @Override
    public void dnsEnd(Call call, String domain, List<InetAddress> inetAddressList) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            tracer.onDnsEnd(domain, inetAddressList);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            tracer.onConnectStart(inetSocketAddress, proxy);
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            tracer.onTlsConnectStart();
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            // The placeholder is kept when OkHttp passes no handshake, so the tracer always gets a
            // non-null string.
            String handshakeInfo = "handshake is null";
            if (handshake != null) {
                // With details on, the string reads version, ", peerPrincipal:", principal, ",
                // cipherSuite:", suite; missing parts become "tlsNoV" or "NoCipherSuite". With
                // details off, only the version (or "tlsNoV") is kept.
                if (mRecordDetails) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append(handshake.tlsVersion() != null ? handshake.tlsVersion().javaName() : "tlsNoV")
                            .append(", peerPrincipal:")
                            .append(handshake.peerPrincipal())
                            .append(", cipherSuite:")
                            .append(handshake.cipherSuite() != null ? handshake.cipherSuite().javaName() : "NoCipherSuite");
                    StringOptimizer.recycleStringBuilder(builder);
                    handshakeInfo = builder.toString();
                } else {
                    handshakeInfo = handshake.tlsVersion() != null ? handshake.tlsVersion().javaName() : "tlsNoV";
                }
            }
            tracer.onTlsConnectEnd(handshakeInfo);
        }
    }

    @Override
    public void connectEnd(Call call,
                           InetSocketAddress inetSocketAddress,
                           Proxy proxy,
                           Protocol protocol) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            // A null protocol is sent as "no_protocol", so the tracer's nullable protocol
            // parameter is never null when it comes from this listener.
            tracer.onConnectEnd(inetSocketAddress, proxy, protocol != null ? protocol.toString() : "no_protocol");
        }
    }

    @Override
    public void connectFailed(Call call,
                              InetSocketAddress inetSocketAddress,
                              Proxy proxy,
                              Protocol protocol,
                              IOException ioe) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            tracer.onConnectFailed(inetSocketAddress, proxy, protocol != null ? protocol.toString() : "no_protocol", ioe);
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            // Upstream timing starts when request headers begin, not when the body begins, so
            // header writing is counted as upstream time.
            tracer.onUpStreamStart();
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            // Upstream ends only on the body end event; if that event never comes, the tracer's
            // end time stays unset and its upstream duration is reported as 0.
            tracer.onUpStreamEnd(byteCount);
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            // Downstream starts when response headers begin to arrive, which matches the tracer's
            // "header received" definition.
            tracer.onDownStreamStart();
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            tracer.onDownStreamEnd(byteCount);
        }
    }

    @Override
    public void callEnd(Call call) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            tracer.onRequestEnd();
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        RequestTracer tracer = call.request().tag(RequestTracer.class);
        if (tracer != null) {
            // Only the failure message is recorded; callEnd is the only event that sets the
            // request's end time.
            tracer.onRequestFailed(ioe);
        }
    }

}
