package talvarix.internal;

/** Stand-in (king-card SDK, not served): the carrier's answer inside a check's result (its product). */
public class OrderDetail {
    public int result;
    public int productIdentity;
    public String stateTag;
    public String stateTime;
    public String message;
}
