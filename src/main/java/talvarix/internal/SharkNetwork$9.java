/*
 * Timeout task posted when handler message 1 fires. It takes the request out of requestsById and
 * completes it only if it was still there: with -21050000 when paused, otherwise with -21000020. A
 * request that was already finished is left alone.
 */
package talvarix.internal;

final class SharkNetwork$9 extends Task {
    final SharkNetwork net;
    final SharkNetwork.Request2 request;

    SharkNetwork$9(SharkNetwork net, SharkNetwork.Request2 request) {
        this.net = net;
        this.request = request;
    }

    @Override
    public final void execute() {
        SharkNetwork.Request2 removed = net.removeRequest(request.requestId);
        if (removed != null) {
            int code = removed.paused ? -21050000 : -21000020;
            net.finishRequest(removed, code, null);
        }
    }
}
