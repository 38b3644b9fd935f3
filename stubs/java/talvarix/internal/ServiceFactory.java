package talvarix.internal;

/** Stand-in (king-card SDK, not served): makes a service the first time ServiceLocator is asked for it. */
public abstract class ServiceFactory {
    public abstract Object create();
}
