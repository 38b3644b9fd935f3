package talvarix.internal;

import android.os.Bundle;

/** Stand-in (king-card SDK, not served): sends a module's action to the clients of the king-card service. */
public interface IpcCaller {
    int call(int module, int actionId, Bundle data);
}
