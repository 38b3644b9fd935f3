/*
 * A BroadcastReceiver that registerListeners registers for wifi AP state, SIM state and
 * connectivity broadcasts; each broadcast triggers a non-immediate notifyCheck with the action as
 * message type.
 */
package talvarix.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetworkChangeReceiver extends BroadcastReceiver {
    final KingCardStateManager outer;

    NetworkChangeReceiver(KingCardStateManager kingcardstatemanager) {
        super();
        outer = kingcardstatemanager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String msg = "";
        // A null intent sends an empty message type rather than null.
        if (intent != null)
            msg = intent.getAction();
        outer.notifyCheck(msg, false);
    }
}
