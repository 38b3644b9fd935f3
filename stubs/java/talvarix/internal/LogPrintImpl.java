package talvarix.internal;

import dualsim.common.ILogPrint;

/** Stand-in (king-card SDK, not served): the SDK's log goes to the host's log hook when it set one, else to Logger3. */
public final class LogPrintImpl implements ILogPrint {
    @Override
    public void print(String msg) {
        ILogPrint host = TalvaRixController.getInstance().logPrint;
        if (host != null) host.print(msg);
        else Logger3.log("KcState", msg);
    }
}
