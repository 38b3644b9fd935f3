/*
 * Static helpers that query another installed package through UserIdProvider with the
 * AppContextHolder context: whether it is installed, whether its signatureCermMD5 meta-data
 * matches an expected MD5, and its version code and name. Each query turns null input or a thrown
 * error into a fixed default of false, 0 or "0.0.0". The class also holds kcDirPath, built once at
 * class load from the external storage root plus "kc_d".
 */
package talvarix.internal;

import android.os.Environment;

import com.tencent.caster.lib.StringOptimizer;

import java.io.File;

/**
 * 应用包工具类。
 */
public final class PluginPackageUtils {

    private static int sessionIndex = 0;
    private static final String sessionName = "WVSession_" + System.currentTimeMillis();
    public static final String kcDirPath;

    static {
        // The static block runs once, when the class first loads, so kcDirPath reflects the
        // external storage root at that moment.
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb.append(File.separator);
        sb.append("kc_d");
        StringOptimizer.recycleStringBuilder(sb);
        kcDirPath = sb.toString();
    }

    /**
     * The empty body means a call here only forces class loading, which runs the static block that
     * sets kcDirPath.
     */
    public static void init() {
    }

    /**
     * 检查应用包是否已安装。
     */
    public static boolean isPackageInstalled(final String pkg) {
        if (null == pkg) {
            return false;
        }
        return UserIdProvider.isInstalled(AppContextHolder.getContext(), pkg);
    }

    /**
     * 校验应用包签名证书 MD5。
     */
    public static boolean checkSignature(final String pkg, final String md5) {
        if (null == pkg || null == md5) {
            return false;
        }
        try {
            final PackageDetail pkgInfo = UserIdProvider.getPackageDetail(AppContextHolder.getContext(), pkg, 16);
            if (null != pkgInfo) {
                // The comparison ignores case, so an expected MD5 in upper or lower case matches;
                // a missing package detail or any exception gives false.
                return md5.equalsIgnoreCase(PackageDetail.asString(pkgInfo.metaData.get("signatureCermMD5")));
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    public static int getVersionCode(final String pkg) {
        if (null == pkg) {
            return 0;
        }
        try {
            // Only an Integer value counts; a missing entry, another type, or an exception from a
            // null package detail all give 0.
            final Object value = UserIdProvider.getPackageDetail(AppContextHolder.getContext(), pkg, 8).metaData.get("versionCode");
            if (null != value && value instanceof Integer) {
                return (int) value;
            }
        } catch (Throwable ignore) {
        }

        return 0;
    }

    public static String getVersionName(final String pkg) {
        String ver = "0.0.0";
        try {
            // A null pkg or any exception leaves the "0.0.0" default.
            ver = null != pkg ? UserIdProvider.getPackageDetail(AppContextHolder.getContext(), pkg, 8).getVersionName() : "0.0.0";
        } catch (Throwable ignore) { }

        return ver;
    }
}
