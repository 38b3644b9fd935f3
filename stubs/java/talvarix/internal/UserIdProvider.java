package talvarix.internal;

import android.content.Context;

/** Stand-in (king-card SDK, not served): the id the SDK's log names the user by: the SDK's device id. */
public final class UserIdProvider {
    public static String getUserId(Context context) {
        GuidService guid = ServiceLocator.get(GuidService.class);
        return guid == null ? null : guid.getGuid();
    }
}
