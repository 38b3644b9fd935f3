package dualsim.common;

import android.content.Context;
import android.os.Handler;

/** Stand-in for the king-card SDK's public interface (outside code, not served): the king-card state and its pages. */
public interface IKingCardInterface {
    interface OnChangeListener {
        void onChanged(OrderCheckResult result);
    }

    IKcActivationInterface generateActivationInterface(Context context);

    IKcActivationViewer generateActivationView(Context context);

    IKcApplyInterface generateApplyInterface(Context context);

    IKcApplyViewer generateApplyViewer(Context context);

    String getGuid();

    OrderCheckResult getResult();

    void registerOnChangeListener(OnChangeListener l);

    void registerShellOnChangeListener(Handler.Callback callback);

    void unRegisterOnChangeListener(OnChangeListener l);

    void unRegisterShellOnChangeListener(Handler.Callback callback);
}
