package talvarix.internal;

import android.content.SharedPreferences;

/** Stand-in (king-card SDK, not served): the sign cache's store. */
public class KeyValueStore extends CacheStore {
    public KeyValueStore(SharedPreferences prefs) {
        super(prefs);
    }
}
