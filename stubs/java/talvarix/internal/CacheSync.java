package talvarix.internal;

import android.content.Context;
import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;

import java.util.ArrayList;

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

    /** Stand-in (king-card SDK, not served): the answer to the device-id request: the id (a string at tag 0) is kept and handed on. */
    static final class GuidReplyCallback implements SharkNetwork.Callback {
        private final CacheSync sync;
        private final CacheSync.GuidCallback callback;
        private final int seqNo;

        GuidReplyCallback(CacheSync sync, CacheSync.GuidCallback callback, int seqNo, GuidRequest request) {
            this.sync = sync;
            this.callback = callback;
            this.seqNo = seqNo;
        }

        @Override
        public void onComplete(int code, ArrayList<Endpoint> items) {
            String guid = null;
            if (code == 0 && items != null && !items.isEmpty() && items.get(0).data != null) {
                JceInputStream in = new JceInputStream(items.get(0).data);
                in.setServerEncoding("UTF-8");
                guid = in.readString(0, false);
            }
            if (guid != null && !guid.isEmpty()) {
                sync.guid = guid;
                sync.network.session.saveGuid(guid);
            } else if (code == 0) {
                code = -1;
            }
            callback.onGuid(seqNo, code, guid);
        }
    }
}
