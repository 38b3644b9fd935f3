package talvarix.internal;

import android.text.TextUtils;

/** Stand-in (king-card SDK, not served). */
public final class TextHelper {
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
}
