/*
 * Progress listener bound to a SharkNetwork whose onProgress ignores every code.
 */
package talvarix.internal;

final class SharkNetwork$3 implements ProgressListener {
    final SharkNetwork net;

    SharkNetwork$3(SharkNetwork net) {
        this.net = net;
    }

    @Override
    public final void onProgress(int code) {
    }
}
