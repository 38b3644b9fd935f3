/*
 * Base for HTTP messages that keeps their headers in one HeaderGroup; the final getHeaders and
 * setHeaders delegate straight to it for every subclass.
 */
package com.http;

public abstract class AbstractHttpMessage implements HttpMessage {

    private HeaderGroup headers = new HeaderGroup();

    protected AbstractHttpMessage() {
        this(null);
    }

    private AbstractHttpMessage(Header2 header) {
    }

    @Override
    public final Header2[] getHeaders() {
        return headers.getHeaders();
    }

    public final void setHeaders(Header2[] headers) {
        this.headers.setHeaders(headers);
    }
}
