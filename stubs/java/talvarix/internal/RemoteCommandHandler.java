package talvarix.internal;

import android.os.Bundle;

import dualsim.common.OrderCheckResult;

/** Stand-in (king-card SDK, not served): module 3, the king card, for clients: action 2 asks for a check, action 1 answers the state. */
public final class RemoteCommandHandler implements IpcApi {
    @Override
    public int call(int actionId, Bundle data, Bundle reply) {
        if (actionId == 2) {
            KingCardStateManager.getInstance().notifyCheck(data.getString("msgType"), data.getBoolean("immediate"));
            return 0;
        }
        if (actionId == 1) {
            OrderCheckResult state = KingCardStateManager.getInstance().getResult();
            reply.putParcelable("state", state);
            return 0;
        }
        return 4;
    }
}
