/*
 * Turns hot-fix patch lifecycle callbacks (try-apply checks, patch synthesis, loading, crash
 * guards, retries and downloads) into report records. Failure callbacks for synthesis and loading
 * do not report anything themselves. Instead they store a main and a sub error code in static
 * fields. onApplyPatchFail persists the apply-side pair through QgamePatchManager, and
 * onApplyPatchResult reads a stored pair back for the result's version. onLoadPatchResult logs the
 * load-side pair and then resets it. Reports leave by two routes: a Properties record built by
 * getPatchReportProperties and passed to the report proxy held by HotFixManager, and direct
 * TDWReportUtils calls. Patch metadata is resolved from a patch file or from a stored version or
 * md5, and when nothing is found the event is only logged.
 */
package com.tencent.qgame.component.hotfix.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qgame.component.hotfix.HotFixManager;
import com.tencent.qgame.component.hotfix.QgamePatchManager;
import com.tencent.qgame.component.hotfix.QgameTinkerManager;
import com.tencent.qgame.component.hotfix.TDWReportUtils;
import com.tencent.qgame.component.hotfix.model.PatchConfigData;
import com.tencent.qgame.component.hotfix.util.GameProcessUtils;
import com.tencent.qgame.component.hotfix.util.QgameHotFixUtils;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;
import java.util.Properties;

/**
 * Every member is static, so the stored error codes are one set shared by all callers in the
 * process. A failure callback must run before the matching result callback (onApplyPatchFail or
 * onLoadPatchResult) for its codes to be picked up.
 */
public class QgameTinkerReport {

    private static final String TAG = "Tinker.QgameTinkerReport";

    /**
     * 快速崩溃限制
     */
    public static final int KEY_FAST_CRASH_LIMIT = 1;

    /**
     * Xposed 导致的崩溃
     */
    public static final int KEY_CRASH_CAUSE_XPOSED = 2;
    public static final int KEY_CRASH_CAUSE_XPOSED_DALVIK = 3;
    public static final int KEY_CRASH_CAUSE_XPOSED_ART = 4;

    /**
     * 补丁下载结果
     */
    public static final int KEY_DOWNLOAD_PATCH_RESULT = 30;
    /**
     * Sent as ext1 under main key KEY_DOWNLOAD_PATCH_RESULT by the two download methods at the end
     * of the class, with the file size as ext2.
     */
    public static final int KEY_DOWNLOAD_PATCH_SUCCESS = 31; // 下载成功
    public static final int KEY_DOWNLOAD_PATCH_FAILURE = 32; // 下载失败

    /**
     * 修复补丁包
     */
    public static final int KEY_TRY_APPLY_REPAIR = 73;
    /**
     * 升级补丁包
     */
    public static final int KEY_TRY_APPLY_UPGRADE = 74;

    /**
     * tryApply 检查结果
     */
    public static final int KEY_TRY_APPLY_CHECK_RESULT = 70;
    /**
     * Sent as ext1 under main key KEY_TRY_APPLY_CHECK_RESULT. In this class's try-apply reports,
     * ext2 is always KEY_TRY_APPLY_UPGRADE.
     */
    public static final int KEY_TRY_APPLY_CHECK_SUCCESS = 71;
    public static final int KEY_TRY_APPLY_CHECK_FAILURE = 72;

    /**
     * tryApply 检查失败子原因
     */
    public static final int KEY_TRY_APPLY_CHECK_DISABLE = 75; // 禁止补丁
    /**
     * Codes 75 to 84 in this group come from the switch in onTryApplyFail, which maps negative
     * check results onto them, and they travel as ext3. For example, -3 becomes 76 and -40 becomes
     * 84.
     */
    public static final int KEY_TRY_APPLY_CHECK_RUNNING = 76; // 正在运行
    public static final int KEY_TRY_APPLY_CHECK_INSERVICE = 77;
    public static final int KEY_TRY_APPLY_CHECK_NOT_EXIST = 78; // 补丁不存在
    public static final int KEY_TRY_APPLY_CHECK_GOOGLEPLAY = 79;
    public static final int KEY_TRY_APPLY_CHECK_ROM_SPACE = 80;
    public static final int KEY_TRY_APPLY_CHECK_ALREADY_APPLY = 81;
    public static final int KEY_TRY_APPLY_CHECK_MEMORY_LIMIT = 82;
    public static final int KEY_TRY_APPLY_CHECK_CRASH_LIMIT = 83;
    public static final int KEY_TRY_APPLY_PATCH_ERROR_LIMIT = 84;  // 错误限制

    /**
     * 合成补丁结果
     */
    public static final int KEY_TRY_APPLY_PATCH_RESULT = 100;
    public static final int KEY_TRY_APPLY_PATCH_SUCCESS = 101;
    public static final int KEY_TRY_APPLY_PATCH_FAILURE = 102;

    /**
     * 合成补丁失败原因
     */
    public static final int KEY_APPLIED_DEXOPT = 110;
    /**
     * Main codes 110, 111 and 112 are stored in mApplyPatchMainErrorCode by onApplyDexOptFail,
     * onApplyCrash and onApplyPatchInfoCorrupted. None of these three sets a sub code, so the sub
     * code keeps whatever it held before: -1 after a reset, or a value left by an earlier
     * callback.
     */
    public static final int KEY_APPLIED_EXCEPTION = 111;
    public static final int KEY_APPLIED_PATCH_INFO_CORRUPTED = 112;

