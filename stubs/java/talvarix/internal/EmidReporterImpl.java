package talvarix.internal;

import java.util.List;

/** Stand-in (king-card SDK, not served): the SDK's event reports; no carrier server is reached, so they go to the log. */
public class EmidReporterImpl implements EmidReporter {
    @Override
    public void reportItems(List<String> items) {
        Logger3.log("emid", items);
    }

    @Override
    public void reportAction(int emid, int errCode) {
        Logger3.log("emid", emid + ":" + errCode);
    }

    @Override
    public void reportString(int emid, String values) {
        Logger3.log("emid", emid + ":" + values);
    }
}
