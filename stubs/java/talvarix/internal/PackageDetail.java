package talvarix.internal;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (king-card SDK, not served): what the package manager tells of an installed app, by key, and its version name. */
public final class PackageDetail {
    public final Map<String, Object> metaData = new HashMap<>();
    private final String versionName;

    PackageDetail(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
