package talvarix.internal;

import android.os.Bundle;

/** Stand-in (king-card SDK, not served): in the service, a client's check request (module 3, action 2). */
final class StateChecker implements IpcApi {
    @Override
    public int call(int actionId, Bundle data, Bundle reply) {
        if (actionId != 2) return 4;
        KingCardStateManager.getInstance().notifyCheck(data.getString("msgType"), data.getBoolean("immediate"));
        return 0;
    }
}
