package talvarix.internal;

/**
 * Stand-in (king-card SDK, not served): whether this device keeps its system properties from apps. The
 * properties are readable here (the SDK's own check is not in the tree).
 */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    public static boolean isRestricted() {
        return false;
    }
}
