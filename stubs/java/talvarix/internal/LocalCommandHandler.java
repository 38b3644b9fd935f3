package talvarix.internal;

import android.os.Bundle;

/** Stand-in (king-card SDK, not served): module 1, the SDK's own server channel; no carrier server is reached, so its actions are refused (4). */
public final class LocalCommandHandler implements IpcApi {
    @Override
    public int call(int actionId, Bundle data, Bundle reply) {
        return 4;
    }
}
