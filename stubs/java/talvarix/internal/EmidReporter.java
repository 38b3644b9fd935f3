package talvarix.internal;

import java.util.List;

/** Stand-in (king-card SDK, not served): reports the items a pushed command names. */
public interface EmidReporter {
    void reportItems(List<String> items);
}
