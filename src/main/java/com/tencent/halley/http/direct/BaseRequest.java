/*
 * Base type for request objects. It holds the target, headers, body and per-request flags and
 * counters that subclasses read and update while their attempts run.
 */
package com.tencent.halley.http.direct;

import com.tencent.O00000o.O000000o.cache.Condition2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseRequest implements Condition2 {
    /**
     * HttpTask.connect increments this once before each attempt; the value tags that attempt and
     * is reported later.
     */
    public AtomicInteger refCount = new AtomicInteger(0);
    public boolean done = false;
    public String host;
    public String ip;
    public Map<String, String> headers;
    public byte[] body;
    public int port;
    public String sessionId;
    public boolean cancelled = false;
    public boolean retried = false;
    public long startTime;
    public int timeout;
    public boolean closed = false;
}
