package talvarix.internal;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in (king-card SDK, not served): the counters of sequence numbers, request ids and one-byte heartbeat values. */
public final class IdGenerator {
    private static final Counter SEQUENCE = new Counter();
    private static final Counter REQUEST = new Counter();
    private static final ByteCounter BYTES = new ByteCounter();

    public static Counter forSequence() {
        return SEQUENCE;
    }

    public static Counter forRequest() {
        return REQUEST;
    }

    public static ByteCounter getByteGenerator() {
        return BYTES;
    }

    public static final class Counter {
        private final AtomicInteger value = new AtomicInteger();

        public int next() {
            return value.incrementAndGet() & 0x7fffffff;
        }
    }

    public static final class ByteCounter {
        private final AtomicInteger value = new AtomicInteger();

        public byte next() {
            return (byte) (value.incrementAndGet() & 0x7f);
        }
    }
}
