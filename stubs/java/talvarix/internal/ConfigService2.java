package talvarix.internal;

/** Stand-in (king-card SDK, not served): the SDK's settings; the default store holds what the server's config commands set. */
public interface ConfigService2 {
    CacheStore getStore();

    CacheStore getStore(String name);

    CacheStore getConfig();

    CacheStore getCacheStore();
}
