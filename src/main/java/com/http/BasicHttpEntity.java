/*
 * Message body backed by an InputStream that getContent hands out once per setContent call.
 */
package com.http;

import java.io.InputStream;

public final class BasicHttpEntity extends HttpEntity2 {
    private InputStream content;
    private boolean consumed;
    /**
     * -1 stands for an unknown length until setContentLength is called.
     */
    private long contentLength = -1L;

    public BasicHttpEntity() {
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    public final void setContentLength(long len) {
        this.contentLength = len;
    }

    @Override
    public final InputStream getContent() throws IllegalStateException {
        // A second getContent throws until setContent supplies a stream again, because setContent
        // resets consumed to false.
        if (this.content == null) {
            throw new IllegalStateException("Content has not been provided");
        } else if (this.consumed) {
            throw new IllegalStateException("Content has been consumed");
        } else {
            this.consumed = true;
            return this.content;
        }
    }

    public final void setContent(InputStream instream) {
        this.content = instream;
        this.consumed = false;
    }
}
