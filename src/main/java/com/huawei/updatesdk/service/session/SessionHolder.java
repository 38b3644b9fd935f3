/*
 * Holds the store URL as process-wide static state: it starts from the default URL, may get a
 * version number inserted once, and can be swapped for the saved backup URL when backup mode is
 * set.
 */
package com.huawei.updatesdk.service.session;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

public interface SessionHolder {

    class StoreUrl {
        private static String storeUrl = UrlProvider.getInstance().getDefaultStoreUrl();

        private static boolean versionApplied = false;

        private static boolean useBackup = false;

        public static String getStoreUrl() {
            return storeUrl;
        }

        // Puts the version number in front of the first dot of the store URL, once.
        public static void applyMajorVersion(int majorVer) {
            // Version 0 is ignored without setting the flag, so a later nonzero call can still
            // apply; for example, version 3 turns abc.def into abc3.def.
            if (!versionApplied && majorVer != 0 && !storeUrl.contains("192")) {
                versionApplied = true;
                String url = storeUrl;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(majorVer).append(".");
                StringOptimizer.recycleStringBuilder(builder);
                storeUrl = url.replaceFirst("\\.", builder.toString());
            }
        }

        public static void setUseBackup(boolean backup) {
            useBackup = backup;
        }

        public static String getActiveStoreUrl() {
            String url = storeUrl;
            // Falls back to the normal URL when backup mode is on but no backup URL has been saved
            // yet.
            if (useBackup) {
                String backupUrl = DeviceSession.getInstance().getStoreBackupUrl();
                if (!TextUtils.isEmpty(backupUrl)) {
                    url = backupUrl;
                }
            }
            return url;
        }

        public static boolean isUseBackup() {
            return useBackup;
        }
    }
}
