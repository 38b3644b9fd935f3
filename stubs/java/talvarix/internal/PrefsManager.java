package talvarix.internal;

/** Stand-in (king-card SDK, not served): the SDK's own preferences (the login phone, flags). */
public final class PrefsManager {
    private static CacheStore prefs;

    public static synchronized void init() {
        if (prefs == null) prefs = ServiceLocator.get(ConfigService2.class).getStore("kc_prefs");
    }

    public static CacheStore getPrefs() {
        init();
        return prefs;
    }
}
