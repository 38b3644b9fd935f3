package talvarix.internal;

/** Stand-in (king-card SDK, not served): see SimInfoProvider. */
public final class SimInfoProviderImpl implements SimInfoProvider {
}
