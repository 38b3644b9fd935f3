package talvarix.internal;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (king-card SDK, not served): the SDK's service registry; a service is made once, by its factory, when first asked for. */
public final class ServiceLocator {
    private static final Map<Class<?>, ServiceFactory> factories = new HashMap<>();
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized void register(Class<?> type, ServiceFactory factory) {
        factories.put(type, factory);
        services.remove(type);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        ServiceFactory factory = factories.get(type);
        if (service == null && factory != null) {
            service = factory.create();
            services.put(type, service);
        }
        return (T) service;
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
