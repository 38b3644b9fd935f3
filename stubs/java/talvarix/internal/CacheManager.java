package talvarix.internal;

/** Stand-in (king-card SDK, not served): clears the SDK's cached page values (the "ucdao" store) and the kept check results. */
public final class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public static void clearAll() {
        ServiceLocator.get(ConfigService2.class).getStore("ucdao").clear();
        OrderStore.getInstance().clearAll();
    }
}
