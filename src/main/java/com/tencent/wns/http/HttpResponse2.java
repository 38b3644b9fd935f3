/*
 * Carries the result of one HTTP exchange: an error code with its text, the status, the response
 * headers under lower-cased names, and the body bytes.
 */
package com.tencent.wns.http;

import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;
import java.util.Map;

public class HttpResponse2 {
    private Map<String, String> headers;
    public byte[] body;
    public int errorCode;
    public String errorInfo;
    public int httpStatus;

    public HttpResponse2(int errorCode, String description, int httpStatus) {
        this.errorCode = errorCode;
        this.errorInfo = description;
        this.httpStatus = httpStatus;
    }

    public void setHeaders(Map<String, String> headers) {
        // Each call replaces the whole map, and null input leaves it empty. "Content-Type" is
        // stored as "content-type", so names differing only in case keep a single value.
        this.headers = new HashMap();
        if (headers != null && headers.size() > 0) {
            for (String k : headers.keySet()) {
                this.headers.put(k.toLowerCase(), headers.get(k));
            }
        }
    }

    @Override
    public String toString() {
        // The body is shown as its length or "null", never as its contents.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("errorCode:").append(this.errorCode).append(",errorInfo:").append(this.errorInfo).append(",httpStatus:").append(this.httpStatus).append(",headers:").append(this.headers).append(",body:").append(this.body != null ? (Object) Integer.valueOf(this.body.length) : "null");
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
}
