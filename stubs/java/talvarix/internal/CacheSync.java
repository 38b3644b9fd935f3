package talvarix.internal;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in (king-card SDK, not served): the device id (guid) the server gives (command 1), kept in the
 * session's store; while none is kept, requests wait for it.
 */
public final class CacheSync {
    public final SharkNetwork network;
    public volatile String guid;

    public CacheSync(Context context, SharkNetwork network, int syncMode) {
        this.network = network;
        this.guid = network.session.getCurrentGuid();
    }

    public String getGuid() {
        return guid;
    }

    public boolean needsRegister() {
        return TextUtils.isEmpty(guid);
    }

    public boolean needsUpdate() {
        return TextUtils.isEmpty(guid);
    }

    /** Asks for a device id when none is kept (or when forced); the listener, if any, hears 0 when one is kept. */
    public void report(boolean force, ResultListener listener) {
        if (force || needsRegister()) {
            network.requestGuid();
        } else if (listener != null) {
            listener.onResult(0, guid);
        }
    }

    public static GuidRequest buildRequest(IdentityProvider session) {
        GuidRequest request = new GuidRequest();
        request.packageName = session.packageName;
        request.deviceInfo = session.getDeviceInfo();
        return request;
    }

    public interface GuidCallback {
        void onGuid(int seqNo, int code, String guid);
    }
}
