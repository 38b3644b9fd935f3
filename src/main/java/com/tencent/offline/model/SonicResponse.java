/*
 * Carries one web response on top of WebResponse: whether it came from the cache, a MIME type, an
 * encoding, an HTTP status, a content stream, a header map, a session id and a string form of the
 * data. Callers fill it through setters, and toString joins the session id, MIME type and
 * encoding.
 */
package com.tencent.offline.model;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qweb.data.WebResponse;

import java.io.InputStream;
import java.util.Map;

public class SonicResponse extends WebResponse {
    /**是否是从Cache中获取*/
    private boolean fromCache;
    private String mimeType = ""; //返回的MIME类型
    private String encoding = ""; //编码类型
    private int statusCode; //HTTP状态码
    /**
     * The stream is held by reference only; this class neither reads nor closes it, so whoever
     * consumes it must close it.
     */
    private InputStream content; //返回文件的流
    /**
     * headers and sessionId stay null until set, unlike the string fields, which start empty.
     */
    private Map<String, String> headers; //Header信息
    private String sessionId; //sonic的sessionId
    private String data = ""; // 以字符串形式返回数据


    public boolean getFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public InputStream getContent() {
        return content;
    }

    public void setContent(InputStream content) {
        this.content = content;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Separates the three values with single spaces: for example, session s1, text/html and utf-8
     * give "s1 text/html utf-8", and an unset session id prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append(sessionId)
                .append(" ")
                .append(mimeType)
                .append(" ")
                .append(encoding);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
}
