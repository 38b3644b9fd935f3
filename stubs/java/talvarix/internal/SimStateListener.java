package talvarix.internal;

import android.os.Bundle;

import dualsim.common.OrderCheckResult;

/** Stand-in (king-card SDK, not served): in a client, hears the state the service sends (module 3, action 17). */
final class SimStateListener implements IpcApi {
    @Override
    public int call(int actionId, Bundle data, Bundle reply) {
        data.setClassLoader(OrderCheckResult.class.getClassLoader());
        OrderCheckResult state = data.getParcelable("state");
        if (state == null) return 2;
        KingCardStateManager.getInstance().notifyListeners(state, false);
        return 0;
    }
}
