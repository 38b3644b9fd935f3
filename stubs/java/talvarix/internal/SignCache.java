package talvarix.internal;

import android.content.Context;

/** Stand-in (king-card SDK, not served): a phone's sign, its time and last update, kept per phone key. */
public final class SignCache {
    public static final class Holder {
        public static final SignCache INSTANCE = new SignCache();
    }

    public static KeyValueStore getStore() {
        return new KeyValueStore(AppContextHolder.getContext().getSharedPreferences("kc_sign", Context.MODE_PRIVATE));
    }

    public static String getSign(String phone) {
        return getStore().getString(SdkKeys.Token.VALUE_PREFIX + PhoneKeys.keyOf(phone), null);
    }

    public static long getTimestamp(String phone) {
        return getStore().getLong(SdkKeys.Token.TIME_PREFIX + PhoneKeys.keyOf(phone), 0L);
    }

    public static void putSign(String phone, String sign) {
        getStore().putString(SdkKeys.Token.VALUE_PREFIX + PhoneKeys.keyOf(phone), sign);
    }

    public static void putTimestamp(String phone, long timestamp) {
        getStore().putLong(SdkKeys.Token.TIME_PREFIX + PhoneKeys.keyOf(phone), timestamp);
    }

    public static void putUpdateTime(String phone, long time) {
        getStore().putLong("update_" + PhoneKeys.keyOf(phone), time);
    }
}
