package com.tencent.event.storage.task;

import org.apache.http.HeaderElement;
import org.apache.http.HeaderElementIterator;
import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.message.BasicHeaderElementIterator;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * How long StatStore's HTTP client keeps a connection: the server's Keep-Alive "timeout" (seconds)
 * when it names one, else 30 s.
 */
class KeepAliveStrategy implements ConnectionKeepAliveStrategy {
    private static final long DEFAULT_KEEP_ALIVE_MS = 30 * 1000L;

    final StatStore store;

    KeepAliveStrategy(StatStore store) {
        this.store = store;
    }

    @Override
    public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
        HeaderElementIterator it = new BasicHeaderElementIterator(response.headerIterator(HTTP.CONN_KEEP_ALIVE));
        while (it.hasNext()) {
            HeaderElement element = it.nextElement();
            String value = element.getValue();
            if (value != null && "timeout".equalsIgnoreCase(element.getName())) {
                try {
                    return Long.parseLong(value) * 1000L;
                } catch (NumberFormatException ignored) {
                    // not a number: the default below
                }
            }
        }
        return DEFAULT_KEEP_ALIVE_MS;
    }
}
