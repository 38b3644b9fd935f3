/*
 * Outside the main process, passes the fetch code to SharkNetwork.onVidFetched so the send loop
 * either resumes or fails; inside it, does nothing.
 */
package talvarix.internal;

final class SharkNetwork$7 implements ProgressListener {
    final SharkNetwork net;

    SharkNetwork$7(SharkNetwork net) {
        this.net = net;
    }

    @Override
    public final void onProgress(int code) {
        if (!net.config.options.mainProcess) {
            SharkNetwork.onVidFetched(net, code);
        }
    }
}
