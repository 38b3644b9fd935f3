// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's session to the WNS server. No WNS server can be had, so
// no session ever opens: a request is answered at once with the "no session" error
// (NO_SESSION), and sign-in, push register and token calls fail the same way.
package com.tencent.wns.debug;

import com.tencent.wns.data.CustomizeServer;
import com.tencent.wns.data.request.Request2;
import com.tencent.wns.data.request.RequestCallback;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.service.AppRuntimeState;

public final class ForegroundMonitor {
    public static final int NO_SESSION = 519;
    private static final ForegroundMonitor INSTANCE = new ForegroundMonitor();
    private final CustomizeServer customizeServer = null;

    private ForegroundMonitor() {
    }

    public static ForegroundMonitor getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isBackground() {
        return !AppRuntimeState.wasForegrounded();
    }

    public boolean isForeground() {
        return AppRuntimeState.wasForegrounded();
    }

    public boolean isFreeMode() {
        return false;
    }

    public boolean isSessionOpen() {
        return false;
    }

    public CustomizeServer getCustomizeServer() {
        return customizeServer;
    }

    public boolean sendRequest(Request2 request) {
        return false;
    }

    public void enqueue(Request2 request) {
        request.onFailed(NO_SESSION, "no WNS session");
    }

    public boolean sendRequest(long uin, byte[] buf, String cmd, boolean hasTlv, boolean compressed, int authType,
            int timeout, RetryInfo retryInfo, byte policy, RequestCallback callback) {
        fail(uin, callback);
        return false;
    }

    public boolean sendRequest(long uin, byte[] buf, String cmd, boolean hasTlv, boolean compressed, int authType,
            int timeout, RetryInfo retryInfo, byte policy, int flags, RequestCallback callback) {
        fail(uin, callback);
        return false;
    }

    public void requestToken(long uin, RequestCallback callback) {
        fail(uin, callback);
    }

    public boolean registerPush(long uin, boolean enable, int flag, short scene, String xiaomiId, String huaweiId,
            String oppoId, String vivoId) {
        return false;
    }

    public void openSession(long uin, int reason) {
    }

    public void b2Login(long uin) {
    }

    public void notifyGuestMode(long uin) {
    }

    public void logout(long uin, boolean tellServer, boolean clear) {
    }

    public void goOffline(long uin, boolean force) {
    }

    /** Acks a handled push to the server: the ack request meets the same "no session" answer as any request. */
    public void recordPushAck(long uin, com.tencent.wns.data.request.PushResponseAck.PushIdentity identity) {
        enqueue(new com.tencent.wns.data.request.PushResponseAck(uin, identity, null, true));
    }

    /** The server asked for this uin's log: with no session there is no upload to hold back for it. */
    public void markLogUpload(long uin) {
    }

    public void report(long uin, byte scene) {
    }

    public void reportUnqualified() {
    }

    private static void fail(long uin, RequestCallback callback) {
        if (callback != null) {
            callback.onError(uin, NO_SESSION, "no WNS session", null);
        }
    }
}
