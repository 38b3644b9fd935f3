/*
 * Sets up an HttpDownloadTask for one chunk request. It copies the caller's state, headers and
 * flags into inherited fields, and takes the host and extra headers from the dispatcher.
 */
package com.tencent.downloader.core.net.stream;

import com.tencent.caster.download.state.RequestState;
import com.tencent.caster.download.state.ResourceDispatcher;
import com.tencent.download.config.Cancellable;

import java.util.Map;

/**
 * Http分片读取支持
 */
public final class HttpChunkRequest extends HttpDownloadTask {

    public HttpChunkRequest(RequestState config, Map<String, String> headers, ByteRange range, boolean rangeDisabled, Cancellable control, boolean redirectDisabled, ResourceDispatcher dispatcher, int accessType) {
        this.control = control;
        this.config = config;
        this.requestHeaders = headers;
        this.rangeDisabled = rangeDisabled;
        this.redirectDisabled = redirectDisabled;
        // A null range skips addRange, so this constructor adds no range to the request.
        if (null != range) {
            addRange(range);
        }
        this.hostHeader = dispatcher.getHost2();
        // Extra headers are looked up by the request's state, so requests in different phases can
        // carry different headers.
        this.extraHeaders = dispatcher.getHeaders(config.state);
        this.mode = accessType;
    }
}
