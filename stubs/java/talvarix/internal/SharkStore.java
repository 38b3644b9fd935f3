package talvarix.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/** Stand-in (king-card SDK, not served): the connection's kept values (ids, address cache, settings) in shared preferences. */
public final class SharkStore {
    public final Prefs prefs;
    public final Cipher cipher = new Cipher();

    SharkStore(Context context, String name) {
        prefs = new Prefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public String loadGuid() {
        return prefs.sp.getString("key_guid", null);
    }

    public String loadVid() {
        return prefs.sp.getString("key_vid", null);
    }

    public static final class Prefs {
        final SharedPreferences sp;

        Prefs(SharedPreferences sp) {
            this.sp = sp;
        }

        public void putInt(String key, int value) {
            sp.edit().putInt(key, value).apply();
        }

        public int getInt(String key) {
            return sp.getInt(key, 0);
        }

        public void putString(String key, String value) {
            sp.edit().putString(key, value).apply();
        }

        public String getString(String key) {
            return sp.getString(key, null);
        }
    }

    /** The store form of kept bytes: Base64 (the SDK's own key is the carrier's, so bytes go on as they are). */
    public static final class Cipher {
        public String encrypt(byte[] data) {
            return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }
}
