package talvarix.internal;

import android.text.TextUtils;
import android.util.Base64;

/** Stand-in (king-card SDK, not served): text equality and the Base64 form the SDK's URLs carry bytes in. */
public final class LcUtil {
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static byte[] decodeData(String text) {
        return decode(text);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
