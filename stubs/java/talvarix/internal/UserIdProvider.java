package talvarix.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * Stand-in (king-card SDK, not served): the id the SDK's log names the user by (the SDK's device id), and the
 * installed apps the pages ask about (installed, version, signature MD5), from the package manager.
 */
public final class UserIdProvider {
    public static String getUserId(Context context) {
        GuidService guid = ServiceLocator.get(GuidService.class);
        return guid == null ? null : guid.getGuid();
    }

    public static boolean isInstalled(Context context, String pkg) {
        return getPackageDetail(context, pkg, 0) != null;
    }

    /** flags as the package manager's: 16 adds the signature's MD5 under "signatureCermMD5". */
    public static PackageDetail getPackageDetail(Context context, String pkg, int flags) {
        try {
            boolean withSignature = (flags & 16) != 0;
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, withSignature ? android.content.pm.PackageManager.GET_SIGNATURES : 0);
            PackageDetail detail = new PackageDetail(info.versionName);
            detail.metaData.put("versionCode", info.versionCode);
            if (withSignature && info.signatures != null && info.signatures.length > 0) {
                Signature signature = info.signatures[0];
                detail.metaData.put("signatureCermMD5", HashUtil.hash(signature.toCharsString()));
            }
            return detail;
        } catch (Throwable t) {
            return null;
        }
    }
}
