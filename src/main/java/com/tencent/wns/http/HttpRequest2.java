/*
 * Runs one blocking HTTP GET or POST through HttpURLConnection and reports the outcome in an
 * HttpResponse2 instead of throwing. The constructor stores the request. execute checks it, opens
 * and configures the connection through applyHeaders, and sends any POST body. It then reads the
 * status, the headers and a body whose size is capped by a configured limit, handing responses
 * without a declared length to readBodyWithoutLength. Every exit after the connection is opened
 * records timestamps into the shared StageTimer, disconnects and closes the streams, and failures
 * become negative error codes on the returned response.
 */
package com.tencent.wns.http;

import android.os.SystemClock;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.network.client.base.ConfigCenter;
import com.tencent.wns.acc.core.net.NetworkState;
import com.tencent.wns.env.impl.log.SystemInfo;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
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

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

public class HttpRequest2 {
    private String url;
    private boolean getRequest;
    private Map<String, String> headers;
    private byte[] body;
    private int timeout;
    private String ip;
    /**
     * Starts false and is set only when execute's failure mapping passes the no-network, SSL and
     * interruption checks; nothing in execute clears it again.
     */
    private boolean networkError;
    /**
     * Filled from SystemClock.elapsedRealtime: start before opening, stage1 after configuring,
     * stage2 after connect, stage3 after sending, stage4 once the status arrives, stage5 after a
     * body is read, and end on every exit after opening.
     */
    private StageTimer timings;
    private boolean secure;
    /**
     * Assigned only for POST requests, from the body array length.
     */
    private long requestBodyLength;
    /**
     * Holds the server's declared length, which HttpURLConnection reports as -1 when the header is
     * absent.
     */
    private int contentLength;

