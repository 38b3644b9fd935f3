package talvarix.internal;

import android.content.Context;

/** Stand-in (king-card SDK, not served): the SDK's settings, each store a shared-preferences file. */
public final class ConfigServiceImpl implements ConfigService2 {
    @Override
    public CacheStore getStore() {
        return getStore("talvarix_config");
    }

    @Override
    public CacheStore getStore(String name) {
        return new CacheStore(AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public CacheStore getConfig() {
        return getStore();
    }

    @Override
    public CacheStore getCacheStore() {
        return getStore();
    }
}
