package talvarix.internal;

import android.os.Bundle;

/** Stand-in (king-card SDK, not served): the service side's modules (their IpcApi by number), and the way to tell the clients. */
public interface CommandRegistry {
    void register(int module, ServiceFactory factory);

    IpcApi getApi(int module);

    int send(int module, int actionId, Bundle data);
}
