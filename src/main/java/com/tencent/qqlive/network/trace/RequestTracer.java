/*
 * Defines the set of timing and detail callbacks for one network request, in the order a request
 * runs: start, DNS, connect with optional TLS, upstream, downstream, then end or failure. The
 * getters turn the recorded points into durations in milliseconds. DEFAULT is a do-nothing
 * implementation whose getters return -1, so callers can use it where no tracing is wanted without
 * null checks.
 */
package com.tencent.qqlive.network.trace;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public interface RequestTracer {
    /**
     * Every callback ignores its input, and every duration getter returns -1, which cannot come
     * from an implementation that clamps durations at 0; that makes "not traced" easy to tell
     * apart from "took 0 ms".
     */
    RequestTracer DEFAULT = new RequestTracer() {

        @Override
        public void setRecordDetails(boolean recordDetails) {

        }

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onDnsStart(String domain) {

        }

        @Override
        public void onDnsEnd(String domain, List<InetAddress> inetAddressList) {

        }

        @Override
        public void onConnectStart(InetSocketAddress inetSocketAddress, Proxy proxy) {

        }

        @Override
        public void onTlsConnectStart() {

        }

        @Override
        public void onTlsConnectEnd(String handshakeInfo) {

        }

        // The protocol may be null by contract; implementations have to accept that even if a
        // particular caller always fills it in.
        @Override
        public void onConnectEnd(InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable String protocol) {

        }

        @Override
        public void onConnectFailed(InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable String protocol, IOException ioe) {

        }

        @Override
        public void onUpStreamStart() {

        }

        @Override
        public void onUpStreamEnd(long bytes) {

        }

        @Override
        public void onDownStreamStart() {

        }

        @Override
        public void onDownStreamEnd(long bytes) {

        }

        @Override
        public void onRequestEnd() {

        }

        @Override
        public void onRequestFailed(IOException ioe) {

        }

        @Override
        public long getDnsTime() {
            // -1 stands for "no measurement", not an elapsed time.
            return -1;
        }

        @Override
        public long getConnTime() {
            return -1;
        }

        @Override
        public long getTlsConnTime() {
            return -1;
        }

        @Override
        public long getUpStreamTime() {
            return -1;
        }

        @Override
        public long getDownStreamTime() {
            return -1;
        }

        @Override
        public long getRequestTime() {
            return -1;
        }
    };

    /**
     * 设置是否记录详情，比如是否记录IP
     */
    void setRecordDetails(boolean recordDetails);

    /**
     * 请求开始（请求前的准备工作开始前即可）
     */
    void onRequestStart();

    /**
     * DNS解析开始
     */
    void onDnsStart(String domain);

    /**
     * DNS解析结束
     */
    void onDnsEnd(String domain, List<InetAddress> inetAddressList);

    /**
     * 连接开始（主要是三次握手时间）
     * @param inetSocketAddress 服务端IP和端口号
     */
    void onConnectStart(InetSocketAddress inetSocketAddress, Proxy proxy);

    /**
     * TLS连接开始
     */
    void onTlsConnectStart();

    /**
     * TLS连接结束
     */
    void onTlsConnectEnd(String handshakeInfo);

    /**
     * 连接结束
     */
    void onConnectEnd(InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable String protocol);

    /**
     * 连接异常
     */
    void onConnectFailed(InetSocketAddress inetSocketAddress, Proxy proxy, @Nullable String protocol, IOException ioe);

    /**
     * 上行请求开始
     */
    void onUpStreamStart();

    /**
     * 上行结束
     * @param bytes 上行数据大小
     */
    void onUpStreamEnd(long bytes);

    /**
     * 下载开始（收到Response Header就算）
     */
    void onDownStreamStart();

    /**
     * 下载结束（所有数据传输完成为准）
     * @param bytes 总共数据大小
     */
    void onDownStreamEnd(long bytes);

    /**
     * 请求结束（整个的请求流程）
     */
    void onRequestEnd();

    /**
     * 请求异常
     */
    void onRequestFailed(IOException ioe);

    /**
     * DNS耗时
     * @return 单位毫秒
     */
    long getDnsTime();

    /**
     * 连接耗时
     * @return 单位毫秒
     */
    long getConnTime();

    /**
     * TLS连接耗时
     * @return 单位毫秒
     */
    long getTlsConnTime();

    /**
     * 上行耗时
     * @return 单位毫秒
     */
    long getUpStreamTime();

    /**
     * 下行耗时
     * @return 单位毫秒
     */
    long getDownStreamTime();

    /**
     * 总体耗时
     * @return 单位毫秒
     */
    long getRequestTime();
}
