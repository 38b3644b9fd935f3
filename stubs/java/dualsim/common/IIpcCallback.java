package dualsim.common;

import android.os.Bundle;

/** Stand-in for the king-card SDK's AIDL callback (outside code, not served): a client hears a module's action answer. */
public interface IIpcCallback {
    void callback(int module, int actionId, Bundle data, Bundle reply) throws android.os.RemoteException;
}
