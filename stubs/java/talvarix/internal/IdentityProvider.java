package talvarix.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in (king-card SDK, not served): the connection's identity and kept state: the host package and
 * instance, the device ids (guid, vid) and the per-network address cache, kept in a {@link SharkStore}.
 */
public final class IdentityProvider {
    public final String packageName;
    public final String instanceName;
    public final int stackTag;
    public final Keys keys = new Keys();
    public final SharkStore store;

    public IdentityProvider(Context context, String instanceName, int stackTag) {
        this.packageName = context.getPackageName();
        this.instanceName = instanceName;
        this.stackTag = stackTag;
        this.store = new SharkStore(context, "talvarix_shark_" + instanceName);
    }

    public String getCurrentGuid() {
        return store.loadGuid();
    }

    public String getCurrentVid() {
        return store.loadVid();
    }

    public void saveGuid(String guid) {
        store.prefs.putString("key_guid", guid);
    }

    public void saveVid(String vid) {
        store.prefs.putString("key_vid", vid);
    }

    public String getToken() {
        return getCurrentGuid();
    }

    public Packet getDeviceInfo() {
        Packet packet = new Packet();
        packet.clientId = getCurrentGuid();
        return packet;
    }

    /** The cached addresses for a key, or null when none are kept. */
    public HostEntry get(String key) {
        String value = store.prefs.getString("ip_" + key);
        if (value == null) {
            return null;
        }
        int bar = value.indexOf('|');
        long expire = Long.parseLong(value.substring(0, bar));
        String list = value.substring(bar + 1);
        return new HostEntry(expire, list.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(list.split(","))));
    }

    public void put(String key, long expireTime, List<String> addresses) {
        store.prefs.putString("ip_" + key, expireTime + "|" + (addresses == null ? "" : TextUtils.join(",", addresses)));
    }

    public static final class Keys {
        private final SecretConfig secretConfig = new SecretConfig();

        public SecretConfig getSecretConfig() {
            return secretConfig;
        }
    }
}
