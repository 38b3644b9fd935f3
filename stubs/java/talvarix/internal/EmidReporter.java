package talvarix.internal;

import java.util.List;

/** Stand-in (king-card SDK, not served): reports the items a pushed command names, and the pages' events. */
public interface EmidReporter {
    void reportItems(List<String> items);

    void reportAction(int emid, int errCode);

    void reportString(int emid, String values);
}
