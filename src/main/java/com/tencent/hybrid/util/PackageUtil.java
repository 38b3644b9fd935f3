/*
 * Answers package queries through PackageManager: whether a package is installed, its version name
 * or code, and starting its launcher activity. Queries over several packages take names joined by
 * "|", trim each one, and report results in input order. A failed lookup for one package becomes 0
 * instead of an error. getPackageVersionNames and getPackageInstalledFlags share queryPackages and
 * differ only in what they append for each package.
 */
package com.tencent.hybrid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

public class PackageUtil {
    private static String TAG = "PackageUtil";

    public PackageUtil() {
    }

    /**
     * The name is trimmed first; any lookup failure, including an unknown package, returns false.
     */
    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        } else {
            try {
                PackageInfo pkg = ctx.getPackageManager().getPackageInfo(pkgName.trim(), 0);
                return pkg != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static String getPackageVersionName(Context ctx, String pkgName) {
        // "0" is returned when the lookup throws, for example for an unknown package or a null
        // name, since trim on null throws inside the try.
        String version = "0";

        try {
            PackageInfo pkg = ctx.getPackageManager().getPackageInfo(pkgName.trim(), 0);
            version = pkg == null ? version : pkg.versionName;
        } catch (Exception e) {
            version = "0";
        }

        return version;
    }

    // joins one entry per "|"-separated package: its version name, or 1/0 for installed/missing
    private static String queryPackages(Context ctx, String pkgNames, boolean version) {
        // A null list gives "0" rather than an empty string.
        if (pkgNames == null) {
            return "0";
        } else {
            PackageManager pkgManager = ctx.getPackageManager();
            // For example, "a.b|c.d" with only a.b installed gives "1|0" as flags, or a.b's
            // version name followed by "|0" as versions. split drops trailing empty entries.
            String[] pkgNameArray = pkgNames.split("\\|");
            StringBuffer result = new StringBuffer();

            for(int i = 0; i < pkgNameArray.length; ++i) {
                // The separator goes before every entry but the first, so output entries line up
                // one-to-one with the split names.
                if (i != 0) {
                    result.append("|");
                }

                try {
                    PackageInfo pkg = pkgManager.getPackageInfo(pkgNameArray[i].trim(), 0);
                    if (pkg == null) {
                        result.append(0);
                        continue;
                    }

                    if (version) {
                        result.append(pkg.versionName);
                    } else {
                        result.append(1);
                    }
                } catch (Exception e) {
                    result.append(0);
                }
            }

            return result.toString();
        }
    }

    public static String getPackageVersionNames(Context ctx, String pkgNames) {
        return queryPackages(ctx, pkgNames, true);
    }

    public static String getPackageInstalledFlags(Context ctx, String pkgNames) {
        return queryPackages(ctx, pkgNames, false);
    }

    public static boolean launchApp(Context ctx, String pkgName, String clsName) {
        // Same as launchAppWithExtras with no extras.
        return launchAppWithExtras(ctx, pkgName, clsName, null);
    }

    public static boolean launchAppWithExtras(Context ctx, String pkgName, String clsName, Bundle pars) {
        try {
            // If the package has no launcher intent, getLaunchIntentForPackage returns null,
            // setFlags then throws, and the method returns false.
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(pkgName.trim());
            // NEW_TASK lets the activity start from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (pars != null) {
                intent.putExtras(pars);
            }

            ctx.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns a JSON string such as {"result":true,"data":{"a.b":12,"c.d":0}}. Empty input gives
     * result false with an empty data object. Null input gives only {"result":false}, because the
     * split throws and the outer catch keeps what was already put.
     */
    public static String getPackageVersionCodes(Context ctx, String pkgNames) {
        JSONObject result = new JSONObject();

        try {
            result.put("result", !TextUtils.isEmpty(pkgNames));
            JSONObject innerData = new JSONObject();
            PackageManager pkgManager = ctx.getPackageManager();
            String[] pkgNameArray = pkgNames.split("\\|");

            for(int i = 0; i < pkgNameArray.length; ++i) {
                String pkgName = "";
                if (pkgNameArray[i] != null) {
                    pkgName = pkgNameArray[i].trim();
                }

                // Blank entries, such as the gap in "a||b", are skipped; a missing package maps to
                // 0.
                if (!TextUtils.isEmpty(pkgName)) {
                    try {
                        PackageInfo pkg = pkgManager.getPackageInfo(pkgName, 0);
                        innerData.put(pkgName, pkg != null ? pkg.versionCode : 0);
                    } catch (Exception e) {
                        innerData.put(pkgName, 0);
                    }
                }
            }

            result.put("data", innerData);
        } catch (Exception e) {
        }

        return result.toString();
    }
}
