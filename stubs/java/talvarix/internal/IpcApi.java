package talvarix.internal;

import android.os.Bundle;

/** Stand-in (king-card SDK, not served): one module's actions, called across processes through KcBaseService. */
public interface IpcApi {
    int call(int actionId, Bundle data, Bundle reply);
}
