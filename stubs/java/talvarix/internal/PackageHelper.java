package talvarix.internal;

/** Stand-in (king-card SDK, not served): counts the pages' calls of the bridge's app features. */
public final class PackageHelper {
    static int usage;

    public static void recordUsage() {
        usage++;
    }
}
