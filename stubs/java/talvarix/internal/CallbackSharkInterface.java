package talvarix.internal;

import android.os.Handler;

import dualsim.common.IOuterSharkInterface;

/** Stand-in (king-card SDK, not served): the host's channel given as a Handler.Callback. */
public final class CallbackSharkInterface implements IOuterSharkInterface {
    final Handler.Callback callback;

    public CallbackSharkInterface(Handler.Callback callback) {
        this.callback = callback;
    }
}
