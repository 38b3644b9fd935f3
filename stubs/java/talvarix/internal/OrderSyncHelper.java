package talvarix.internal;

import android.text.TextUtils;

import java.util.List;

/** Stand-in (king-card SDK, not served): keeps the order list the server pushed, in the "orders" store. */
public final class OrderSyncHelper {
    public static void prepare() {
        ServiceLocator.get(ConfigService2.class).getStore("orders").prefs.edit().clear().apply();
    }

    public static void syncOrders(List<String> items) {
        ServiceLocator.get(ConfigService2.class).getStore("orders").putString("items", TextUtils.join("\n", items));
    }
}
