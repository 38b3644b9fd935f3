package talvarix.internal;

/** Stand-in (king-card SDK, not served): a handler's answer: the pushed sequence number, the answer's command and body. */
public final class ResponseWrapper<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public ResponseWrapper(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
