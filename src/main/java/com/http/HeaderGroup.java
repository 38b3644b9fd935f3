/*
 * Ordered list of headers that backs AbstractHttpMessage.
 */
package com.http;

import java.util.ArrayList;
import java.util.List;

public final class HeaderGroup implements Cloneable {
    private List headers = new ArrayList(16);

    public HeaderGroup() {
    }

    public final Header2[] getHeaders() {
        // Returns a new array, so changes to it do not touch the list.
        return (Header2[]) this.headers.toArray(new Header2[this.headers.size()]);
    }

    public final void setHeaders(Header2[] headers) {
        // Replaces the headers rather than appending to them. A null array leaves the group empty,
        // and null entries inside the array are kept.
        this.headers.clear();
        if (headers != null) {
            for (int i = 0; i < headers.length; ++i) {
                this.headers.add(headers[i]);
            }
        }

    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        HeaderGroup clone = (HeaderGroup) super.clone();
        // Copies the list so the clone and the original can change independently, while the header
        // objects stay shared.
        clone.headers = new ArrayList(this.headers);
        return clone;
    }

}
