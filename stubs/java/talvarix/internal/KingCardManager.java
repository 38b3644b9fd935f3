package talvarix.internal;

import dualsim.common.OrderCheckResult;

/** Stand-in (king-card SDK, not served): the pages' manual login (the phone kept by PrefsManager) over KingCardStateManager's state. */
public final class KingCardManager {
    private static final KingCardManager instance = new KingCardManager();

    public static KingCardManager getInstance() {
        return instance;
    }

    public static void logout() {
        PrefsManager.getPrefs().put(SdkKeys.Prefs.LOGIN_PHONE, null);
    }

    public static LoginInfo getLoginInfo() {
        String phone = PrefsManager.getPrefs().getValue(SdkKeys.Prefs.LOGIN_PHONE);
        if (phone == null) return null;
        LoginInfo info = new LoginInfo();
        info.encodedPhone = phone;
        return info;
    }

    public void setFlag(String name, boolean value) {
        PrefsManager.getPrefs().putBoolean(name, value);
    }

    public OrderCheckResult getResult() {
        return KingCardStateManager.getInstance().getResult();
    }
}
