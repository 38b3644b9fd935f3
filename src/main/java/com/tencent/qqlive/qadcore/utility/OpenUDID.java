package com.tencent.qqlive.qadcore.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtil;

/**
 * Class OpenUDID
 * Usage: use `OpenUDID.getOpenUDIDInContext()` to retrieve or generate new openUDID.
 */
public class OpenUDID {
    public static final String TAG = "OpenUDID";
    public static final String PREF_KEY = "openudid";
    public static final String PREFS_NAME = "openudid_prefs";
    /**
     * Caution :
     * When using IMEI of telephone Id :
     * - you'll need permission android.permission.READ_PHONE_STATE
     * - not every android device has IMEI (wifi tablets, google tvs ...)
     */
    private static final boolean _UseImeiFailback = true;
    /**
     * Once set, the value is cached for the process. After a failure it is "", which is not null,
     * so later calls never retry.
     */
    private static String _openUdid = null;

    /**
     * try to get OpenUDId from the OpenUDID package context
     */
    private static void syncContext() {
        Context mContext = AdCoreUtils.CONTEXT;
        if (null != mContext) {
            /**
             * try to sync it with context, because there is possible a context inheritance problem
             */
            try {
                // Flag 2 is Context.CONTEXT_IGNORE_SECURITY. If the package is missing, mContext
                // stays the app's own context and the prefs below are this app's.
                mContext = mContext.createPackageContext("net.openudid.android", 2);
            }
            /**
             * the OpenUDID service package is not installed or there is no OpenUDID saved yet
             */ catch (Throwable _iException) {
            }

            /**
             * we try to access or generate _openUdid from the service
             */
            SharedPreferences preferences = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // A stored value always wins. Generation and the write-back happen only when nothing
            // is saved yet.
            _openUdid = preferences.getString(PREF_KEY, null);
            if (_openUdid == null) {
                generateOpenUDIDInContext(mContext);

                /**
                 * try to write the new OpenUDID in openUDID Service or in own packge sharedPreference
                 */
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putString(PREF_KEY, _openUdid);
                // apply() exists from Gingerbread and writes asynchronously; commit() blocks until
                // written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            }
        }
    }

    /**
     * get OpenUDID with a priority structure
     */
    public static String getOpenUDIDInContext() {
        // There is no locking, so concurrent first calls may each run syncContext.
        if (_openUdid == null) {
            try {
                syncContext();
            } catch (Throwable _iException) {
                // Any failure while syncing yields "" rather than null.
                _openUdid = "";
            }
        }
        return _openUdid;
    }

    /**
     * Priority is ANDROID_ID, then IMEI, then a random UUID. Each is MD5-hashed with a source
     * prefix, so equal raw values from different sources give different ids.
     */
    private static void generateOpenUDIDInContext(Context _iContext) {
        /**
         * use ANDROID_ID as first preference
         */
        final String androidId = Settings.Secure.getString(_iContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (QADUtil.isValidAndroidId(androidId)) {
            StringBuilder androidIdBuilder = StringOptimizer.obtainStringBuilder();
            androidIdBuilder.append("ANDROID:").append(androidId);
            StringOptimizer.recycleStringBuilder(androidIdBuilder);
            _openUdid = AdCoreUtils.toMd5(androidIdBuilder.toString());
        } else {
            // Reset so the check below can tell whether the IMEI fallback set a value.
            _openUdid = null;
            /**
             * use IMEI as second preference ( need READ_PHONE_STATE permission )
             */
            if (true == _UseImeiFailback) {
                generateImeiId(_iContext);
            }
            if (_openUdid == null) {
                /**
                 * use randomly generated UUID
                 */
                _openUdid = AdCoreUtils.toMd5(AdCoreUtils.getUUID());
            }
        }
    }

    /**
     * Caution :
     * - need permission android.permission.READ_PHONE_STATE
     * - not every android device has IMEI (wifi tablets, google tvs ...)
     */

    private static void generateImeiId(Context _iContext) {
        try {
            final TelephonyManager _iTelephonyManager = (TelephonyManager) _iContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (_iTelephonyManager != null) {
                final String telephonyDeviceId = _iTelephonyManager.getDeviceId();
                // isValidImei runs first, so the substring only sees values it accepted. IDs
                // starting with "000" are rejected too.
                if (QADUtil.isValidImei(telephonyDeviceId) && !telephonyDeviceId.substring(0, 3).equals("000")) {
                    StringBuilder phoneDeviceIdBuilder = StringOptimizer.obtainStringBuilder();
                    phoneDeviceIdBuilder.append("IMEI:").append(telephonyDeviceId);
                    StringOptimizer.recycleStringBuilder(phoneDeviceIdBuilder);
                    _openUdid = AdCoreUtils.toMd5(phoneDeviceIdBuilder.toString());
                }
            }
        } catch (Throwable _iException) {
            /**
             * Permission READ_PHONE_STATE may not have been asked
             */
        }
    }

}
