/*
 * Caches timestamps, strings and longs in the "ucdao" CacheStore. Each value is keyed by a prefix
 * for its kind followed by a hash of the caller's string. All access goes through the static
 * methods, which fetch the store on every call, and getString is the only method that trims the
 * store.
 */
package talvarix.internal;

import com.tencent.caster.lib.StringOptimizer;

public final class PrefCache {
    /**
     * Holder idiom: INSTANCE is built the first time Holder is initialised, and the JVM runs that
     * initialisation once, even across threads.
     */
    static final class Holder {
        static final PrefCache INSTANCE = new PrefCache();
    }

    public static CacheStore getStore() {
        return ServiceLocator.get(ConfigService2.class).getStore("ucdao");
    }

    private PrefCache() {
    }

    /**
     * Reads the value that putTimestamp saved for the same string, or 0 when nothing has been
     * saved.
     */
    public static long getTimestamp(String str) {
        String k = HashUtil.hash(str);
        CacheStore store = getStore();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(KeyConstants.H5Keys.h5Key8);
        sb.append(k);
        StringOptimizer.recycleStringBuilder(sb);
        long j = store.get(sb.toString(), 0L);
        return j;
    }

    public static void putTimestamp(String str, long time) {
        String k = HashUtil.hash(str);
        CacheStore store = getStore();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(KeyConstants.H5Keys.h5Key8);
        sb.append(k);
        StringOptimizer.recycleStringBuilder(sb);
        store.put(sb.toString(), time);
    }

    /**
     * The size check runs before the read and counts every key in the store, timestamp and long
     * keys included. Once there are more than 30, all of them are cleared and the lookup below
     * runs against the emptied store.
     */
    public static String getString(String str) {
        String k = HashUtil.hash(str);
        CacheStore store = getStore();
        // drop the cached entries once there are more than 30 of them
        if (store.getAll() != null && store.getAll().keySet().size() > 30) {
            store.clear();
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(KeyConstants.H5Keys.h5Key9);
        sb.append(k);
        StringOptimizer.recycleStringBuilder(sb);
        // Returns null when no string is stored under this key.
        String string = store.get(sb.toString(), null);
        return string;
    }

    public static void putString(String str, String value) {
        String k = HashUtil.hash(str);
        CacheStore store = getStore();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(KeyConstants.H5Keys.h5Key9);
        sb.append(k);
        StringOptimizer.recycleStringBuilder(sb);
        store.put(sb.toString(), value);
    }

    /**
     * Long values use their own prefix, apart from timestamps, and read as 0 when missing.
     */
    public static long getLong(String str) {
        String k = HashUtil.hash(str);
        CacheStore store = getStore();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(KeyConstants.H5Keys.h5Key10);
        sb.append(k);
        StringOptimizer.recycleStringBuilder(sb);
        long j = store.get(sb.toString(), 0L);
        return j;
    }

    public static void putLong(String str, long value) {
        String k = HashUtil.hash(str);
        CacheStore store = getStore();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(KeyConstants.H5Keys.h5Key10);
        sb.append(k);
        StringOptimizer.recycleStringBuilder(sb);
        store.put(sb.toString(), value);
    }
}
