/*
 * Abstract message body that exposes its length and a content stream; BasicHttpEntity implements
 * it.
 */
package com.http;

import java.io.IOException;
import java.io.InputStream;

public abstract class HttpEntity2 {
    protected HttpEntity2() {
    }

    public abstract long getContentLength();

    public abstract InputStream getContent() throws IOException, IllegalStateException;
}
