package talvarix.internal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** Stand-in (king-card SDK, not served): what the pages ask of installed apps: installed, version, signature MD5. */
public final class PackageHelper {
    static int usage;

    public static void recordUsage() {
        usage++;
    }

    private static PackageInfo info(String pkg, int flags) {
        try {
            return AppContextHolder.getContext().getPackageManager().getPackageInfo(pkg, flags);
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isInstalled(String pkg) {
        return info(pkg, 0) != null;
    }

    public static int getVersionCode(String pkg) {
        PackageInfo info = info(pkg, 0);
        return info == null ? -1 : info.versionCode;
    }

    public static String getVersionName(String pkg) {
        PackageInfo info = info(pkg, 0);
        return info == null ? null : info.versionName;
    }

    public static boolean isSignatureMatch(String pkg, String certMd5) {
        PackageInfo info = info(pkg, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null) return false;
        for (Signature signature : info.signatures) {
            if (HashUtil.hash(signature.toCharsString()).equalsIgnoreCase(certMd5)) return true;
        }
        return false;
    }
}