    /**
     * 150 is the main code set by onApplyPackageCheckFail. 151 to 159 are its sub codes, mapped
     * from check results -1 to -9. The mapping is not in numeric order: -2 maps to 156 and -3 maps
     * to 152.
     */
    public static final int KEY_APPLIED_PACKAGE_CHECK_FAILURE = 150;
    public static final int KEY_APPLIED_PACKAGE_CHECK_SIGNATURE = 151;
    public static final int KEY_APPLIED_PACKAGE_CHECK_DEX_META = 152;
    public static final int KEY_APPLIED_PACKAGE_CHECK_LIB_META = 153;
    public static final int KEY_APPLIED_PACKAGE_CHECK_APK_TINKER_ID_NOT_FOUND = 154;
    public static final int KEY_APPLIED_PACKAGE_CHECK_PATCH_TINKER_ID_NOT_FOUND = 155;
    public static final int KEY_APPLIED_PACKAGE_CHECK_META_NOT_FOUND = 156;
    public static final int KEY_APPLIED_PACKAGE_CHECK_TINKER_ID_NOT_EQUAL = 157;
    public static final int KEY_APPLIED_PACKAGE_CHECK_RES_META = 158;
    public static final int KEY_APPLIED_PACKAGE_CHECK_TINKERFLAG_NOT_SUPPORT = 159;

    /**
     * 180 is the main code set by onApplyExtractFail. Its switch fills the sub code from file
     * types 1, 3, 5 and 6, which map to 181, 182, 184 and 185.
     */
    public static final int KEY_APPLIED_PATCH_FILE_FAILURE = 180;
    public static final int KEY_APPLIED_PATCH_FILE_EXTRACT = 181;
    public static final int KEY_APPLIED_DEX_EXTRACT = 182;
    public static final int KEY_APPLIED_DEX_ART_EXTRACT = 183;
    public static final int KEY_APPLIED_LIB_EXTRACT = 184;
    public static final int KEY_APPLIED_RESOURCE_EXTRACT = 185;

    /**
     * Set as the main code by onApplyVersionCheckFail, which leaves the sub code untouched.
     */
    public static final int KEY_APPLIED_VERSION_CHECK = 195;

    /**
     * 重试合成补丁
     */
    public static final int KEY_APPLY_WITH_RETRY = 11;

    /**
     * 加载补丁结果
     */
    public static final int KEY_LOADED_PATCH_RESULT = 500;
    /**
     * onLoadPatchResult picks 501 or 502 from loadCode. The code goes to
     * QgamePatchManager.reportPatchStatus under main key 500, and only from the main process.
     */
    public static final int KEY_LOADED_PATCH_SUCCESS = 501;
    public static final int KEY_LOADED_PATCH_FAILURE = 502;

    /**
     * Set by onLoadInfoCorrupted as the load main code, with no sub code.
     */
    public static final int KEY_LOADED_INFO_CORRUPTED = 400;

    /**
     * 300 is the load main code set by onLoadFileMisMatch. Its sub codes 301, 302 and 303 come
     * from file types 3, 5 and 6.
     */
    public static final int KEY_LOADED_MISMATCH = 300;
    public static final int KEY_LOADED_MISMATCH_DEX = 301;
    public static final int KEY_LOADED_MISMATCH_LIB = 302;
    public static final int KEY_LOADED_MISMATCH_RESOURCE = 303;

    /**
     * 加载流程中文件缺失
     */
    public static final int KEY_LOADED_MISSING_FILE = 320;
    /**
     * onLoadFileNotFound sets 320 as the main code and maps file types 1 to 6 onto 323, 324, 321,
     * 325, 322 and 326. The sub codes therefore do not follow the type numbers in order.
     */
    public static final int KEY_LOADED_MISSING_DEX = 321;
    public static final int KEY_LOADED_MISSING_LIB = 322;
    public static final int KEY_LOADED_MISSING_PATCH_FILE = 323;
    public static final int KEY_LOADED_MISSING_PATCH_INFO = 324;
    public static final int KEY_LOADED_MISSING_DEX_OPT = 325;
    public static final int KEY_LOADED_MISSING_RES = 326;

    /**
     * 加载时 packagecheck 的异常
     */
    public static final int KEY_LOADED_PACKAGE_CHECK_FAILURE = 350;
    /**
     * These mirror the apply-side package-check codes, shifted into the 350 range by
     * onLoadPackageCheckFail. For example, -1 becomes 351 and -2 becomes 357.
     */
    public static final int KEY_LOADED_PACKAGE_CHECK_SIGNATURE = 351;
    public static final int KEY_LOADED_PACKAGE_CHECK_DEX_META = 352;
    public static final int KEY_LOADED_PACKAGE_CHECK_LIB_META = 353;
    public static final int KEY_LOADED_PACKAGE_CHECK_APK_TINKER_ID_NOT_FOUND = 354;
    public static final int KEY_LOADED_PACKAGE_CHECK_PATCH_TINKER_ID_NOT_FOUND = 355;
    public static final int KEY_LOADED_PACKAGE_CHECK_TINKER_ID_NOT_EQUAL = 356;
    public static final int KEY_LOADED_PACKAGE_CHECK_PACKAGE_META_NOT_FOUND = 357;
    public static final int KEY_LOADED_PACKAGE_CHECK_RES_META = 358;
    public static final int KEY_LOADED_PACKAGE_CHECK_TINKERFLAG_NOT_SUPPORT = 359;

    /**
     * 加载时的异常
     */
    public static final int KEY_LOADED_SEVERITY_EXCEPTION = 250;
    /**
     * Sub codes under main code 250, chosen by onLoadException. -1 gives 251 and -4 gives 252. -2
     * gives 253 or 254, and -3 gives 255 or 256, depending on the exception message.
     */
    public static final int KEY_LOADED_UNKNOWN_EXCEPTION = 251;
    public static final int KEY_LOADED_UNCAUGHT_EXCEPTION = 252;
    public static final int KEY_LOADED_EXCEPTION_DEX = 253;
    public static final int KEY_LOADED_EXCEPTION_DEX_CHECK = 254;
    public static final int KEY_LOADED_EXCEPTION_RESOURCE = 255;
    public static final int KEY_LOADED_EXCEPTION_RESOURCE_CEHCK = 256;

