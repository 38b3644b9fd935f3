package talvarix.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in (king-card SDK, not served): a map that drops its eldest entry past 100 entries. */
public final class LruMap<K, V> {
    public final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return size() > 100;
        }
    };

    public V get(K key) {
        return map.get(key);
    }

    public void put(K key, V value) {
        map.put(key, value);
    }
}
