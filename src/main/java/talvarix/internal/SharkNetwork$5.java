/*
 * Value listener bound to a SharkNetwork; onValue ignores both the code and the value.
 */
package talvarix.internal;

final class SharkNetwork$5 implements ValueListener {
    final SharkNetwork net;

    SharkNetwork$5(SharkNetwork net) {
        this.net = net;
    }

    @Override
    public final void onValue(int code, String value) {
    }
}