    /**
     * 最近一次合成/加载失败的错误码与错误信息
     */
    private static int mApplyPatchMainErrorCode = -1;
    /**
     * Apply-side codes, where -1 means unset. They live only in static memory of the current
     * process, so onApplyPatchFail hands them to QgamePatchManager for storage and then resets
     * them.
     */
    private static int mApplyPatchSubErrorCode = -1;
    /**
     * Written by onApplyCrash and onApplyDexOptFail. It is read only when building their log lines
     * and never goes into a report.
     */
    private static String mApplyPatchErrorMsg = "";

    /**
     * Load-side codes, filled by the onLoad failure callbacks. onLoadPatchResult writes them to
     * its final log line and resets them to -1. They are not part of any Properties or TDW report.
     */
    private static int mLoadPatchMainErrorCode = -1;
    private static int mLoadPatchSubErrorCode = -1;
    /**
     * Set by onLoadException from the throwable's cause string. It is read only in that method's
     * log line.
     */
    private static String mLoadPatchErrorMsg = "";

    /**
     * Every Properties-based report in this class passes through here. When HotFixManager has no
     * report proxy, the record is dropped without any log.
     */
    public static void onReport(Properties properties) {
        if (HotFixManager.getInstance().getReportProxy() != null) {
            HotFixManager.getInstance().getReportProxy().onReport(properties);
        }
    }

