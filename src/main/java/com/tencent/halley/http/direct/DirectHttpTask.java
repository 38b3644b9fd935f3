/*
 * Runs one HTTP or HTTPS request over HttpURLConnection and turns its outcome into an
 * HttpResponse2 plus phase timings for a statistics report. The constructor fixes read and connect
 * timeouts from the caller's value and config. execute() then opens the connection, sends headers
 * and an optional POST body, reads a size-limited 2xx body, and maps any thrown error to a
 * negative error code instead of throwing. isAvailable() raises the inherited closed flag, which
 * execute() checks before and after connecting. reportStat() reads the response, timings and flags
 * that execute() leaves on the instance, so it needs execute() to have run first.
 */
package com.tencent.halley.http.direct;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.halley.common.AppContext;
import com.tencent.O00000o.O000000o.cache.HalleyUtils;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.halley.common.report.SslChecker;
import com.tencent.halley.common.util.ChunkChecker;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public final class DirectHttpTask extends BaseRequest {
    /**
     * Created fresh at the start of execute() with error code 0; every failure path writes a code
     * into it rather than throwing.
     */
    private HttpResponse2 response;
    private HttpURLConnection connection;
    /**
     * Holds the start timestamp while execute() runs and the total elapsed milliseconds once its
     * finally block has run; reported as B59.
     */
    long elapsedTime;
    private RequestStat stat = new RequestStat();
    /**
     * Content-Length of a 2xx response, -1 when the server sent none; stays 0 for other statuses
     * and is reported as B88.
     */
    private int contentLength;
    private DataOutputStream requestStream;
    private DataInputStream responseStream;
    private boolean isHttps;
    /**
     * True when the URL host is an IP literal; only then does an HTTPS request get the pinned
     * socket factory and a hostname verifier built from host2, and a false value adds B23 to the
     * report.
     */
    private boolean isDirectHost;
    private String host2;
    /**
     * Counts only a non-empty POST body; GET requests leave it 0.
     */
    private long requestBodyLength = 0;
    /**
     * Filled only after a failed request, from a DNS lookup of host2, and reported as B41.
     */
    private String resolvedIp;
    /**
     * Kept so the error handler can read its verifyFailed flag and classify the failure as -289.
     */
    private PinnedSocketFactory socketFactory;
    /**
     * When set and NetConfig supplies a proxy, the connection goes through it and
     * setRequestHeaders adds the X-Online-Host and x-tx-host headers.
     */
    boolean useProxy = false;
    private boolean hasReported = false;
    /**
     * Sent inside the Halley request header, between the client ip and the current time.
     */
    int requestSeq = 0;
    /**
     * Makes reportStat use SslChecker.reportNow instead of SslChecker.report, except for result
     * -4.
     */
    boolean shouldReportFail = false;

    /**
     * Maps inputs onto inherited fields by the code: url goes to host, isGet to cancelled (true
     * means GET), the read timeout to port and the connect timeout to timeout. The read timeout is
     * the smaller of timeoutMs and the direct_access_time_out config value, fetched with 15000 as
     * its last argument when the network type is 2 and 10000 otherwise, then passed through
     * ChunkChecker.clamp.
     */
    public DirectHttpTask(String hostName, String url, boolean isGet, Map<String, String> requestHeaders, byte[] requestBody, int timeoutMs, String clientIp) {
        this.host2 = hostName;
        host = url;
        cancelled = isGet;
        headers = requestHeaders;
        body = requestBody;
        int maxTimeout;
        if (NetConfig.getNetworkType() == 2) {
            maxTimeout = HalleyUtils.getClampedConfig("direct_access_time_out", 1000, 60000, 15000);
        } else {
            maxTimeout = HalleyUtils.getClampedConfig("direct_access_time_out", 1000, 60000, 10000);
        }
        port = ChunkChecker.clamp(timeoutMs < maxTimeout ? timeoutMs : maxTimeout, 200, 60000, 10000);
        // '[' right after "http://" or "https://" marks an IPv6 literal host
        if (host.length() > 8) {
            timeout = computeConnectTimeout(timeoutMs, host.charAt(7) == '[' || host.charAt(8) == '[');
        } else {
            timeout = computeConnectTimeout(timeoutMs, false);
        }
        ip = clientIp;
    }

    /**
     * Takes the smaller of timeoutMs and the direct_access_conn_time_out config value, fetched
     * with 2000 as its last argument when the IP stack type is 2 and the host is IPv6, else 10000.
     * Example: timeoutMs 5000 against a config value of 10000 gives 5000, which then goes through
     * the same clamp as the read timeout.
     */
    private static int computeConnectTimeout(int timeoutMs, boolean ipv6Host) {
        int result;
        int clampedConfig = (NetConfig.getIpStackType() != 2 || !ipv6Host) ? HalleyUtils.getClampedConfig("direct_access_conn_time_out", 1000, 60000, 10000) : HalleyUtils.getClampedConfig("direct_access_conn_time_out", 1000, 60000, 2000);
        result = clampedConfig;
        if (timeoutMs < clampedConfig) {
            result = timeoutMs;
        }
        return ChunkChecker.clamp(result, 200, 60000, 10000);
    }

    /**
     * Buffers a body that has no Content-Length in 4096-byte chunks. Data is stored only when the
     * stream reaches its end; once the running total passes maxSize the loop stops with -303 and
     * data stays unset. Example: with maxSize 2097152, a read that brings the total to 2097153
     * ends it.
     */
    private void readUnknownLength(int maxSize) throws IOException {
        boolean finished = false;
        int total = 0;
        ByteArrayOutputStream byteArrayOutputStream;
        try {
            BufferedInputStream bufferedInputStream = new BufferedInputStream(this.connection.getInputStream());
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    finished = true;
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
                total += read;
                if (total > maxSize) {
                    this.response.errorCode = -303;
                    this.response.errorInfo = "no-content-length";
                    break;
                }
            }
            if (finished) {
                this.response.data = byteArrayOutputStream.toByteArray();
                this.stat.readEnd = SystemClock.elapsedRealtime();
            }
        } catch (OutOfMemoryError e) {
            this.response.errorCode = -306;
            this.response.errorInfo = "no-content-length:" + total;
            return;
        } catch (Exception e) {
            this.response.errorCode = -287;
            this.response.errorInfo = "read without content-length error";
            return;
        }
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
        } catch (OutOfMemoryError e) {
            this.response.errorCode = -306;
            this.response.errorInfo = "no-content-length:" + total;
        }
    }

    /**
     * Always returns the response object; errors land in errorCode and errorInfo. The closed flag
     * is checked before opening and again after connect(), and a set flag yields -20 and skips the
     * remaining steps.
     */
    public final HttpResponse2 execute() {
        // Stays 1 only when the direct_fail_to_report_dns_ip config returns 1; it gates the DNS
        // lookup in the finally block.
        int reportDnsIp = 1;
        this.elapsedTime = SystemClock.elapsedRealtime();
        this.stat.startTime = this.elapsedTime;
        this.response = new HttpResponse2(0, "", 0);
        try {
            if (!checkCancelled()) {
                URL url = new URL(this.host);
                // Compares the lowercased protocol, so "HTTPS" also counts.
                this.isHttps = url.getProtocol().toLowerCase().startsWith("https");
                this.isDirectHost = ChunkChecker.isIpAddress(url.getHost());
                HttpURLConnection urlConnection;
                if (this.isHttps) {
                    // The cast holds because an https URL opens an HttpsURLConnection; the proxy
                    // is used only when useProxy is set and NetConfig returns one.
                    HttpsURLConnection httpsURLConnection = this.useProxy && NetConfig.getProxy() != null ? (HttpsURLConnection) url.openConnection(NetConfig.getProxy()) : (HttpsURLConnection) url.openConnection();
                    urlConnection = httpsURLConnection;
                    // With a raw IP in the URL, the certificate is checked against host2 instead,
                    // through the pinned factory and verifier.
                    if (this.isDirectHost) {
                        this.socketFactory = new PinnedSocketFactory(this.host2);
                        httpsURLConnection.setSSLSocketFactory(this.socketFactory);
                        httpsURLConnection.setHostnameVerifier(new HostnameVerifierImpl(this.host2));
                    }
                } else {
                    urlConnection = this.useProxy && NetConfig.getProxy() != null ? (HttpURLConnection) url.openConnection(NetConfig.getProxy()) : (HttpURLConnection) url.openConnection();
                }
                this.connection = urlConnection;
                // cancelled carries the constructor's isGet argument, so true selects GET.
                this.connection.setRequestMethod(this.cancelled ? "GET" : "POST");
                this.connection.setConnectTimeout(this.timeout);
                this.connection.setReadTimeout(this.port);
                this.connection.setUseCaches(false);
                this.connection.setDoInput(true);
                // Redirects are not followed; a 3xx Location is captured below instead.
                this.connection.setInstanceFollowRedirects(false);
                // Headers must be set before connect(), since HttpURLConnection rejects request
                // property changes once connected.
                setRequestHeaders();
                // doOutput has to be set before connect() for getOutputStream() to work; an empty
                // body on a POST sends no body.
                if (!this.cancelled && !ChunkChecker.isEmpty(this.body)) {
                    this.connection.setDoOutput(true);
                    this.requestBodyLength = (long) this.body.length;
                }
                this.stat.connectStart = SystemClock.elapsedRealtime();
                this.connection.connect();
                this.stat.connectEnd = SystemClock.elapsedRealtime();
                // If isAvailable() ran during connect(), no body is written and no response is
                // read.
                if (!checkCancelled()) {
                    if (!this.cancelled && !ChunkChecker.isEmpty(this.body)) {
                        this.requestStream = new DataOutputStream(this.connection.getOutputStream());
                        this.requestStream.write(this.body);
                        this.requestStream.flush();
                    }
                    this.stat.requestSent = SystemClock.elapsedRealtime();
                    int responseCode = this.connection.getResponseCode();
                    this.stat.responseReceived = SystemClock.elapsedRealtime();
                    this.response.statusCode = responseCode;
                    this.connection.getContentType();
                    Map hashMap = new HashMap();
                    // Keeps only the first value of each header and skips the null key
                    // HttpURLConnection uses for the status line.
                    for (Map.Entry entry : this.connection.getHeaderFields().entrySet()) {
                        if (entry.getKey() != null) {
                            hashMap.put(entry.getKey(), ((List) entry.getValue()).get(0));
                        }
                    }
                    this.response.setHeaders(hashMap);
                    if (this.response.statusCode < 200 || this.response.statusCode >= 300) {
                        // For a 3xx status the Location header goes into sessionId, later reported
                        // as B47; other non-2xx statuses read no body.
                        if (this.response.statusCode >= 300 && this.response.statusCode < 400) {
                            this.sessionId = this.response.getHeader("location");
                        }
                    } else {
                        // getContentLength() returns -1 when the header is missing or cannot be
                        // parsed.
                        this.contentLength = this.connection.getContentLength();
                        // responseCode is reused to hold the body size limit from the
                        // app_receive_pack_size config, not a status.
                        responseCode = HalleyUtils.getClampedConfig("app_receive_pack_size", 524288, 10485760, 2097152);
                        if (this.contentLength < 0) {
                            readUnknownLength(responseCode);
                        } else {
                            if (this.contentLength == 0) {
                                this.response.data = new byte[0];
                                this.stat.readEnd = SystemClock.elapsedRealtime();
                            } else if (this.contentLength > responseCode) {
                                this.response.errorCode = -303;
                                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(this.contentLength);
                                StringOptimizer.recycleStringBuilder(builder);
                                this.response.errorInfo = builder.toString();
                            } else {
                                try {
                                    // readFully blocks until exactly contentLength bytes arrive,
                                    // else throws EOFException, an IOException for the outer
                                    // handler.
                                    byte[] content = new byte[this.contentLength];
                                    this.responseStream = new DataInputStream(this.connection.getInputStream());
                                    this.responseStream.readFully(content);
                                    this.response.data = content;
                                    this.stat.readEnd = SystemClock.elapsedRealtime();
                                } catch (OutOfMemoryError e) {
                                    this.response.errorCode = -306;
                                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(this.contentLength);
                                    StringOptimizer.recycleStringBuilder(builder);
                                    this.response.errorInfo = builder.toString();
                                }
                            }
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            // A malformed URL gets -300 with no further classification.
            this.response.errorCode = -300;
        } catch (Throwable e) {
            e.printStackTrace();
            // Starts from -287 with "SimpleName(message)" as errorInfo, then refines the code; the
            // first matching test wins, so lost network outranks a cancel, and a cancel outranks
            // any SSL cause.
            this.response.errorCode = -287;
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(e.getClass().getSimpleName()).append("(").append(e.getLocalizedMessage()).append(")");
            StringOptimizer.recycleStringBuilder(builder);
            this.response.errorInfo = builder.toString();
            // Hostname failure is detected by the pinned factory's flag or, for HTTPS, by the
            // message text inside the errorInfo just built.
            boolean hostnameFailed = (this.socketFactory != null && this.socketFactory.verifyFailed) || ((this.isHttps && this.response.errorInfo.toLowerCase().contains("cannot verify hostname")) || (this.isHttps && this.response.errorInfo.toLowerCase().contains("not verified")));
            if (!NetConfig.isNetworkAvailable()) {
                this.response.errorCode = -4;
            } else if (this.closed) {
                this.response.errorCode = -20;
            } else if (hostnameFailed) {
                this.response.errorCode = -289;
            } else if (e instanceof SSLHandshakeException) {
                this.response.errorCode = -290;
            } else if ((e instanceof SSLKeyException) || (e instanceof SSLPeerUnverifiedException) || (e instanceof SSLProtocolException)) {
                this.response.errorCode = -291;
            } else {
                // done is set only on this last branch, so it stays false for network-loss, cancel
                // and SSL failures; reportStat passes it to the reporter.
                this.done = true;
                // A message mentioning "permission" wins over every exception type below and is
                // reported as -281.
                if (e.getMessage() == null || !e.getMessage().toLowerCase().contains("permission")) {
                    if (e instanceof UnknownHostException) {
                        this.response.errorCode = -284;
                    } else if (e instanceof ConnectException) {
                        this.response.errorCode = -42;
                    } else if (e instanceof SocketTimeoutException) {
                        // A timeout whose message mentions connecting is -10; any other timeout,
                        // including one with a null message, is -13.
                        String localizedMessage = e.getLocalizedMessage();
                        if (localizedMessage == null || !(localizedMessage.toLowerCase().contains("connect") || localizedMessage.toLowerCase().contains("connection"))) {
                            this.response.errorCode = -13;
                        } else {
                            this.response.errorCode = -10;
                        }
                    } else if (e instanceof SocketException) {
                        // Tested after ConnectException, its subclass; an exception matching none
                        // of these keeps -287.
                        this.response.errorCode = -41;
                    } else if (e instanceof IOException) {
                        this.response.errorCode = -286;
                    }
                } else {
                    this.response.errorCode = -281;
                    this.response.errorInfo = "no permission";
                }
            }
        } finally {
            // Runs on success, error and cancel alike, so elapsedTime becomes a duration and the
            // phase durations are computed on every path.
            closeStreams();
            this.elapsedTime = SystemClock.elapsedRealtime() - this.elapsedTime;
            this.stat.computeDurations();
            // The DNS lookup of host2 runs only on failure, with network available, not for a
            // cancel (-20), and only when the config switch returned 1.
            if (this.response.errorCode != 0) {
                if (NetConfig.isNetworkAvailable()) {
                    if (this.response.errorCode != -20) {
                        if (HalleyUtils.getClampedConfig("direct_fail_to_report_dns_ip", 0, 1, 0) != 1) {
                            reportDnsIp = 0;
                        }
                        if (reportDnsIp != 0) {
                            this.resolvedIp = ChunkChecker.resolveDnsIp(this.host2);
                        }
                    }
                }
            }
        }
        return this.response;
    }

    /**
     * Returns true once isAvailable() has set closed, after recording -20 and computing durations
     * up to that point.
     */
    private boolean checkCancelled() {
        if (!this.closed) {
            return false;
        }
        this.response.errorCode = -20;
        this.stat.computeDurations();
        return true;
    }

    /**
     * Caller headers go in first; any key containing "host" in any case, such as X-Online-Host,
     * counts as a host header and suppresses the default Host of host2.
     */
    private void setRequestHeaders() {
        boolean hasHost = false;
        if (this.headers != null && this.headers.size() > 0) {
            for (String key : this.headers.keySet()) {
                String value = (String) this.headers.get(key);
                this.connection.addRequestProperty(key, value);
                if (key.toLowerCase().contains("host")) {
                    hasHost = true;
                }
            }
        }
        if (!hasHost) {
            this.connection.setRequestProperty("Host", this.host2);
        }
        // Value has the form ip-requestSeq-millis; with requestSeq 3 it reads "<ip>-3-<current
        // millis>".
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(this.ip).append("-").append(this.requestSeq).append("-").append(System.currentTimeMillis());
        StringOptimizer.recycleStringBuilder(builder);
        this.connection.setRequestProperty("Halley", builder.toString());
        if (this.useProxy) {
            this.connection.setRequestProperty("X-Online-Host", this.host2);
            this.connection.setRequestProperty("x-tx-host", this.host2);
        }
    }

    /**
     * Disconnects first, then closes the streams; any throwable here is swallowed, leaving the
     * response as execute() set it.
     */
    private void closeStreams() {
        try {
            if (this.connection != null) {
                this.connection.disconnect();
            }
            if (this.requestStream != null) {
                this.requestStream.close();
            }
            if (this.responseStream != null) {
                this.responseStream.close();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Builds two maps for SslChecker: the first copies params and adds request-side keys, the
     * second copies extraParams and adds sizes, timings, the redirect location and resolved IP.
     */
    public final void reportStat(Map<String, String> params, Map<String, String> extraParams) {
        Map hashMap = new HashMap();
        hashMap.putAll(params);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(this.elapsedTime);
        StringOptimizer.recycleStringBuilder(builder);
        hashMap.put("B59", builder.toString());
        // Flags are added only when true; an absent key stands for false.
        if (this.isHttps) {
            hashMap.put("B85", "1");
        }
        // GET requests report B95; POST requests report the body length as B96 instead.
        if (this.cancelled) {
            hashMap.put("B95", "1");
        } else {
            StringBuilder bodyLengthBuilder = StringOptimizer.obtainStringBuilder().append(this.requestBodyLength);
            StringOptimizer.recycleStringBuilder(bodyLengthBuilder);
            hashMap.put("B96", bodyLengthBuilder.toString());
        }
        if (!this.isDirectHost) {
            hashMap.put("B23", "1");
        }
        StringBuilder ipStackBuilder = StringOptimizer.obtainStringBuilder().append(NetConfig.getIpStackType());
        StringOptimizer.recycleStringBuilder(ipStackBuilder);
        hashMap.put("B220", ipStackBuilder.toString());
        Map hashMap2 = new HashMap();
        hashMap2.putAll(extraParams);
        StringBuilder lengthBuilder = StringOptimizer.obtainStringBuilder().append(this.contentLength);
        StringOptimizer.recycleStringBuilder(lengthBuilder);
        hashMap2.put("B88", lengthBuilder.toString());
        StringBuilder startBuilder = StringOptimizer.obtainStringBuilder().append(this.stat.startToTryConnect);
        StringOptimizer.recycleStringBuilder(startBuilder);
        hashMap2.put("B90", startBuilder.toString());
        StringBuilder connectBuilder = StringOptimizer.obtainStringBuilder().append(this.stat.connectCost);
        StringOptimizer.recycleStringBuilder(connectBuilder);
        hashMap2.put("B91", connectBuilder.toString());
        StringBuilder postBuilder = StringOptimizer.obtainStringBuilder().append(this.stat.connectToPost);
        StringOptimizer.recycleStringBuilder(postBuilder);
        hashMap2.put("B92", postBuilder.toString());
        StringBuilder rspBuilder = StringOptimizer.obtainStringBuilder().append(this.stat.postToRsp);
        StringOptimizer.recycleStringBuilder(rspBuilder);
        hashMap2.put("B93", rspBuilder.toString());
        StringBuilder readBuilder = StringOptimizer.obtainStringBuilder().append(this.stat.rspToRead);
        StringOptimizer.recycleStringBuilder(readBuilder);
        hashMap2.put("B94", readBuilder.toString());
        if (!TextUtils.isEmpty(this.sessionId)) {
            hashMap2.put("B47", this.sessionId);
        }
        if (!TextUtils.isEmpty(this.resolvedIp)) {
            hashMap2.put("B41", this.resolvedIp);
        }
        // Example: errorCode -284 reports -284; no error with status 200 reports 0; no error with
        // status 204 reports 204.
        int resultCode = this.response.errorCode != 0 ? this.response.errorCode : this.response.statusCode == 200 ? 0 : this.response.statusCode;
        // Result -4 always goes through report(), even when shouldReportFail is set.
        if (!this.shouldReportFail || resultCode == -4) {
            SslChecker.report("HLHttpDirect", AppContext.getAppId(), resultCode, this.response.errorInfo, hashMap, hashMap2, this.done);
        } else {
            SslChecker.reportNow("HLHttpDirect", AppContext.getAppId(), resultCode, this.response.errorInfo, hashMap, hashMap2, this.done);
        }
    }

    /**
     * Marks the task closed and always returns true; execute() sees the flag only at its two
     * checkpoints and in its error handler, so a request already blocked in I/O is not interrupted
     * by it.
     */
    @Override
    public final boolean isAvailable() {
        this.closed = true;
        return true;
    }

    /**
     * Timestamps come from SystemClock.elapsedRealtime() at each phase of execute(); any phase not
     * reached keeps 0.
     */
    static final class RequestStat {
        long startTime;
        long connectStart;
        long requestSent;
        long connectEnd;
        long responseReceived;
        long readEnd;
        /**
         * Durations start at -1 so a report made before computeDurations() runs shows -1.
         */
        long startToTryConnect = -1L;
        long connectCost = -1L;
        long connectToPost = -1L;
        long postToRsp = -1L;
        long rspToRead = -1L;

        /**
         * Each duration is the difference of two adjacent timestamps. Example: if connect() throws
         * after connectStart was 1000, connectCost is 0 - 1000, which becomes -1, while
         * connectToPost is 0 - 0 = 0.
         */
        public final void computeDurations() {
            this.startToTryConnect = this.connectStart - this.startTime;
            this.connectCost = this.connectEnd - this.connectStart;
            this.connectToPost = this.requestSent - this.connectEnd;
            this.postToRsp = this.responseReceived - this.requestSent;
            this.rspToRead = this.readEnd - this.responseReceived;
            // Negative durations mean a phase was never reached
            this.startToTryConnect = this.startToTryConnect < 0L ? -1L : this.startToTryConnect;
            this.connectCost = this.connectCost < 0L ? -1L : this.connectCost;
            this.connectToPost = this.connectToPost < 0L ? -1L : this.connectToPost;
            this.postToRsp = this.postToRsp < 0L ? -1L : this.postToRsp;
            this.rspToRead = this.rspToRead < 0L ? -1L : this.rspToRead;
        }

        private RequestStat() {
        }

        /**
         * Lists only the computed durations, not the raw timestamps.
         */
        @Override
        public final String toString() {
            return "Stat{startToTryConnect=" + this.startToTryConnect + ", connectCost=" + this.connectCost + ", connectToPost=" + this.connectToPost
                    + ", postToRsp=" + this.postToRsp + ", rspToRead=" + this.rspToRead + "}";
        }
    }
}
