package talvarix.internal;

import android.text.TextUtils;

/**
 * Stand-in (king-card SDK, not served): the server's public key for the session key (type 0 key text, 1 a
 * 128-hex key). The key is the carrier's and can't be had: it comes from the setting "talvarix.shark.pubkey",
 * and without it the secure channel is off.
 */
public final class SecretConfig {
    public boolean isEnabled() {
        return !TextUtils.isEmpty(getPublicKey());
    }

    public int getKeyType() {
        return Integer.getInteger("talvarix.shark.keytype", 0);
    }

    public String getPublicKey() {
        return System.getProperty("talvarix.shark.pubkey");
    }

    public String getKeyName() {
        return System.getProperty("talvarix.shark.keyname", "");
    }
}
