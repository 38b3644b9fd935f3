package talvarix.internal;

/** Stand-in (king-card SDK, not served): the SIM facts service; nothing asks it anything. */
public interface SimInfoProvider {
}
