/*
 * Outside the main process, passes the fetch code to SharkNetwork.onGuidFetched so the send loop
 * either resumes or fails; inside it, does nothing.
 */
package talvarix.internal;

final class SharkNetwork$6 implements ResultListener {
    final SharkNetwork net;

    SharkNetwork$6(SharkNetwork net) {
        this.net = net;
    }

    @Override
    public final void onResult(int code, String value) {
        if (!net.config.options.mainProcess) {
            SharkNetwork.onGuidFetched(net, code);
        }
    }
}
