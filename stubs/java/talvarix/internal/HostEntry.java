package talvarix.internal;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (king-card SDK, not served): resolved server addresses and the time they expire. */
public final class HostEntry {
    public final long expireTime;
    public final List<String> addresses;

    public HostEntry(long expireTime, List<String> addresses) {
        this.expireTime = expireTime;
        this.addresses = addresses;
    }

    public boolean isValid() {
        return addresses != null && !addresses.isEmpty() && System.currentTimeMillis() < expireTime;
    }

    /** Trimmed, non-empty, without repeats; a configured host list without a port gets the setting's port. */
    public static List<String> normalize(List<String> hosts, boolean configured) {
        List<String> out = new ArrayList<>();
        if (hosts == null) {
            return out;
        }
        for (String host : hosts) {
            if (host == null || host.trim().isEmpty()) {
                continue;
            }
            String h = host.trim();
            if (configured && h.indexOf(':') < 0) {
                h = h + ":" + AppConfig.serverPort();
            }
            if (!out.contains(h)) {
                out.add(h);
            }
        }
        return out;
    }
}
