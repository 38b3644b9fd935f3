package dualsim.common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the king-card SDK's AIDL service interface (outside code, not served); the service's binder is its Stub. */
public interface IIpcConnect extends IInterface {
    int ipcCallAsync(int connectType, int module, int actionId, Bundle data, IIpcCallback cb);

    int ipcCallSync(int connectType, int module, int actionId, Bundle data, Bundle reply);

    int registerCallback(int connectType, int module, int actionId, IIpcCallback cb);

    int unregisterCallback(int connectType, int module, int actionId, IIpcCallback cb);

    abstract class Stub extends Binder implements IIpcConnect {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
