/*
 * Sends an HTTP request for a download, follows redirects itself, checks the response headers, and
 * then streams or buffers the body. Callers set requestState, control, mode and optional ranges or
 * headers, then call connect. When getErrorCode returns 0, readBody or readAll reads the body from
 * the same connection. Failures are reported as codes in errorCode, with text in errorMessage.
 * Replaced or finished connections are handed to ConnectionCloser instead of being closed inline.
 */
package com.tencent.downloader.core.net.stream;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.O00000o.O000000o.cache.HalleyUtils;
import com.tencent.O00000o.O000000o.cache.NetConfig;
import com.tencent.O00000o.O000000o.cache.PingChecker;
import com.tencent.downloader.common.util.ChunkChecker;
import com.tencent.download.manager.DecodingStreams;
import com.tencent.download.config.Cancellable;
import com.tencent.download.config.DownloadConfig;
import com.tencent.caster.download.state.RequestState;
import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class HttpDownloadTask implements Cancelable {
    private static final String HEADER_RANGE = "Range";
    private static final String HEADER_CONNECTION = "Connection";
    private static final String VALUE_CONNECTION = "close";

    /**
     * Maps a throwable to a negative code. A message containing "Permission" is checked first
     * (-71), then any non-Exception gives -70, then the network exception types in the order
     * listed, most specific first. For example, a SocketTimeoutException gives -25 even though it
     * is also an IOException. Anything else gives -48.
     */
    private static int toErrorCode(Throwable e) {
        // getMessage may return null; the resulting exception is swallowed so classification goes
        // on by type.
        try {
            if (e.getMessage().contains("Permission")) {
                return -71;
            }
        } catch (Throwable e1) {
            // Ignore
        }
        if (!(e instanceof Exception)) {
            return -70;
        }

        if (e == null) {
            return -48;
        }

        if (e instanceof SocketTimeoutException) {
            return -25;
        } else if (e instanceof UnknownHostException) {
            return -29;
        } else if (e instanceof ConnectException) {
            return -24;
        } else if (e instanceof SocketException) {
            return -26;
        } else if (e instanceof IOException) {
            return -27;
        }

        return -48;
    }

    /**
     * Returns -1 for an empty or non-numeric value, which connect treats as an unusable length.
     */
    private static long parseLength(String value) {
        long length = -1L;
        if (!TextUtils.isEmpty(value)) {
            try {
                length = Long.valueOf(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return length;
    }

    /**
     * Takes the total after the slash, so "bytes 100-199/5000" gives 5000. A value without exactly
     * one slash, or with a non-numeric total such as "*", gives -1.
     */
    private static long parseContentRangeTotal(String value) {
        long length = -1L;
        if (!TextUtils.isEmpty(value)) {
            String[] arr = value.split("/");
            if (arr != null && arr.length == 2) {
                try {
                    length = Long.valueOf(arr[1]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return length;
    }

    private String resolveUrl(String path) {
        try {
            if (path.startsWith("/")) {
                URL url = new URL(this.requestState.key);
                String protocol = url.getProtocol();
                String host = url.getHost();

                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append(protocol).append("://").append(host).append(path);
                StringOptimizer.recycleStringBuilder(stringBuilder);

                path = stringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Caller-supplied headers, added after Range and Connection; a User-Agent here suppresses the
     * default one.
     */
    protected Map<String, String> requestHeaders = null;

    public Cancellable control;
    private List<String> redirectUrls = null;
    private RangeList ranges = new RangeList();
    protected RequestState requestState;
    private int errorCode = 0;
    private String errorMessage = "";

    /**
     * Added after requestHeaders; any Range key here is skipped, so only ranges decides the Range
     * header.
     */
    protected Map<String, String> extraHeaders;
    /**
     * Upper bound on the size of each read in readBody.
     */
    private int bufferSize = 4096;
    /**
     * When set, the first redirect ends connect with -74 instead of being followed.
     */
    protected boolean redirectDisabled;
    /**
     * Read only for 413 and 500 responses, where a clear flag plus existing ranges can turn the
     * status into -59.
     */
    public boolean rangeDisabled = false;
    /**
     * Caps the attempts in connect, which only repeat to follow redirects; 8 redirects in a row
     * end with -1.
     */
    private int maxRetries = 8;

    /**
     * URL for the next attempt; chosen on the first connect, then replaced by each redirect
     * target.
     */
    private String currentUrl;
    private String remoteAddress = "";
    private URL connectUrl = null;
    protected String hostHeader;
    /**
     * Value 2 makes connect start from requestState.tag when it is set, rather than from key.
     */
    protected int mode;

    private HttpURLConnection connection = null;
    private InputStream inputStream = null;

    private String contentType = "";
    private String contentRange = "";
    private String contentLengthHeader = "";
    private String contentDisposition = "";
    private String etag = "";
    private String lastModified = "";

    /**
     * Stays -1 until a 200 or 206 response yields a valid length or range total.
     */
    private long contentSize = -1L;
    private List<String> extraServers = null;
    /**
     * Written by cancel from another thread; when set it turns the final error code into -66.
     */
    private volatile boolean cancelled = false;

    /**
     * Set once any status code is read and never cleared.
     */
    private boolean responseReceived = false;
    private volatile int decodeType = 0;

    private void addMirrorUrls(String url) {
        String headerServers = "";
        if (connection != null) {
            headerServers = connection.getHeaderField("X-Extra-Servers");
        }
        if (TextUtils.isEmpty(headerServers)) {
            return;
        }

        String protocol;
        try {
            URL urlObj = new URL(url);
            protocol = urlObj.getProtocol();
        } catch (Exception e) {
            return;
        }
        if ("http".equals(protocol) && url.startsWith("http://")) {
            int offset = "http://".length();
            int pos = url.indexOf("/", offset);
            if (pos == -1) {
                return;
            }
            String host = url.substring(offset, pos);
            String path = url.substring(pos);
            String[] arr = headerServers.split(";");
            if (arr != null && arr.length > 0) {
                this.extraServers = new ArrayList<String>();
                for (String eachHost : arr) {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("http://").append(eachHost).append(path);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    this.extraServers.add(stringBuilder.toString());
                }
            }
        }
    }

    /**
     * Adds headers in a fixed order: Range, Connection, requestHeaders, the default User-Agent,
     * extraHeaders, then Host. Both maps are scanned for a Host key, case-insensitively.
     */
    private void applyRequestHeaders() {
        if (ranges.getRangeCount() > 0) {
            // For example, ranges [0,99] and [200,-1] send "bytes=0-99,200-".
            connection.addRequestProperty(HEADER_RANGE, ranges.toString());
        }

        // Asks the server to close the connection after this response.
        connection.addRequestProperty(HEADER_CONNECTION, VALUE_CONNECTION);

        boolean containsUserAgent = false;
        boolean hasHostHeader = false;

        if (requestHeaders != null) {
            for (String key : requestHeaders.keySet()) {
                String value = requestHeaders.get(key);
                connection.addRequestProperty(key, value);

                if ("User-Agent".equalsIgnoreCase(key)) {
                    containsUserAgent = true;
                }
                if (key.equalsIgnoreCase("host")) {
                    hasHostHeader = true;
                }
            }
        }

        // The default is added only when requestHeaders had no User-Agent; extraHeaders, added
        // after it, can still add another value.
        if (!containsUserAgent) {
            connection.addRequestProperty("User-Agent", "HalleyService/3.0");
        }

        if (extraHeaders != null && extraHeaders.size() > 0) {
            for (String key : extraHeaders.keySet()) {
                if (key.equalsIgnoreCase("host")) {
                    hasHostHeader = true;
                }
                if (key.equalsIgnoreCase(HEADER_RANGE)) {
                    continue;
                }
                String value = extraHeaders.get(key);
                connection.addRequestProperty(key, value);
            }
        }

        // 如果没有指定Host，则需要添加Host。
        if (!hasHostHeader && !TextUtils.isEmpty(hostHeader) && this.requestState.state == RequestState.Phase.WAITING) {
            // Reached only while requestState is WAITING and neither header map supplied a Host.
            connection.addRequestProperty("Host", hostHeader); // 如果有指定，使用指定的Host。
        }
    }

    /**
     * Makes up to maxRetries requests, looping only to follow 301, 302, 303 and 307 redirects;
     * success or any other error ends the loop. On success it fills the content headers and
     * contentSize and leaves the connection open for readBody or readAll.
     */
    public final void connect() {
        // The starting URL is picked only on the first call; later calls resume from the last
        // redirect target.
        if (TextUtils.isEmpty(currentUrl)) {
            if (mode == 2) {
                // tag is what an earlier successful connect stored: the final redirect URL, or key
                // when there was none.
                currentUrl = !TextUtils.isEmpty(requestState.tag) ? requestState.tag : requestState.key;
            } else {
                if (requestState.cancelled) { // 任务被取消了
                    currentUrl = !TextUtils.isEmpty(this.requestState.tag) ? this.requestState.tag : this.requestState.key;
                } else {
                    currentUrl = this.requestState.key;
                }
            }
        }

        // A connection left from an earlier call is handed off before a new one is opened.
        if (connection != null) {
            ConnectionCloser.getInstance().enqueue(connection);
        }

        int count;
        for (count = 0; count < maxRetries; count++) {
            // The loop only repeats after a redirect, so this discards the previous attempt's
            // redirect response.
            if (count > 0 && connection != null) {
                ConnectionCloser.getInstance().enqueue(connection);
            }
            // A cancelled task returns without resetting errorCode, so the code from the previous
            // attempt remains.
            if (control.isCancelled()) {
                return;
            }

            errorCode = 0;
            errorMessage = "";

            // Any failure in this block breaks out to the checks below, which decide whether to
            // try again.
            attempt:
            {
                try {
                    connectUrl = new URL(currentUrl);
                } catch (MalformedURLException e) {
                    errorCode = -51;
                    errorMessage = HalleyUtils.describeThrowable(e);
                    e.printStackTrace();
                    break attempt;
                }

                try {
                    connection = (HttpURLConnection) connectUrl.openConnection();
                } catch (IOException e) {
                    handleException(e);
                    e.printStackTrace();
                    break attempt;
                }

                connection.setConnectTimeout(DownloadConfig.getConnectTimeout());
                connection.setReadTimeout(DownloadConfig.getReadTimeout());

                connection.setUseCaches(false);
                connection.setDoInput(true);

                // 使用application层重定向逻辑
                connection.setInstanceFollowRedirects(false);

                // Headers must be added after the connection settings and before getResponseCode
                // sends the request; request properties cannot be added once the request has been
                // sent.
                applyRequestHeaders(); // 顺序不要变

                int responseCode = -1;
                try {
                    // Any throwable from sending the request or from reading the headers goes to
                    // handleException.
                    responseCode = connection.getResponseCode();
                    responseReceived = true;

                    switch (responseCode) {
                        case HttpURLConnection.HTTP_OK:
                        case HttpURLConnection.HTTP_PARTIAL:
                            contentType = connection.getHeaderField("Content-Type");
                            // The content type is lowercased and matched by prefix, so "text/html;
                            // charset=utf-8" also counts as a page.
                            boolean isHTML = false;
                            if (!TextUtils.isEmpty(contentType)) {
                                String type = contentType.toLowerCase();
                                if (type.startsWith("text/html") ||
                                        type.startsWith("text/vnd.wap.wml") ||
                                        type.startsWith("text/webviewhtml")) {
                                    isHTML = true;
                                }
                            }

                            // 返回的是网页而不是文件
                            if (isHTML) {
                                errorCode = -11;
                                errorMessage = currentUrl;
                                break;
                            }

                            contentRange = connection.getHeaderField("Content-Range");
                            contentLengthHeader = connection.getHeaderField("Content-Length");
                            if (ranges.getRangeCount() > 0) { // 判断是否成功实现分段下载:response中是否有Content-Range
                                // For example, "bytes 0-99/5000" sets contentSize to 5000, the
                                // whole file, not the 100 bytes requested; a reply with no
                                // Content-Range gives -53.
                                if (!TextUtils.isEmpty(contentRange)) {
                                    contentSize = parseContentRangeTotal(contentRange);
                                    if (contentSize == -1L) {
                                        errorCode = -54;
                                        errorMessage = "content-range header:" + contentRange;
                                        break;
                                    }
                                } else {
                                    errorCode = -53;
                                    break;
                                }
                            } else {
                                // Without ranges the size must come from Content-Length, so a
                                // reply without that header fails with -55.
                                if (TextUtils.isEmpty(contentLengthHeader)) {
                                    errorCode = -55;
                                    break;
                                }
                                contentSize = parseLength(contentLengthHeader);
                                if (contentSize == -1L) {
                                    errorCode = -56;
                                    errorMessage = "content-range header:" + contentLengthHeader;
                                    break;
                                }
                            }

                            // These are read only after the length checks pass; on an error they
                            // keep their earlier values.
                            etag = connection.getHeaderField("etag");
                            lastModified = connection.getHeaderField("Last-Modified");
                            contentDisposition = connection.getHeaderField("Content-Disposition");

                            break;

                        case HttpURLConnection.HTTP_MOVED_PERM:
                        case HttpURLConnection.HTTP_MOVED_TEMP:
                        case HttpURLConnection.HTTP_SEE_OTHER:
                        case 307:
                            // An empty Location gives -58, which ends the loop because only -57
                            // causes another attempt.
                            String location = connection.getHeaderField("location");
                            if (TextUtils.isEmpty(location)) {
                                errorCode = -58;
                                errorMessage = "location:" + location;
                                break;
                            }

                            // Each target is recorded in order, and -57 tells the loop to try
                            // again with the new currentUrl.
                            String absUrl = resolveUrl(location);
                            this.currentUrl = absUrl;
                            if (this.redirectUrls == null) {
                                this.redirectUrls = new ArrayList<String>();
                            }

                            redirectUrls.add(absUrl);
                            currentUrl = absUrl; // 新的重定向URL
                            addMirrorUrls(absUrl);

                            errorCode = -57;
                            break;

                        case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
                            // With ranges, a clear rangeDisabled and NetConfig's hijack feature
                            // on, 413 becomes -59; otherwise the status itself is the code.
                            if (NetConfig.isHijackFeatureEnabled() && !rangeDisabled && ranges.getRangeCount() > 0) {
                                errorCode = -59;
                            } else {
                                errorCode = responseCode;
                            }
                            break;
                        case HttpURLConnection.HTTP_INTERNAL_ERROR:
                            if (NetConfig.isHijackFeatureEnabled() && !rangeDisabled && ranges.getRangeCount() > 0) {
                                errorCode = -59;
                            } else {
                                errorCode = responseCode;
                            }
                            break;
                        // Other statuses, such as 404, are stored as is, so positive codes are
                        // HTTP statuses.
                        default:
                            errorCode = responseCode;
                            break;
                    }

                } catch (Throwable e) {
                    handleException(e);
                }
            }

            // The address is resolved only on the first attempt, for that attempt's host, and only
            // once responseReceived is set. The lookup blocks.
            if (count == 0 && responseReceived) {
                try {
                    InetAddress adr = InetAddress.getByName(connectUrl.getHost());
                    remoteAddress = adr.getHostAddress();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only -57 continues the loop; 0 and every other code end it.
            if (errorCode == 0) {
                break;
            } else if (errorCode == -57) { // 重定向
                if (redirectDisabled) {
                    errorCode = -74;
                    errorMessage = "location:" + currentUrl;
                    break;
                }
            } else { // 其他错误码
                break;
            }
        }

        // Eight redirects in a row leave -57 with count equal to maxRetries, which is reported as
        // -1.
        if (count >= maxRetries && errorCode == -57) {
            errorCode = -1;
        }

        // After success, an empty tag gets the final redirect URL, or key when there was none, for
        // later connects in mode 2 or after cancellation.
        if (errorCode == 0) {
            try {
                if (TextUtils.isEmpty(this.requestState.tag)) {
                    String redirUrl = getLastRedirectUrl();
                    if (!TextUtils.isEmpty(redirUrl)) {
                        this.requestState.tag = redirUrl;
                    } else {
                        this.requestState.tag = this.requestState.key;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the current connection to the closer without clearing the field, so a later connect
     * enqueues it again.
     */
    public final void closeConnection() {
        if (connection != null) {
            ConnectionCloser.getInstance().enqueue(connection);
        }
    }

    @Override
    public final void cancel() {
        cancelled = true;
    }

    /**
     * Stored for the wrap in the next readBody, and also applied to a stream that is already open.
     */
    public final void setDecodeType(int type) {
        this.decodeType = type;
        if (this.inputStream != null) {
            DecodingStreams.getInstance().setDecodeType(inputStream, type);
        }
    }

    /**
     * RangeList drops duplicates, and the range must be added before connect for it to be sent.
     */
    public final void addRange(ByteRange range) {
        ranges.add(range);
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Reads the body in 256-byte chunks until end of stream, without using decodeType, ranges or
     * contentSize. Returns the bytes, or null on failure with the code set by handleException. The
     * connection is handed to the closer either way.
     */
    public final byte[] readAll() {
        byte[] content = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[256];
            int len;
            len = 0;

            byteArrayOutputStream = new ByteArrayOutputStream();
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }

            content = byteArrayOutputStream.toByteArray();
        } catch (Throwable e) {
            handleException(e);
        } finally {
            if (connection != null) {
                ConnectionCloser.getInstance().enqueue(connection);
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    //ignore
                }
            }
        }

        return content;
    }

    /**
     * Passes the body to chunkReader in reads of at most bufferSize bytes until the expected size
     * is reached. It stops early when control reports cancellation, when chunkReader returns
     * false, or at end of stream (-62). The finally block always releases the decoding stream and
     * hands off the connection, even on an early return.
     */
    public final void readBody(ChunkReader chunkReader) {
        long total = 0;
        long startTime = 0;
        long endTime = 0;
        int len;

        try {
            // The raw stream is wrapped according to decodeType; setDecodeType can change it while
            // reading.
            inputStream = DecodingStreams.getInstance().wrap(connection.getInputStream(), decodeType);

            // Only the first range bounds the read, e.g. start 100 and end 200 read 101 bytes. An
            // open-ended range (end -1) reads up to contentSize.
            ByteRange firstRange = ranges.getFirstRange();
            long realSize = contentSize;
            if (firstRange != null) {
                realSize = firstRange.end - firstRange.start + 1;
                if (firstRange.end == -1L) {
                    realSize = contentSize;
                }
            }

            byte[] data = new byte[bufferSize];

            boolean first = true;
            boolean readOK = true;

            // When realSize is 0 or negative, the loop body never runs and nothing is read.
            while (total < realSize) {
                if (control.isCancelled()) {
                    return;
                }

                // A false from chunkReader takes effect on the next pass, so the rejected chunk is
                // still counted in total.
                if (!readOK) {
                    return;
                }

                // For example, bufferSize 4096 with 1000 bytes left asks for 1000, so reads never
                // go past realSize.
                int needRead = (int) Math.min(bufferSize, realSize - total);

                if (total == 0) { // 开始耗时,看它到底什么时候开始读
                    startTime = SystemClock.elapsedRealtime();
                }
                len = inputStream.read(data, 0, needRead);
                if (total == 0) {
                    endTime = SystemClock.elapsedRealtime();
                }

                // End of stream before realSize bytes gives -62, and the message records how many
                // bytes arrived.
                if (len == -1) {
                    errorCode = -62;
                    errorMessage = "readLen:" + total + ",dataLen:" + realSize;
                    break;
                }

                // first is true only for the first chunk, and it is cleared even if cancellation
                // skipped that call.
                if (chunkReader != null) {
                    if (!control.isCancelled()) {
                        readOK = chunkReader.read(data, len, first);
                    }
                    if (first) {
                        first = false;
                    }
                }

                total += len;
            }

        } catch (Throwable e) {
            handleException(e);
            if (startTime != 0 && endTime == 0) {
                endTime = SystemClock.elapsedRealtime();
            }
        } finally {
            try {
                DecodingStreams.getInstance().release(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (cancelled) {
                errorCode = -66;
            }

            if (connection != null) {
                ConnectionCloser.getInstance().enqueue(connection);
            }
        }
    }

    /**
     * Sets errorMessage from the throwable and picks the code by priority: cancellation (-66),
     * then NetConfig's network state (-77, -15), then PingChecker reachability (-16), and only
     * then the exception type through toErrorCode. So a timeout while the network is not ready is
     * reported as -15, not -25.
     */
    private void handleException(Throwable e) {
        e.printStackTrace();
        errorMessage = HalleyUtils.describeThrowable(e);
        if (cancelled) {
            errorCode = -66;
        } else if (NetConfig.isHijacked()) {
            // 如果是域名劫持
            errorCode = -77;
        } else if (!NetConfig.isNetworkReady()) {
            // 网络没准备好
            errorCode = -15;
        } else if (!PingChecker.isReachable()) {
            errorCode = -16;
        } else {
            errorCode = toErrorCode(e);
        }
    }

    /**
     * Encodes currentUrl, which is the last redirect target once a redirect has been followed.
     */
    public final String getEncodedUrl() {
        return ChunkChecker.encodeUrl(currentUrl, false);
    }

    public final long getContentSize() {
        return contentSize;
    }

    /**
     * Returns null when no redirect was recorded, while getEncodedLastRedirectUrl encodes an empty
     * string in that case.
     */
    public final String getLastRedirectUrl() {
        if (redirectUrls != null && redirectUrls.size() > 0) {
            return redirectUrls.get(redirectUrls.size() - 1);
        }
        return null;
    }

    public final String getEncodedLastRedirectUrl() {
        String lastRedirectUrl = "";
        if (redirectUrls != null && redirectUrls.size() > 0) {
            lastRedirectUrl = redirectUrls.get(redirectUrls.size() - 1);
        }

        return ChunkChecker.encodeUrl(lastRedirectUrl, false);
    }

    public final String getRemoteAddress() {
        return remoteAddress;
    }

    public final String getContentType() {
        return contentType;
    }

    public final String getContentLengthHeader() {
        return contentLengthHeader;
    }

    public final String getContentRange() {
        return contentRange;
    }

    public final String getEtag() {
        return etag;
    }

    public final String getLastModified() {
        return lastModified;
    }

    /**
     * Stays null until a redirect response carries X-Extra-Servers.
     */
    public final List<String> getExtraServers() {
        return extraServers;
    }

    public final String getContentDisposition() {
        return contentDisposition;
    }

    public final boolean hasRanges() {
        return ranges.getRangeCount() > 0;
    }

    /**
     * Joins every redirect except the last, each followed by "-", e.g. [a, b, c] gives
     * "enc(a)-enc(b)-" when bEncode is set. A single redirect gives "".
     */
    public final String getRedirectChain(boolean bEncode) {
        String result = "";
        if (redirectUrls != null && redirectUrls.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0, size = redirectUrls.size() - 1; i < size; i++) {
                String config = redirectUrls.get(i);
                if (bEncode) {
                    config = ChunkChecker.encodeUrl(config, false);
                }
                sb.append(config).append("-");
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Byte range with inclusive ends; an end of -1 means up to the end of the resource, as
     * RangeList.toString and readBody treat it.
     */
    public final static class ByteRange {
        public long start = 0;
        public long end = 0;

        public ByteRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        /**
         * Equality on start and end is what lets RangeList reject duplicates.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof ByteRange) {
                ByteRange target = (ByteRange) obj;
                return (this.start == target.start) && (this.end == target.end);
            }
            return false;
        }

        @Override
        public final String toString() {
            return "[" + start + "," + end + "]";
        }
    }

    /**
     * Keeps ranges in insertion order without duplicates; the first one added is the one readBody
     * uses to limit its read.
     */
    public static final class RangeList {
        private List<ByteRange> ranges = new ArrayList<>();

        public final ByteRange getFirstRange() {
            return this.ranges.size() == 0 ? null : this.ranges.get(0);
        }

        public final int getRangeCount() {
            return this.ranges.size();
        }

        /**
         * A linear scan with ByteRange.equals, so adding the same start and end twice keeps only
         * one entry.
         */
        public final void add(ByteRange range) {
            boolean contains = false;
            for (ByteRange cur : ranges) {
                if (cur.equals(range)) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                ranges.add(range);
            }
        }

        /**
         * Builds the Range header value, so [0,99] and [500,-1] give "bytes=0-99,500-".
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("bytes=");
            for (ByteRange range : ranges) {
                sb.append(range.start).append("-");
                if (range.end != -1) {
                    sb.append(range.end);
                }
                sb.append(",");
            }
            // Removes the comma after the last range; applyRequestHeaders calls this only when at
            // least one range exists.
            sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        }

    }
}
