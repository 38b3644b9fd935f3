/*
 * Status line that stores only the numeric status code; the protocol version and reason phrase
 * passed in are not kept.
 */
package com.http;

public final class BasicStatusLine implements StatusLine, Cloneable {
    private final int statusCode;

    public BasicStatusLine(ProtocolVersion ver, int statusCode, String reason) {
        // Zero passes this check; only negative codes are rejected.
        if (statusCode < 0) {
            throw new IllegalArgumentException("Status code may not be negative.");
        } else {
            this.statusCode = statusCode;
        }
    }

    @Override
    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final String toString() {
        return "";
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