    /**
     * Builds one flat record. The patch fields come from patchConfigData, "key" holds the main
     * type, app and process fields are added, and ext1 to ext8 are filled from exts. For example,
     * (config, 70, 72, 74, 80) gives key=70, ext1=72, ext2=74, ext3=80, and ext4 to ext8 set to
     * "".
     */
    private static Properties getPatchReportProperties(PatchConfigData patchConfigData,int type, Object... exts) {
        Properties properties = new Properties();
        try {
            // A null config still yields the same six keys, with empty strings, so every record
            // has one shape. Properties is a Hashtable, which throws NullPointerException on a
            // null value, so every value put below must be non-null.
            if (patchConfigData == null) {
                properties.put("id", "");
                properties.put("patchId", "");
                properties.put("patchName", "");
                properties.put("patchType", "");
                properties.put("appVer", "");
                properties.put("md5", "");
            } else {
                properties.put("id", patchConfigData.id);
                properties.put("patchId", patchConfigData.patchId);
                // patchName is the only patch field normalised, turning a null or empty name into
                // "" before it is put.
                properties.put("patchName", TextUtils.isEmpty(patchConfigData.patchName) ? "" : patchConfigData.patchName);
                properties.put("patchType", patchConfigData.patchType);
                properties.put("appVer", patchConfigData.appVer);
                properties.put("md5", patchConfigData.md5);
            }
            // The main type is stored as an Integer object rather than a string. Properties.put
            // accepts any Object.
            properties.put("key", type);

            properties.put("channel", HotFixManager.getInstance().getAppInfo().getChannelName());
            properties.put("appid", HotFixManager.getInstance().getAppInfo().getAppid());
            properties.put("processName", HotFixManager.mProcessName);
            // Pre-fills ext1 to ext8 with "" so that a record with fewer extras still carries all
            // eight keys. With one extra, ext2 to ext8 stay "".
            for (int i = 1; i <= 8; i++) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("ext").append(i);
                StringOptimizer.recycleStringBuilder(builder);
                properties.put(builder.toString(), "");
            }
            // Copies at most eight extras in order, so extras past the eighth are dropped. Entries
            // written here overwrite the empty defaults set by the previous loop.
            if (exts != null && exts.length > 0) {
                for (int i = 0; i < 8 && i < exts.length; i++) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder();
                    builder.append("ext").append(i + 1);
                    StringOptimizer.recycleStringBuilder(builder);
                    properties.put(builder.toString(), exts[i]);
                }
            }
        } catch (Exception ex) {
            // Any exception stops the build part way. The partly filled map is still returned and
            // reported, so it may lack the fields that come after the failing put.
            ex.printStackTrace();
        }
        return properties;
    }

    /**
     * Reports only when the path is non-empty and checkResult is true. Any other input returns
     * silently without a log line.
     */
    public static void onTryApply(String patchPath, boolean checkResult) {
        if (!TextUtils.isEmpty(patchPath) && checkResult) {
            QgamePatchManager patchManager = QgamePatchManager.getInstance(HotFixManager.getInstance().application);
            // Resolves the patch metadata from the patch file. A null result means the patch
            // manager holds no info for that file, and only an error is logged.
            PatchConfigData patchConfigData = patchManager.getPatchConfigDataFromPath(new File(patchPath));
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" , onTryApply patchConfigData = ").append(patchConfigData);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
            if (patchConfigData != null) {
                // The record carries key=70, ext1=71 (check success) and ext2=74.
                onReport(getPatchReportProperties(patchConfigData, KEY_TRY_APPLY_CHECK_RESULT, KEY_TRY_APPLY_CHECK_SUCCESS, KEY_TRY_APPLY_UPGRADE));
            } else {
                builder = StringOptimizer.obtainStringBuilder();
                builder.append("process :").append(HotFixManager.mProcessName);
                builder.append(" onTryApply , not have patch info");
                StringOptimizer.recycleStringBuilder(builder);
                TinkerLog.e(TAG, builder.toString());
            }
        }
    }

    /**
     * A null file does nothing. The switch below translates the check result into one of the codes
     * 75 to 84.
     */
    public static void onTryApplyFail(File patchFile, int errorCode) {
        if (patchFile != null) {
            // Stays -1 for any errorCode not listed in the switch, and that -1 is then sent as
            // ext3.
            int returnCode = -1;
            switch (errorCode) {
                case -1:
                    returnCode = KEY_TRY_APPLY_CHECK_DISABLE;
                    break;
                case -2:
                    returnCode = KEY_TRY_APPLY_CHECK_NOT_EXIST;
                    break;
                case -3:
                    returnCode = KEY_TRY_APPLY_CHECK_RUNNING;
                    break;
                case -4:
                    returnCode = KEY_TRY_APPLY_CHECK_INSERVICE;
                    break;
                case -35:
                    returnCode = KEY_TRY_APPLY_CHECK_GOOGLEPLAY;
                    break;
                case -36:
                    returnCode = KEY_TRY_APPLY_CHECK_ROM_SPACE;
                    break;
                case -37:
                    returnCode = KEY_TRY_APPLY_CHECK_MEMORY_LIMIT;
                    break;
                case -38:
                    returnCode = KEY_TRY_APPLY_CHECK_ALREADY_APPLY;
                    break;
                case -39:
                    returnCode = KEY_TRY_APPLY_CHECK_CRASH_LIMIT;
                    break;
                case -40:
                    returnCode = KEY_TRY_APPLY_PATCH_ERROR_LIMIT;
                    break;
            }
            QgamePatchManager patchManager = QgamePatchManager.getInstance(HotFixManager.getInstance().application);
            PatchConfigData patchConfigData = patchManager.getPatchConfigDataFromPath(patchFile);
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onTryApplyFail patchConfigData = ").append(patchConfigData);
            builder.append(" , code = ").append(returnCode);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
            if (patchConfigData != null) {
                // The record carries key=70, ext1=72, ext2=74 and ext3 set to the mapped reason.
                // For example, errorCode -36 gives ext3=80.
                onReport(getPatchReportProperties(patchConfigData, KEY_TRY_APPLY_CHECK_RESULT, KEY_TRY_APPLY_CHECK_FAILURE, KEY_TRY_APPLY_UPGRADE, returnCode));
            } else {
                StringBuilder builder2 = StringOptimizer.obtainStringBuilder();
                builder2.append("process :").append(HotFixManager.mProcessName);
                builder2.append(" onTryApplyFail , not have patch info");
                StringOptimizer.recycleStringBuilder(builder2);
                TinkerLog.e(TAG, builder2.toString());
            }
        }
    }

    /**
     * Saves the current apply-side main and sub codes through the patch manager under md5, then
     * resets them. An empty md5 skips both the save and the reset, so the codes stay set for the
     * next failure.
     */
    public static void onApplyPatchFail(String md5) {
        if (!TextUtils.isEmpty(md5)) {
            QgamePatchManager patchManager = QgamePatchManager.getInstance(HotFixManager.getInstance().application);
            patchManager.savePatchApplyFailCode(md5, mApplyPatchMainErrorCode, mApplyPatchSubErrorCode);
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onApplyPatchFail");
            builder.append(" ,  mApplyPatchMainErrorCode = ").append(mApplyPatchMainErrorCode);
            builder.append(" , mApplyPatchSubErrorCode = ").append(mApplyPatchSubErrorCode);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
            // 错误码已保存，重置
            mApplyPatchMainErrorCode = -1;
            mApplyPatchSubErrorCode = -1;
        }
    }

    /**
     * Resolves the config by result.patchVersion. A null result does nothing. The final log line
     * runs whether or not the config was found.
     */
    public static void onApplyPatchResult(PatchResult result) {
        if (result != null) {
            PatchConfigData patchConfigData = null;
            int mainErrorCode = -1;
            int subErrorCode = -1;
            QgamePatchManager patchManager = QgamePatchManager.getInstance(HotFixManager.getInstance().application);
            patchConfigData = patchManager.getPatchConfigFromSp(result.patchVersion);
            if (patchConfigData != null) {
                // 失败时取出合成过程中保存的错误码
                if (result.isSuccess) {
                    // A success forces both codes to -1 so that no stored failure codes are
                    // reported for it.
                    mainErrorCode = subErrorCode = -1;
                } else {
                    // Reads the code pair the patch manager holds for this version. A null array
                    // or one shorter than two entries leaves both codes at -1.
                    int[] errorProcess = patchManager.getPatchApplyFailCode(result.patchVersion);
                    if (errorProcess != null && errorProcess.length >= 2) {
                        mainErrorCode = errorProcess[0];
                        subErrorCode = errorProcess[1];
                    }
                }
                // Sends "0" for success and "-1" for failure, then the patch id and both codes as
                // strings. For example, a failure with a stored pair [150, 157] sends "-1", the
                // id, "150" and "157".
                TDWReportUtils.reportLoadState(String.valueOf(result.isSuccess ? 0 : -1), String.valueOf(patchConfigData.patchId), String.valueOf(mainErrorCode), String.valueOf(subErrorCode));
                // ext1 is 101 or 102 and ext2 is always 74. ext3 is result.costTime. ext4 is the
                // main code, forced to 0 on success. ext5 is the sub code, which is -1 on success.
                onReport(getPatchReportProperties(patchConfigData, KEY_TRY_APPLY_PATCH_RESULT, result.isSuccess ? KEY_TRY_APPLY_PATCH_SUCCESS : KEY_TRY_APPLY_PATCH_FAILURE, KEY_TRY_APPLY_UPGRADE, result.costTime, result.isSuccess ? 0 : mainErrorCode, subErrorCode));
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("process :").append(HotFixManager.mProcessName);
                builder.append("onApplyPatchResult not have PatchConfigData");
                StringOptimizer.recycleStringBuilder(builder);
                TinkerLog.e(TAG, builder.toString());
            }

            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onApplyPatchResult patchConfigData = ").append(patchConfigData);
            builder.append(" isSuccess : ").append(result.isSuccess);
            builder.append(" , mainErrorCode = ").append(mainErrorCode);
            builder.append(" , subErrorCode = ").append(subErrorCode);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
        }
    }

    /**
     * Sets only the main code. The sub code keeps its previous value.
     */
    public static void onApplyVersionCheckFail() {
        mApplyPatchMainErrorCode = KEY_APPLIED_VERSION_CHECK;
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onApplyVersionCheckFail ");
        builder.append("mApplyPatchMainErrorCode = ").append(mApplyPatchMainErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * Sets main code 180 and picks the sub code from the extract type. A type outside 1, 3, 5 and
     * 6 leaves the sub code as it was, which can be -1 or a value left by an earlier failure.
     */
    public static void onApplyExtractFail(int errorCode) {
        mApplyPatchMainErrorCode = KEY_APPLIED_PATCH_FILE_FAILURE;
        switch (errorCode) {
            case 1:
                mApplyPatchSubErrorCode = KEY_APPLIED_PATCH_FILE_EXTRACT;
                break;
            case 3:
                mApplyPatchSubErrorCode = KEY_APPLIED_DEX_EXTRACT;
                break;
            case 5:
                mApplyPatchSubErrorCode = KEY_APPLIED_LIB_EXTRACT;
                break;
            case 6:
                mApplyPatchSubErrorCode = KEY_APPLIED_RESOURCE_EXTRACT;
                break;
        }

        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onApplyExtractFail");
        builder.append(" , mApplyPatchMainErrorCode = ").append(mApplyPatchMainErrorCode);
        builder.append(" , mApplyPatchSubErrorCode = ").append(mApplyPatchSubErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * Maps check results -1 to -9 onto 151 to 159. For example, -7 gives 157. Any other value
     * leaves the sub code unchanged.
     */
    public static void onApplyPackageCheckFail(int errorCode) {
        mApplyPatchMainErrorCode = KEY_APPLIED_PACKAGE_CHECK_FAILURE;
        switch (errorCode) {
            case -1:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_SIGNATURE;
                break;
            case -3:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_DEX_META;
                break;
            case -4:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_LIB_META;
                break;
            case -5:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_APK_TINKER_ID_NOT_FOUND;
                break;
            case -6:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_PATCH_TINKER_ID_NOT_FOUND;
                break;
            case -7:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_TINKER_ID_NOT_EQUAL;
                break;
            case -2:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_META_NOT_FOUND;
                break;
            case -8:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_RES_META;
                break;
            case -9:
                mApplyPatchSubErrorCode = KEY_APPLIED_PACKAGE_CHECK_TINKERFLAG_NOT_SUPPORT;
                break;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onApplyPackageCheckFail");
        builder.append(" , mApplyPatchMainErrorCode = ").append(mApplyPatchMainErrorCode);
        builder.append(" , mApplyPatchSubErrorCode = ").append(mApplyPatchSubErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * Sets main code 111 and keeps the cause string, prefixed with "onApplyCrash : ", as the
     * message. The sub code is not touched.
     */
    public static void onApplyCrash(Throwable throwable) {
        mApplyPatchMainErrorCode = KEY_APPLIED_EXCEPTION;
        StringBuilder crashBuilder = StringOptimizer.obtainStringBuilder();
        crashBuilder.append("onApplyCrash : ").append(QgameHotFixUtils.getExceptionCauseString(throwable));
        StringOptimizer.recycleStringBuilder(crashBuilder);
        mApplyPatchErrorMsg = crashBuilder.toString();
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onApplyCrash");
        builder.append(" , mApplyPatchMainErrorCode = ").append(mApplyPatchMainErrorCode);
        builder.append(" , mApplyPatchErrorMsg = ").append(mApplyPatchErrorMsg);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    public static void onApplyPatchServiceStart() {
    }

    /**
     * Sets main code 110 and stores the cause string, prefixed with "onApplyDexOptFail : ", as the
     * message. The sub code is not touched.
     */
    public static void onApplyDexOptFail(Throwable throwable) {

        mApplyPatchMainErrorCode = KEY_APPLIED_DEXOPT;
        StringBuilder throwableStatus = StringOptimizer.obtainStringBuilder();
        throwableStatus.append("onApplyDexOptFail : ").append(QgameHotFixUtils.getExceptionCauseString(throwable));
        StringOptimizer.recycleStringBuilder(throwableStatus);
        mApplyPatchErrorMsg = throwableStatus.toString();
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onApplyDexOptFail");
        builder.append(" , mApplyPatchMainErrorCode = ").append(mApplyPatchMainErrorCode);
        builder.append(" , mApplyPatchErrorMsg = ").append(mApplyPatchErrorMsg);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * Sets main code 112 only. Like the other apply-side callbacks, it reports nothing until
     * onApplyPatchFail stores the pair.
     */
    public static void onApplyPatchInfoCorrupted() {
        mApplyPatchMainErrorCode = KEY_APPLIED_PATCH_INFO_CORRUPTED;
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onApplyPatchInfoCorrupted");
        builder.append(" , mApplyPatchMainErrorCode = ").append(mApplyPatchMainErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * @param isStartUp 为 true 时即使已上报过同一补丁也再次上报
     */
    public static void onLoadPatchResult(int loadCode, long duration, boolean isStartUp) {
        // loadCode 0 is the only success value. On success the config comes from the loaded patch
        // info. On failure the config is looked up from stored patch info, and only when the
        // currentVersion field is non-empty. Otherwise configData stays null and the no-patch branch
        // reports.
        PatchConfigData configData = null;
        int returnCode;
        // Stays -1 on failure. It is read from the patch manager on success and is only used in
        // the log line below.
        long loadSuccessCount = -1;
        if (loadCode == 0) {
            returnCode = KEY_LOADED_PATCH_SUCCESS;
            configData = QgamePatchManager.getInstance(HotFixManager.getInstance().application).getLoadedPatchInfo();
            loadSuccessCount = QgamePatchManager.getInstance(HotFixManager.getInstance().application).getPatchLoadSuccessCount();
        } else {
            returnCode = KEY_LOADED_PATCH_FAILURE;
            // On failure, asks Tinker for its load result if one is present, and uses that
            // result's current version as the lookup key.
            TinkerLoadResult patchCommondInfo = Tinker.with(HotFixManager.getInstance().application).getTinkerLoadResultIfPresent();
            if (patchCommondInfo != null && !TextUtils.isEmpty(patchCommondInfo.currentVersion)) {
                configData = QgamePatchManager.getInstance(HotFixManager.getInstance().application).getPatchConfigFromSp(patchCommondInfo.currentVersion);
            }
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("tinker ready to report loadResult code =").append(returnCode);
        builder.append(" count = ").append(loadSuccessCount);
        builder.append("patchConfigData =").append(configData);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.i(TAG, builder.toString());
        ApplicationLike tinkerApplicationLike = QgameTinkerManager.getTinkerApplicationLike();
        // lastShareConfig is the int stored in "tinker_share_config" under the current patch
        // version, or 0 when absent. It is passed as the last argument to each reportCompoundState
        // call in this method.
        SharedPreferences sharedPreferences = HotFixManager.getInstance().getSharedPreferences(tinkerApplicationLike.getApplication(), "tinker_share_config", Context.MODE_MULTI_PROCESS);
        int lastShareConfig = sharedPreferences.getInt(TinkerApplicationHelper.getCurrentVersion(tinkerApplicationLike), 0);
        if (configData != null) {
            SharedPreferences reportSp = HotFixManager.getInstance().getSharedPreferences(QgameTinkerManager.getTinkerApplicationLike().getApplication(), "hotfix_need_report_compound", Context.MODE_PRIVATE);
            // Deduplicates by a key built from the app version code followed directly by the patch
            // id. For example, version code 120 and patchId 35 give "12035".
            String lastReportPatch = reportSp.getString("last_report_patch", "");
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(String.valueOf(HotFixManager.getInstance().getAppInfo().getVersionCode())).append(configData.patchId);
            StringOptimizer.recycleStringBuilder(sb);
            String currentPatch = sb.toString();
            boolean firstRunPerProcess;
            // The stored key lives in SharedPreferences, so the flag compares against the last run
            // that saved it, not just this process. The default "" never equals a non-empty key,
            // so the first report always goes through.
            if (lastReportPatch.equals(currentPatch)) {
                firstRunPerProcess = false;
            } else {
                firstRunPerProcess = true;
            }
            StringBuilder processSb = StringOptimizer.obtainStringBuilder();
            processSb.append("process :").append(HotFixManager.mProcessName).append(" do report");
            StringOptimizer.recycleStringBuilder(processSb);
            TinkerLog.i(TAG, processSb.toString());

            // Runs on every call from the main process, independent of the deduplication below. It
            // sends main key 500 and code 501 or 502.
            if (GameProcessUtils.isMainProcess(HotFixManager.getInstance().application)) {
                QgamePatchManager.getInstance(HotFixManager.getInstance().application).reportPatchStatus(configData.patchId, KEY_LOADED_PATCH_RESULT, returnCode, HotFixManager.mProcessName);
            }
            // A success is compound-reported once per version-and-patch key unless isStartUp is
            // true. The key is saved only on this path.
            if (returnCode == KEY_LOADED_PATCH_SUCCESS) {
                if (firstRunPerProcess || isStartUp) {
                    TinkerLog.i(TAG, "hotfix report");
                    TDWReportUtils.reportCompoundState(String.valueOf(loadCode), String.valueOf(configData.patchId), "", lastShareConfig);
                    reportSp.edit().putString("last_report_patch", currentPatch).apply();
                } else {
                    TinkerLog.i(TAG, "hotfix has report,need not again");
                }
            } else {
                // Failures skip the deduplication and never update the stored key, so each failing
                // load is reported.
                TDWReportUtils.reportCompoundState(String.valueOf(loadCode), String.valueOf(configData.patchId), "", lastShareConfig);
            }
        } else {
            StringBuilder builder2 = StringOptimizer.obtainStringBuilder();
            builder2.append("process :").append(HotFixManager.mProcessName);
            builder2.append(" onLoadPatchResult patchConfigData is null , not have patch");
            StringOptimizer.recycleStringBuilder(builder2);
            TinkerLog.i(TAG, builder2.toString());
            // With no config, the report carries an empty patch id and the text "not have patch".
            TDWReportUtils.reportCompoundState(String.valueOf(loadCode), "", "not have patch", lastShareConfig);
        }

        StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
        sb2.append("process :").append(HotFixManager.mProcessName);
        sb2.append(" onLoadPatchResult");
        sb2.append(" ,  loadCode = ").append(loadCode);
        sb2.append(" , onLoaded patchConfigData = ").append(configData);
        sb2.append("mLoadPatchMainErrorCode = ").append(mLoadPatchMainErrorCode);
        sb2.append(" , mLoadPatchSubErrorCode = ").append(mLoadPatchSubErrorCode);
        StringOptimizer.recycleStringBuilder(sb2);
        TinkerLog.i(TAG, sb2.toString());

        // Clears the load-side codes after logging, so the next load's failure callbacks start
        // from -1.
        mLoadPatchMainErrorCode = -1;
        mLoadPatchSubErrorCode = -1;
    }

    /**
     * Maps check results -1 to -9 onto 351 to 359, using the same order as
     * onApplyPackageCheckFail. For example, -8 gives 358. Unknown values leave the sub code
     * unchanged.
     */
    public static void onLoadPackageCheckFail(File file, int errorCode) {
        mLoadPatchMainErrorCode = KEY_LOADED_PACKAGE_CHECK_FAILURE;
        switch (errorCode) {
            case -1:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_SIGNATURE;
                break;
            case -3:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_DEX_META;
                break;
            case -4:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_LIB_META;
                break;
            case -5:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_APK_TINKER_ID_NOT_FOUND;
                break;
            case -6:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_PATCH_TINKER_ID_NOT_FOUND;
                break;
            case -7:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_TINKER_ID_NOT_EQUAL;
                break;
            case -2:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_PACKAGE_META_NOT_FOUND;
                break;
            case -8:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_RES_META;
                break;
            case -9:
                mLoadPatchSubErrorCode = KEY_LOADED_PACKAGE_CHECK_TINKERFLAG_NOT_SUPPORT;
                break;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onLoadPackageCheckFail");
        builder.append(" , mLoadPatchMainErrorCode = ").append(mLoadPatchMainErrorCode);
        builder.append(" , mLoadPatchSubErrorCode = ").append(mLoadPatchSubErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * Sets main code 400 only. The sub code keeps its previous value until onLoadPatchResult
     * resets it.
     */
    public static void onLoadInfoCorrupted() {
        mLoadPatchMainErrorCode = KEY_LOADED_INFO_CORRUPTED;
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onLoadInfoCorrupted");
        builder.append(" , mLoadPatchMainErrorCode = ").append(mLoadPatchMainErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * Maps file types 1 to 6 onto the 320 range. For example, type 4 gives 325. Other types leave
     * the sub code unchanged.
     */
    public static void onLoadFileNotFound(int errorCode) {
        mLoadPatchMainErrorCode = KEY_LOADED_MISSING_FILE;
        switch (errorCode) {
            case 1:
                mLoadPatchSubErrorCode = KEY_LOADED_MISSING_PATCH_FILE;
                break;
            case 2:
                mLoadPatchSubErrorCode = KEY_LOADED_MISSING_PATCH_INFO;
                break;
            case 3:
                mLoadPatchSubErrorCode = KEY_LOADED_MISSING_DEX;
                break;
            case 4:
                mLoadPatchSubErrorCode = KEY_LOADED_MISSING_DEX_OPT;
                break;
            case 5:
                mLoadPatchSubErrorCode = KEY_LOADED_MISSING_LIB;
                break;
            case 6:
                mLoadPatchSubErrorCode = KEY_LOADED_MISSING_RES;
                break;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onLoadFileNotFound");
        builder.append(" , mLoadPatchMainErrorCode = ").append(mLoadPatchMainErrorCode);
        builder.append(" , mLoadPatchSubErrorCode = ").append(mLoadPatchSubErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * Only file types 3, 5 and 6 have sub codes, so any other type leaves the previous sub code in
     * place.
     */
    public static void onLoadFileMisMatch(int errorCode) {
        mLoadPatchMainErrorCode = KEY_LOADED_MISMATCH;
        switch (errorCode) {
            case 3:
                mLoadPatchSubErrorCode = KEY_LOADED_MISMATCH_DEX;
                break;
            case 5:
                mLoadPatchSubErrorCode = KEY_LOADED_MISMATCH_LIB;
                break;
            case 6:
                mLoadPatchSubErrorCode = KEY_LOADED_MISMATCH_RESOURCE;
                break;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onLoadFileMisMatch");
        builder.append(" , mLoadPatchMainErrorCode = ").append(mLoadPatchMainErrorCode);
        builder.append(" , mLoadPatchSubErrorCode = ").append(mLoadPatchSubErrorCode);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * For -2 and -3, the exception message decides between the plain code and the check code. For
     * example, -2 with a message containing "checkDexInstall failed" gives 254, and without it
     * gives 253. Values outside -1 to -4 keep the previous sub code.
     */
    public static void onLoadException(Throwable throwable, int errorCode) {
        mLoadPatchMainErrorCode = KEY_LOADED_SEVERITY_EXCEPTION;
        String message;
        switch (errorCode) {
            case -4:
                mLoadPatchSubErrorCode = KEY_LOADED_UNCAUGHT_EXCEPTION;
                break;
            case -3:
                message = throwable.getMessage();
                if (message != null && message.contains("checkResInstall failed")) {
                    mLoadPatchSubErrorCode = KEY_LOADED_EXCEPTION_RESOURCE_CEHCK;
                    break;
                }
                mLoadPatchSubErrorCode = KEY_LOADED_EXCEPTION_RESOURCE;
                break;
            case -2:
                message = throwable.getMessage();
                if (message != null && message.contains("checkDexInstall failed")) {
                    mLoadPatchSubErrorCode = KEY_LOADED_EXCEPTION_DEX_CHECK;
                    break;
                }
                mLoadPatchSubErrorCode = KEY_LOADED_EXCEPTION_DEX;
                break;
            case -1:
                mLoadPatchSubErrorCode = KEY_LOADED_UNKNOWN_EXCEPTION;
                break;
        }
        // The cause string is computed for every errorCode and is used only in the log line below.
        mLoadPatchErrorMsg = QgameHotFixUtils.getExceptionCauseString(throwable);
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("process :").append(HotFixManager.mProcessName);
        builder.append(" onLoadException");
        builder.append(" , mLoadPatchMainErrorCode = ").append(mLoadPatchMainErrorCode);
        builder.append(" , mLoadPatchSubErrorCode = ").append(mLoadPatchSubErrorCode);
        builder.append("mLoadPatchErrorMsg = ").append(mLoadPatchErrorMsg);
        StringOptimizer.recycleStringBuilder(builder);
        TinkerLog.e(TAG, builder.toString());
    }

    /**
     * An empty md5 only logs. Otherwise the config is looked up by md5, and the crash count goes
     * both to TDW and as ext1 under key 1.
     */
    public static void onFastCrashProtect(String md5, int fastCrashCount) {
        if (TextUtils.isEmpty(md5)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onFastCrashProtect commonMd5 error , is ").append(md5);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.e(TAG, builder.toString());
        } else {
            PatchConfigData configData = QgamePatchManager.getInstance(HotFixManager.getInstance().application).getPatchConfigFromSp(md5);
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onFastCrashProtect patchConfigData = ").append(configData);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
            if (configData != null) {
                TDWReportUtils.reportCrashLimit(String.valueOf(fastCrashCount), String.valueOf(configData.patchId));
                onReport(getPatchReportProperties(configData, KEY_FAST_CRASH_LIMIT, fastCrashCount));
            } else {
                StringBuilder builder2 = StringOptimizer.obtainStringBuilder();
                builder2.append("process :").append(HotFixManager.mProcessName);
                builder2.append(" onFastCrashProtect not have PatchConfigData");
                StringOptimizer.recycleStringBuilder(builder2);
                TinkerLog.e(TAG, builder2.toString());
            }
        }
    }

    /**
     * The empty-md5 branch only adds a log line, and the lookup below runs either way. When no
     * config is found, nothing is reported or logged.
     */
    public static void onXposedCrash(String md5) {
        if (TextUtils.isEmpty(md5)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onXposedCrash commonMd5 error , is ").append(md5);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.e(TAG, builder.toString());
        }
        PatchConfigData configData = QgamePatchManager.getInstance(HotFixManager.getInstance().application).getPatchConfigFromSp(md5);
        if (configData != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onXposedCrash patchConfigData = ").append(configData);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
            // The TDW report carries only the patch id. The VM-specific key goes only into the
            // Properties record.
            TDWReportUtils.reportXposeLimit(String.valueOf(configData.patchId));

            int key;
            // The ART key (4) is used when ShareTinkerInternals.isVmArt() returns true, otherwise
            // the Dalvik key (3). It travels as ext1 under main key 2.
            if (ShareTinkerInternals.isVmArt()) {
                key = KEY_CRASH_CAUSE_XPOSED_ART;
            } else {
                key = KEY_CRASH_CAUSE_XPOSED_DALVIK;
            }
            onReport(getPatchReportProperties(configData, KEY_CRASH_CAUSE_XPOSED, key));
        }
    }

    /**
     * An empty path only logs. Otherwise the config is resolved from the patch file, as in
     * onTryApply.
     */
    public static void onReportRetryPatch(String currentPatchPath) {
        if (TextUtils.isEmpty(currentPatchPath)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onReportRetryPatch patchPath is ").append(currentPatchPath);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.e(TAG, builder.toString());
        } else {
            QgamePatchManager patchManager = QgamePatchManager.getInstance(HotFixManager.getInstance().application);
            PatchConfigData patchConfigData = patchManager.getPatchConfigDataFromPath(new File(currentPatchPath));
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onReportRetryPatch patchConfigData = ").append(patchConfigData);
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
            if (patchConfigData != null) {
                TDWReportUtils.reportCompoundRetry(String.valueOf(patchConfigData.patchId));
                // No extras are passed, so ext1 to ext8 are all "" under key 11.
                onReport(getPatchReportProperties(patchConfigData, KEY_APPLY_WITH_RETRY));
            } else {
                StringBuilder builder2 = StringOptimizer.obtainStringBuilder();
                builder2.append("process :").append(HotFixManager.mProcessName);
                builder2.append(" onReportRetryPatch patchConfigData is null , not have patch");
                StringOptimizer.recycleStringBuilder(builder2);
                TinkerLog.i(TAG, builder2.toString());
            }
        }
    }

    /**
     * The record carries key=30, ext1=32 and ext2=fileSize, stored as a Long. A null config only
     * writes an info log.
     */
    public static void onDownloadPatchFailure(PatchConfigData patchConfigData, long fileSize) {
        if (patchConfigData != null) {
            onReport(getPatchReportProperties(patchConfigData, KEY_DOWNLOAD_PATCH_RESULT, KEY_DOWNLOAD_PATCH_FAILURE, fileSize));
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onDownloadPatchFailure patchConfigData is null");
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
        }
    }

    /**
     * Mirrors onDownloadPatchFailure with ext1=31. A null config writes an info log rather than an
     * error.
     */
    public static void onDownloadPatchSuccess(PatchConfigData patchConfigData, long fileSize) {
        if (patchConfigData != null) {
            onReport(getPatchReportProperties(patchConfigData, KEY_DOWNLOAD_PATCH_RESULT, KEY_DOWNLOAD_PATCH_SUCCESS, fileSize));
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder();
            builder.append("process :").append(HotFixManager.mProcessName);
            builder.append(" onDownloadPatchSuccess patchConfigData is null");
            StringOptimizer.recycleStringBuilder(builder);
            TinkerLog.i(TAG, builder.toString());
        }
    }
}