    /**
     * GetOrPost true means GET and false means POST. The header map and body array are kept as the
     * same references, and timeout is used for both the connect and read timeouts.
     */
    public HttpRequest2(String urlStr, boolean GetOrPost, Map<String, String> headers, byte[] body, int timeout) {
        this.networkError = false;
        this.timings = new StageTimer();
        this.url = urlStr;
        this.getRequest = GetOrPost;
        this.headers = headers;
        this.body = body;
        this.timeout = timeout;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public HttpResponse2 execute() {
        HttpResponse2 retObj = new HttpResponse2(0, "", 0);
        // A POST needs a non-empty body, so it is rejected with -50 before any URL parsing,
        // network work or timing.
        if (!this.getRequest && SystemInfo.isEmptyBytes(this.body)) {
            retObj.errorCode = -50;
            return retObj;
        }
        URL u = null;
        String host = null;
        try {
            u = new URL(this.url);
            // secure is true for an https scheme, checked case-insensitively.
            this.secure = u.getProtocol().toLowerCase().startsWith("https");
            host = u.getHost();
        } catch (MalformedURLException e) {
            // An unparsable URL returns -300 without touching the timer.
            retObj.errorCode = -300;
            return retObj;
        }
        HttpURLConnection conn = null;
        DataOutputStream os = null;
        DataInputStream is = null;
        this.timings.start = SystemClock.elapsedRealtime();
        try {
            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod(this.getRequest ? "GET" : "POST");
            conn.setConnectTimeout(this.timeout);
            conn.setReadTimeout(this.timeout);
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setInstanceFollowRedirects(true);
            // Request properties must be set before connect, because HttpURLConnection refuses
            // changes once connected.
            applyHeaders(conn, host);
            if (!this.getRequest) {
                conn.setDoOutput(true);
                this.requestBodyLength = (long) this.body.length;
            }
            this.timings.stage1 = SystemClock.elapsedRealtime();
            conn.connect();
            this.timings.stage2 = SystemClock.elapsedRealtime();
            if (!this.getRequest) {
                // The output stream is opened only for POST, which setDoOutput enabled above.
                os = new DataOutputStream(conn.getOutputStream());
                os.write(this.body);
                os.flush();
            }
            this.timings.stage3 = SystemClock.elapsedRealtime();
            // Blocks until the status line arrives, so stage4 minus stage3 measures the wait for
            // the server.
            int httpStatus = conn.getResponseCode();
            this.timings.stage4 = SystemClock.elapsedRealtime();
            retObj.httpStatus = httpStatus;
            Map<String, String> headers = new HashMap();
            // Only the first value of each header is kept. The null key, which HttpURLConnection
            // uses for the status line, is skipped.
            for (Map.Entry<String, List<String>> item : conn.getHeaderFields().entrySet()) {
                if (item.getKey() != null) {
                    headers.put(item.getKey(), (String) ((List) item.getValue()).get(0));
                }
            }
            retObj.setHeaders(headers);
            // A non-2xx status returns at once with the status and headers, errorCode still 0 and
            // body left null; for example a 404 gives httpStatus 404 and no body.
            if (retObj.httpStatus < 200 || retObj.httpStatus >= 300) {
                this.timings.end = SystemClock.elapsedRealtime();
                this.timings.computeCosts();
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e2) {
                }
                return retObj;
            }
            this.contentLength = conn.getContentLength();
            // The upper bound for any response body, read from configuration with these arguments
            // passed through as given.
            int maxReceivedDataSize = ConfigCenter.getIntValue("app_receive_pack_size", 524288, 10485760, 2097152);
            // When the length is unknown (-1), the body is streamed. stage5 is recorded only if
            // that read succeeded, but the response is returned either way, carrying any error
            // code the reader set.
            if (this.contentLength < 0) {
                if (readBodyWithoutLength(conn, retObj, maxReceivedDataSize)) {
                    this.timings.stage5 = SystemClock.elapsedRealtime();
                }
                this.timings.end = SystemClock.elapsedRealtime();
                this.timings.computeCosts();
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e3) {
                }
                return retObj;
            } else if (this.contentLength == 0) {
                // A declared length of zero yields an empty array rather than null, and nothing is
                // read.
                retObj.body = new byte[0];
                this.timings.stage5 = SystemClock.elapsedRealtime();
                this.timings.end = SystemClock.elapsedRealtime();
                this.timings.computeCosts();
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e4) {
                }
                return retObj;
            } else if (this.contentLength > maxReceivedDataSize) {
                // A declared length above the cap fails with -303 before any byte is read, and
                // errorInfo holds the declared length as text.
                retObj.errorCode = -303;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("").append(this.contentLength);
                StringOptimizer.recycleStringBuilder(builder);
                retObj.errorInfo = builder.toString();
                this.timings.end = SystemClock.elapsedRealtime();
                this.timings.computeCosts();
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e5) {
                }
                return retObj;
            } else {
                try {
                    // The buffer is sized exactly from the declared length. readFully throws if
                    // the stream ends early, and that exception reaches the outer failure handler.
                    byte[] bodyData = new byte[this.contentLength];
                    is = new DataInputStream(conn.getInputStream());
                    is.readFully(bodyData);
                    retObj.body = bodyData;
                    this.timings.stage5 = SystemClock.elapsedRealtime();
                    this.timings.end = SystemClock.elapsedRealtime();
                    this.timings.computeCosts();
                    if (conn != null) {
                        conn.disconnect();
                    }
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e6) {
                    }
                    return retObj;
                } catch (OutOfMemoryError oom) {
                    // Allocating or filling a large buffer can exhaust memory. That is reported as
                    // -306 with the declared length in errorInfo.
                    retObj.errorCode = -306;
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("").append(this.contentLength);
                    StringOptimizer.recycleStringBuilder(builder);
                    retObj.errorInfo = builder.toString();
                    this.timings.end = SystemClock.elapsedRealtime();
                    this.timings.computeCosts();
                    if (conn != null) {
                        conn.disconnect();
                    }
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e7) {
                    }
                    return retObj;
                }
            }
        } catch (Throwable e8) {
            // map the failure of the exchange to an error code
            try {
                // -287 is the fallback code, and errorInfo is set to the exception's simple class
                // name with its localized message in parentheses. The checks below run in order
                // and the first match decides the code.
                retObj.errorCode = -287;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(e8.getClass().getSimpleName()).append("(").append(e8.getLocalizedMessage()).append(")");
                StringOptimizer.recycleStringBuilder(builder);
                retObj.errorInfo = builder.toString();
                // The hostname-verification problem is detected from message text, so it wins over
                // the exception-type checks that follow.
                boolean sslProblem = retObj.errorInfo.toLowerCase().contains("cannot verify hostname") || retObj.errorInfo.toLowerCase().contains("not verified");
                // With no network available, -4 is reported whatever the exception was.
                if (!NetworkState.isNetworkAvailable()) {
                    retObj.errorCode = -4;
                } else if (sslProblem) {
                    retObj.errorCode = -289;
                } else if (e8 instanceof SSLHandshakeException) {
                    retObj.errorCode = -290;
                } else if ((e8 instanceof SSLKeyException) || (e8 instanceof SSLPeerUnverifiedException) || (e8 instanceof SSLProtocolException)) {
                    retObj.errorCode = -291;
                } else if (e8 instanceof InterruptedIOException) {
                    retObj.errorCode = -292;
                } else {
                    // Only failures reaching this branch count as network errors.
                    this.networkError = true;
                    // A message containing "permission" gives -281 and replaces errorInfo with a
                    // fixed text; any other message falls through to the type checks.
                    if (e8.getMessage() == null || !e8.getMessage().toLowerCase().contains("permission")) {
                        if (e8 instanceof UnknownHostException) {
                            retObj.errorCode = -284;
                        } else if (e8 instanceof ConnectException) {
                            retObj.errorCode = -42;
                        } else if (e8 instanceof SocketTimeoutException) {
                            String msg = e8.getLocalizedMessage();
                            if (msg == null || (!msg.toLowerCase().contains("connect") && !msg.toLowerCase().contains("connection"))) {
                                retObj.errorCode = -13;
                            } else {
                                retObj.errorCode = -10;
                            }
                        } else if (e8 instanceof SocketException) {
                            retObj.errorCode = -41;
                        } else if (e8 instanceof IOException) {
                            // Any other IOException gives -286, while throwables that are not
                            // IOExceptions keep -287.
                            retObj.errorCode = -286;
                        }
                    } else {
                        retObj.errorCode = -281;
                        retObj.errorInfo = "no permission";
                    }
                }
            } finally {
                // Runs after the code is chosen, so timing and cleanup happen even if the mapping
                // itself throws.
                this.timings.end = SystemClock.elapsedRealtime();
                this.timings.computeCosts();
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e9) {
                }
            }
            return retObj;
        }
    }

    // reads a response without Content-Length until end of stream, bounded by maxReceivedDataSize
    private boolean readBodyWithoutLength(HttpURLConnection conn, HttpResponse2 retObj, int maxReceivedDataSize) throws IOException {
        // Returns true only when the stream ended within the limit and the bytes were stored. On
        // false, retObj already carries the error code and text.
        boolean success = true;
        int total = 0;
        try {
            try {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The stream is read in chunks of at most 4096 bytes into a growing in-memory
                // buffer.
                byte[] responseBytes = new byte[4096];
                while (true) {
                    int count = bufferedInputStream.read(responseBytes);
                    if (count == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(responseBytes, 0, count);
                    total += count;
                    // The limit is checked after each chunk is appended, so up to one chunk beyond
                    // the limit may be buffered before reading stops; with a limit of 2097152,
                    // reading stops as soon as the total passes it.
                    if (total > maxReceivedDataSize) {
                        retObj.errorCode = -303;
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("rspBodyTooLong when no-content-length, have read:").append(total);
                        StringOptimizer.recycleStringBuilder(builder);
                        retObj.errorInfo = builder.toString();
                        success = false;
                        break;
                    }
                }
                // When the limit was exceeded, body stays unset and the buffered bytes are
                // discarded.
                if (success) {
                    retObj.body = byteArrayOutputStream.toByteArray();
                }
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                }
                return success;
            } catch (OutOfMemoryError e2) {
                // Running out of memory while growing the buffer gives -306, with the byte count
                // read so far in errorInfo.
                retObj.errorCode = -306;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("readHttpRspOOM when no-content-length, have read:").append(total);
                StringOptimizer.recycleStringBuilder(builder);
                retObj.errorInfo = builder.toString();
                return false;
            }
        } catch (Exception e3) {
            // Any other exception gives -287 with a fixed message, and the exception's own text is
            // not kept.
            retObj.errorCode = -287;
            retObj.errorInfo = "read without content-length error";
            return false;
        }
    }

    /**
     * Adds every caller header and adds a Host header only when no key contains "host" in any
     * case; for example, a key "X-Host" also suppresses it. HLAcc is always set to the current
     * wall-clock time in milliseconds.
     */
    private void applyHeaders(HttpURLConnection conn, String hostname) {
        boolean hasHostInHeaders = false;
        if (this.headers != null && this.headers.size() > 0) {
            for (String k : this.headers.keySet()) {
                // addRequestProperty appends to existing values of the same name rather than
                // replacing them.
                conn.addRequestProperty(k, (String) this.headers.get(k));
                if (k.toLowerCase().contains("host")) {
                    hasHostInHeaders = true;
                }
            }
        }
        if (!hasHostInHeaders) {
            conn.setRequestProperty("Host", hostname);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("").append(System.currentTimeMillis());
        StringOptimizer.recycleStringBuilder(builder);
        conn.setRequestProperty("HLAcc", builder.toString());
    }
}
