package talvarix.internal;

import java.util.List;

/** Stand-in (king-card SDK, not served): the IP stack and the ordered server addresses of the connection. */
public interface SessionInfo {
    int getIpStackType();

    boolean fillAddressLists(List<String> primary, List<String> secondary);
}
