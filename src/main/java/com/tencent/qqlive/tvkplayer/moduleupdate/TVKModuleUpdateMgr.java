/*
 * Keeps one downloadable native module current using a storage directory and a temporary staging
 * directory, each of which can hold a serialized lib.config describing the module. init first
 * promotes any staged download into storage, wipes the staging directory, and reads the stored
 * config into the value that getModuleInfo returns. A background task then asks the helper for the
 * latest version. If that version is newer, the task downloads it into staging and writes a
 * staging config. The download is promoted and reported to the listener at once only when no
 * module was stored yet; otherwise it waits for the next init.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.ITVKModuleUpdateHelper;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class TVKModuleUpdateMgr {
    private static final String TAG = "TPModuleU[TVKModuleUpdateMgr]";

    /**
     * Passed as the timeout argument of every downloadModule call.
     */
    private static final int MODULE_DOWNLOAD_TIMEOUT_MS = 30000;

    /**
     * Config file name used in both the storage and staging directories; its presence in staging
     * marks a finished download.
     */
    private static final String LIB_CONFIG = "lib.config";

    private final String mModuleName;
    private final String mModuleStoragePath;
    private final String mTempModuleStoragePath;

    private final ModuleInfoUpdateListener mUpdateLis;

    private final ITVKModuleUpdateHelper mUpdateHelper;

    /**
     * Set only in init from the stored config. The background task never updates it, so after a
     * first-time download it stays null until the next init, and the listener gets the new info
     * instead.
     */
    private TVKModuleInfo mModuleInfo = null;

    /**
     * Invoked from the executor thread, not the caller of init.
     */
    interface ModuleInfoUpdateListener {
        void updateModuleInfo(String moduleName, TVKModuleInfo moduleInfo);
    }

    public TVKModuleUpdateMgr(
            @NonNull ModuleInfoUpdateListener updateLis,
            @NonNull String moduleStoragePath,
            @NonNull String tempModuleStoragePath,
            @NonNull String moduleName,
            ITVKModuleUpdateHelper updateHelper) throws IllegalArgumentException, IOException {
        // Only the two directory paths are checked for emptiness.
        if (TextUtils.isEmpty(moduleStoragePath) || TextUtils.isEmpty(tempModuleStoragePath)) {
            throw new IllegalArgumentException("TVKModuleMgr, invalid directory.");
        }
        mUpdateLis = updateLis;
        mModuleStoragePath = moduleStoragePath;
        mTempModuleStoragePath = tempModuleStoragePath;
        mModuleName = moduleName;
        mUpdateHelper = updateHelper;
        // Both directories are prepared here, so a failure surfaces as an IOException from the
        // constructor rather than later in init.
        createDir(moduleStoragePath);
        createDir(tempModuleStoragePath);
    }

    /**
     * Returns null for a missing file, a directory, or any read or deserialization failure, and
     * callers treat null as "no module recorded".
     */
    private static TVKModuleInfo readConfig(String fileName) {
        ObjectInputStream iis = null;
        try {
            File file = new File(fileName);
            if (file.exists() && !file.isDirectory()) {
                FileInputStream inStream = new FileInputStream(file);
                try {
                    iis = new ObjectInputStream(inStream);
                } catch (IOException e) {
                    inStream.close();
                    throw e;
                }
                TVKModuleInfo moduleInfo = (TVKModuleInfo) iis.readObject();
                return moduleInfo;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (null != iis) {
                try {
                    iis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Overwrites any existing config, and write failures propagate to the caller.
     */
    private static void writeConfig(String fileName, TVKModuleInfo moduleInfo) throws IOException {
        ObjectOutputStream oos = null;
        File file = new File(fileName);
        if (!file.exists()) {
            if (!file.createNewFile()) {
                throw new IOException("create file failed, filename" + fileName);
            }
        }

        try {
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                oos = new ObjectOutputStream(outStream);
            } catch (IOException e) {
                outStream.close();
                throw e;
            }
            oos.writeObject(moduleInfo);
        } finally {
            if (null != oos) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private String getRemoteModuleInfo(String curVersion, String moduleName,
                                       String cpuArch) throws Exception {
        // An empty current version is sent to the helper as the baseline V0.0.0.0.
        if (TextUtils.isEmpty(curVersion)) {
            curVersion = "V0.0.0.0";
        }
        String ret = mUpdateHelper.getLastestVersion(moduleName, curVersion, cpuArch);
        return ret;
    }

    private void checkTempDir() {
        String fileName = mTempModuleStoragePath + File.separator + LIB_CONFIG;
        String fileDir = mTempModuleStoragePath + File.separator + mModuleName;
        TVKLogUtil.i(TAG, "checkTempDir, confFileName:" + fileName
                + ", tempModuleDir:" + fileDir);
        final TVKModuleInfo curInfo = readConfig(fileName);
        if (null != curInfo) {
            TVKLogUtil.i(TAG, "checkTempDir, curInfo:" + curInfo.toString());
            File moduleDir = new File(fileDir);
            if (moduleDir.exists() && moduleDir.isDirectory()) {
                TVKUtils.clearDir(new File(mModuleStoragePath));
                TVKLogUtil.i(TAG, "checkTempDir, cleanup path:" + mModuleStoragePath);
                String path = mModuleStoragePath + File.separator + curInfo.getModuleVersion()
                        + File.separator + curInfo.getArch();
                File pathDir = new File(path);
                if (!pathDir.exists() && !pathDir.mkdirs()) {
                    TVKLogUtil.w(TAG, "archDir create err.");
                }
                if (TVKUtils.moveFile(moduleDir, pathDir, ".so")) {
                    TVKLogUtil.i(TAG, "checkTempDir, move so success.");
                    File pathFile = new File(fileName);
                    path = mModuleStoragePath + File.separator
                            + LIB_CONFIG;
                    // A failed rename is only logged, and the success line below is logged either
                    // way.
                    if (!pathFile.renameTo(new File(path))) {
                        TVKLogUtil.i(TAG, "checkTempDir, rename!");
                    }
                    TVKLogUtil.i(TAG, "checkTempDir, rename config file success.");
                }
            }
        }
    }

    /**
     * Runs after checkTempDir whether or not promotion succeeded, so staged content never survives
     * an init.
     */
    private void cleanUpTempDir() {
        TVKUtils.clearDir(new File(mTempModuleStoragePath));
    }

    private TVKModuleInfo checkModuleDir() {
        String fileName = mModuleStoragePath + File.separator + LIB_CONFIG;
        return readConfig(fileName);
    }

    private static void createDir(String dirPath) throws IOException {
        File file = new File(dirPath);
        boolean success = true;
        // A plain file at the path is deleted; an existing directory is left as it is.
        if (file.isFile()) {
            success = file.delete();
        } else if (!file.exists()) {
            success = file.mkdirs();
        }
        if (!success) {
            throw new IOException("create library cache directory failed.");
        }
    }

    private static boolean checkUpdate(String curVersion, String version) {
        boolean result = false;
        if (!TextUtils.isEmpty(version)) {
            if (TextUtils.isEmpty(curVersion)) {
                return true;
            } else {
                try {
                    int ret = TVKUtils.versionCompare(curVersion, version);
                    if (ret < 0) {
                        result = true;
                    } else if (ret > 0) {
                        TVKLogUtil.i(TAG, "checkUpdate, ret > 0.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void copyModuleAndCleanUp() {
        checkTempDir();
        cleanUpTempDir();
    }

    public void init(final String cpuArch) {
        copyModuleAndCleanUp();
        // Must follow copyModuleAndCleanUp so that a download staged by an earlier run is the one
        // read here.
        final TVKModuleInfo curInfo = checkModuleDir();
        mModuleInfo = curInfo;
        String curVer = "V0.0.0.0";
        if (curInfo != null) {
            try {
                // 如果SDK版本变化，则保留默认版本以重新下载模块
                int ret = TVKUtils.versionCompare(TVKVersion.getPlayerVersion(), curInfo.getSdkVersion());
                // The stored module version is kept only when it was recorded under the same
                // player SDK version. Otherwise the helper is asked from the baseline, as if
                // nothing were installed.
                if (ret == 0) {
                    curVer = curInfo.getModuleVersion();
                }
            } catch (Exception e) {
                TVKLogUtil.e(TAG, e);
            }
        }
        final String currentVersion = curVer;
        // The network check and download run off the caller's thread, so init returns before any
        // update finishes.
        TVKThreadUtil.getScheduledExecutorServiceInstance().execute(new Runnable() {
            @Override
            public void run() {
                // If the query throws, this baseline is what gets compared against the current
                // version.
                String version = "V0.0.0.0";
                try {
                    version = getRemoteModuleInfo(currentVersion, mModuleName, cpuArch);
                } catch (Exception e) {
                    TVKLogUtil.e(TAG, e);
                }
                TVKLogUtil.i(TAG, "current version:" + currentVersion
                        + ", lastest version:" + version
                        + "， moduleName:" + mModuleName
                        + ", cpu arch:" + cpuArch);
                if (checkUpdate(currentVersion, version)) {
                    try {
                        // Same directory that checkTempDir later looks for under the staging path.
                        final String tempModuleDir = mTempModuleStoragePath + File.separator + mModuleName;
                        File moduleDir = new File(tempModuleDir);
                        if (!moduleDir.exists() && !moduleDir.mkdirs()) {
                            TVKLogUtil.i(TAG, "mkdir failed!.");
                        }
                        mUpdateHelper.downloadModule(tempModuleDir,
                                mModuleName,
                                MODULE_DOWNLOAD_TIMEOUT_MS);
                        final TVKModuleInfo configInfo = new TVKModuleInfo();
                        configInfo.setArch(cpuArch);
                        configInfo.setModuleName(mModuleName);
                        configInfo.setModuleVersion(version);
                        configInfo.setSdkVersion(TVKVersion.getPlayerVersion());
                        TVKLogUtil.i(TAG, configInfo.toString());
                        // The config is written only after downloadModule returns, so an
                        // interrupted download leaves no staging config and the next init simply
                        // discards it.
                        writeConfig(mTempModuleStoragePath + File.separator
                                + LIB_CONFIG, configInfo);
                        // With a module already stored, the staged copy is left for the next init
                        // to promote, and the listener is not called.
                        if (null == curInfo) {
                            TVKLogUtil.i(TAG, "init, copyModuleAndCleanUp.");
                            copyModuleAndCleanUp();
                            if (null != mUpdateLis) {
                                mUpdateLis.updateModuleInfo(mModuleName, configInfo);
                            }
                        }
                    } catch (Throwable e) {
                        TVKLogUtil.e(TAG, e);
                    }
                }
            }
        });
    }

    /**
     * Reflects the config read at init time, not a download finished in the background.
     */
    public TVKModuleInfo getModuleInfo() {
        return mModuleInfo;
    }
}
