/*
 * Wraps a ValueListener so that each value it receives is also announced by broadcast. onValue
 * first passes the code and value to the wrapped listener. It then sends an intent whose action is
 * action.vid.got: followed by the package name, limited to this package and guarded by the
 * permission from AppContextHolder.
 */
package talvarix.internal;

import android.content.Context;
import android.content.Intent;

final class SharkNetwork$4 implements ValueListener {
    final SharkNetwork net;
    final ValueListener listener;

    SharkNetwork$4(SharkNetwork net, ValueListener listener) {
        this.net = net;
        this.listener = listener;
    }

    @Override
    public final void onValue(int code, String value) {
        listener.onValue(code, value);
        // The extras carry the channel key, the result code and the value. A failing broadcast is
        // ignored, and by then the wrapped listener has already run.
        Context ctx = net.context;
        String channelKey = net.config.options.channelKey;
        try {
            String action = String.format("action.vid.got:%s", ctx.getPackageName());
            Intent intent = new Intent(action);
            intent.setPackage(ctx.getPackageName());
            intent.putExtra("k.s.p", channelKey);
            intent.putExtra("k.rc", code);
            intent.putExtra("k.v", value);
            ctx.sendBroadcast(intent, AppContextHolder.getPermission());
        } catch (Throwable ignored) {
        }
    }
}
