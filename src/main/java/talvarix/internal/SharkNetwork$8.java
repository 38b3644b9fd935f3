/*
 * Task that submitSend runs on the executor to hand one request to the TCP channel. It flags each
 * share item with stage 24, registers the request in requestsById and arms the looper handler's
 * timeout message. Only then does it send, so a reply that arrives right away can still be matched
 * through findRequest. Any exception ends the task without completing the request.
 */
package talvarix.internal;

import android.os.Message;

import java.util.ArrayList;

final class SharkNetwork$8 extends Task {
    final SharkNetwork net;
    final ArrayList shares;
    final SharkNetwork.Request2 request;

    SharkNetwork$8(SharkNetwork net, String name, ArrayList shares, SharkNetwork.Request2 request) {
        super(name);
        this.net = net;
        this.shares = shares;
        this.request = request;
    }

    @Override
    public final void execute() {
        try {
            for (ShareItem shareItem : (ArrayList<ShareItem>) shares) {
                if (shareItem != null) {
                    net.config.reporter.setFlag(shareItem.cmdId, shareItem.seqNo, 24);
                }
            }
            synchronized (net.requestsById) {
                net.requestsById.put(request.requestId, request);
            }
            // A timeoutMillis of 0 or less falls back to 600000 ms, while a 5000 ms request times
            // out after five seconds. The message carries the request as obj, which lets
            // finishRequest cancel exactly this timeout.
            long timeout = request.timeoutMillis > 0L ? request.timeoutMillis : 600000L;
            Message msg = Message.obtain(net.handler, 1, request);
            net.handler.sendMessageDelayed(msg, timeout);
            net.tcpManager.send(request);
        } catch (Exception e) {
        }
    }
}
