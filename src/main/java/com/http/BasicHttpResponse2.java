/*
 * HTTP response that holds a required status line and an optional entity; its headers come from
 * AbstractHttpMessage.
 */
package com.http;

import java.util.Locale;

public final class BasicHttpResponse2 extends AbstractHttpMessage implements HttpResponse2 {
    private HttpEntity2 entity;
    private StatusLine statusLine;

    public BasicHttpResponse2(StatusLine statusline) {
        // Passes null for the header and locale, which the private constructor does not store.
        this(statusline, null, null);
    }

    private BasicHttpResponse2(StatusLine statusline, Header2 header, Locale locale) {
        // Fails at once so that getStatusLine never returns null.
        if (statusline == null) {
            throw new IllegalArgumentException("Status line may not be null.");
        } else {
            this.statusLine = statusline;
            Locale.getDefault();
        }
    }

    @Override
    public final StatusLine getStatusLine() {
        return this.statusLine;
    }

    public final void setEntity(HttpEntity2 entity) {
        this.entity = entity;
    }

    @Override
    public final HttpEntity2 getEntity() {
        return this.entity;
    }
}
