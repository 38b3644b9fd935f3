/*
 * Finds the native libraries of player plugin modules, either in a fixed external directory or in
 * per-version folders under the app cache that a helper-driven update step fills. One constructor
 * takes a helper, falling back to TVKDefaultModuleHelper built over the registration map, and
 * derives the cache paths. The other takes an external lib path and leaves the helper and cache
 * paths null. Callers register module names with download URLs and then call init, which under
 * mLock clears stale cache folders and, in helper mode, runs one TVKModuleUpdateMgr per registered
 * module and records its TVKModuleInfo. getModuleVersion and getModulePath throw
 * IllegalStateException until init has run.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.moduleupdate.api.ITVKModuleUpdateHelper;
import com.tencent.qqlive.tvkplayer.moduleupdate.api.ITVKModuleUpdater;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TVKModuleUpdaterImpl implements ITVKModuleUpdater {
    private static final String TAG = "TPModuleU[TVKModuleUpdaterImpl]";
    private static final int UNINIT = 0;
    private static final int INITED = 1;
    private Context mCtx;
    /**
     * Module name to download URL, filled by registerUpdateService; when no helper is given this
     * map is also passed to TVKDefaultModuleHelper.
     */
    private Map<String, String> mRegisterModules =
            new ConcurrentHashMap<>();
    /**
     * Written by init and by the update listener, both under mLock; a module whose preparation
     * failed still gets an empty TVKModuleInfo, so it has an entry here.
     */
    private Map<String, TVKModuleInfo> mModuleInfos =
            new ConcurrentHashMap<>();
    /**
     * Moves from UNINIT to INITED in init and never back, so the cache cleanup and module
     * preparation run at most once per instance.
     */
    private int mInitState = UNINIT;
    private final Object mLock = new Object();
    private final String mCpuArch;
    /**
     * Starts as <cache>/TencentVideoSdk; init appends the player version, after which it is the
     * parent of each module's folder. Null in external-lib mode.
     */
    private String mModulesStorgePath;
    private String mTempModulesStorgePath;
    private final ITVKModuleUpdateHelper mHelper;
    /**
     * Non-null only from the libPath constructor; when non-empty, getModulePath searches here and
     * init skips module preparation.
     */
    private final String mExternalLibPath;

    /**
     * @param ctx context
     * @param helper 模块更新辅助类，为null时使用默认实现
     * @throws Exception 有异常抛出则表示初始化失败
     */
    public TVKModuleUpdaterImpl(Context ctx, ITVKModuleUpdateHelper helper) throws Exception {
        // 参数校验
        if (ctx == null) {
            throw new IllegalArgumentException("context is null.");
        }
        // Helper mode: with no external path, init prepares modules and getModulePath searches the
        // cache folders.
        mExternalLibPath = null;

        // Holding the application context rather than the caller's context avoids retaining an
        // activity through this object.
        mCtx = ctx.getApplicationContext();
        mCpuArch = getCpuArch();
        TVKLogUtil.i(TAG, new StringBuilder().append("cpu arch:")
                .append(mCpuArch).toString());
        mModulesStorgePath = new StringBuilder().append(mCtx.getCacheDir())
                .append(File.separator)
                .append("TencentVideoSdk")
                .toString();
        mTempModulesStorgePath = new StringBuilder().append(mCtx.getCacheDir())
                .append(File.separator)
                .append("TencentVideoSdkTemp")
                .toString();

        if (helper == null) {
            mHelper = new TVKDefaultModuleHelper(mCtx,
                    mRegisterModules);
        } else {
            mHelper = helper;
        }
    }

    public TVKModuleUpdaterImpl(Context ctx, @NonNull String libPath) throws Exception {
        // 参数校验
        if (ctx == null) {
            throw new IllegalArgumentException("context is null.");
        }
        mExternalLibPath = TVKUtils.pathRemoveTailSeparator(libPath);
        // No helper is needed here because init returns before any TVKModuleUpdateMgr would be
        // created.
        mHelper = null;

        mCtx = ctx.getApplicationContext();
        mCpuArch = getCpuArch();
        TVKLogUtil.i(TAG, new StringBuilder().append("cpu arch:")
                .append(mCpuArch).toString());
        // 这两个字段不再需要使用
        mModulesStorgePath = null;
        mTempModulesStorgePath = null;
    }

    /**
     * Maps the integer from getCpuArchitectureCompat to the ABI folder name used when searching
     * for libraries, e.g. 7 gives arm64-v8a, 6 gives armeabi-v7a and 3, 4 or 5 give armeabi.
     */
    private static @NonNull String getCpuArch() {
        int cpu_arch = TVKVcSystemInfo.getCpuArchitectureCompat();
        TVKLogUtil.i(TAG, new StringBuilder().append("getCpuArch, cpu arch:")
                .append(cpu_arch).toString());
        String arch;
        switch (cpu_arch) {
            case 7:
                arch = "arm64-v8a";
                break;
            case 6:
                arch = "armeabi-v7a";
                break;
            case 1:
                arch = "x86";
                break;
            case 2:
                arch = "mips";
                break;
            case 3: // break 穿透
            case 4: // break 穿透
            case 5: // break 穿透
                arch = "armeabi";
                break;
            // Values above 7 map to arm64-v8a; any other unlisted value, such as 0 or a negative,
            // maps to armeabi-v7a.
            default:
                if (cpu_arch > 7) {
                    arch = "arm64-v8a";
                } else {
                    arch = "armeabi-v7a";
                }
                break;
        }
        TVKLogUtil.i(TAG, new StringBuilder().append("cpu arch:")
                .append(arch).toString());
        return arch;
    }

    @Override
    public void registerUpdateService(@NonNull String moduleName, @NonNull String moduleDownloadUrl) throws IllegalArgumentException {
        // Both the name and the URL must be non-empty; a repeated name overwrites the earlier URL.
        // Only modules registered before init are prepared, since init reads the map once and
        // later calls skip preparation.
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(moduleDownloadUrl)) {
            throw new IllegalArgumentException(new StringBuilder().append("moduleName:")
            .append(moduleName)
            .append(", moduleUrl:")
            .append(moduleDownloadUrl)
            .toString());
        }
        mRegisterModules.put(moduleName, moduleDownloadUrl);
    }

    /**
     * Clears the whole cache root when the folder for the current player version is missing. For
     * example, after a version change only TencentVideoSdk/<old> exists, so everything under
     * TencentVideoSdk is deleted; if TencentVideoSdk/<current> exists nothing is touched. Must run
     * before init appends the version to mModulesStorgePath.
     */
    private void cleanUpLastSdkStorgeDir(String currentPlayerVersion) {
        String currentSdkModuleDir = new StringBuilder().append(mModulesStorgePath)
                .append(File.separator)
                .append(currentPlayerVersion).toString();
        if (!new File(currentSdkModuleDir).exists()) {
            // 说明存在过期文件,需要删除
            // 清理对应的目录
            TVKUtils.clearDir(new File(mModulesStorgePath));
        }
    }

    /**
     * Applies the same rule as cleanUpLastSdkStorgeDir to the temporary unpack root.
     */
    private void cleanUpLastSdkTempDir(String currentPlayerVersion) {
        String currentSdkTempDir = new StringBuilder().append(mTempModulesStorgePath)
                .append(File.separator)
                .append(currentPlayerVersion).toString();
        if (!new File(currentSdkTempDir).exists()) {
            // 说明存在过期文件,需要删除
            // 清理对应的目录
            TVKUtils.clearDir(new File(mTempModulesStorgePath));
        }

    }

    @Override
    public void init() {
        TVKLogUtil.i(TAG, "TVKModuleUpdaterImpl init.");
        // init holds mLock throughout, so getModuleVersion and getModulePath called from other
        // threads wait until preparation has finished.
        synchronized (mLock) {
            // 清除本地老播放器sdk模块遗留的文件夹
            String currentPlayerVersion = TVKVersion.getPlayerVersion();
            // 清理moduleStorage目录
            if (mInitState == UNINIT && !TextUtils.isEmpty(mModulesStorgePath)) {
                // Runs only before the first init; in external-lib mode the path is null, so the
                // empty check skips cleanup.
                cleanUpLastSdkStorgeDir(currentPlayerVersion);
            }
            // 清理tempModuleStorage目录
            if (mInitState == UNINIT && !TextUtils.isEmpty(mTempModulesStorgePath)) {
                cleanUpLastSdkTempDir(currentPlayerVersion);
            }

            // 在有外部native lib的情况下不需要做解压和校验工作
            if (!TextUtils.isEmpty(mExternalLibPath)) {
                // External mode is marked initialized on every call, and the cache paths stay
                // null.
                mInitState = INITED;
                return;
            }

            // This guard makes the version suffix below get appended once; a second pass would
            // append it again and point at a nonexistent folder.
            if (mInitState == UNINIT) {
                mInitState = INITED;
                // 更新各个module的本地目录
                mModulesStorgePath = new StringBuilder().append(mModulesStorgePath)
                        .append(File.separator)
                        .append(currentPlayerVersion)
                        .toString(); // 当前版本播放器so文件的存放目录
                mTempModulesStorgePath = new StringBuilder().append(mTempModulesStorgePath)
                        .append(File.separator)
                        .append(currentPlayerVersion)
                        .toString(); // 当前版本播放器so文件的临时解压目录

                // 对注册的插件进行解压和版本检测
                Set<Map.Entry<String, String>> entries = mRegisterModules.entrySet();
                // Each module gets its own folder, e.g.
                // <cache>/TencentVideoSdk/<version>/<moduleName>, with a matching folder under
                // TencentVideoSdkTemp.
                for (Map.Entry<String, String> entry : entries) {
                    String moduleName = entry.getKey();
                    String singleCurrentSdkStorgePath = new StringBuilder().append(mModulesStorgePath)
                            .append(File.separator)
                            .append(moduleName).toString();
                    String singleCurrentSdkTempDir =
                            new StringBuilder().append(mTempModulesStorgePath)
                            .append(File.separator)
                            .append(moduleName).toString();
                    TVKModuleInfo moduleInfo = null;
                    try {
                        // The listener can later replace this module's info; it takes mLock, so a
                        // call from another thread waits until init releases the lock, while a
                        // call on this thread re-enters it.
                        TVKModuleUpdateMgr mgr =
                                new TVKModuleUpdateMgr(new TVKModuleUpdateMgr.ModuleInfoUpdateListener() {
                                    @Override
                                    public void updateModuleInfo(String moduleName, TVKModuleInfo moduleListener) {
                                        synchronized (mLock) {
                                            mModuleInfos.put(moduleName, moduleListener);
                                        }
                                    }
                                }, singleCurrentSdkStorgePath, singleCurrentSdkTempDir,
                                        moduleName, mHelper);
                        // Any Throwable from creating or initializing the manager is printed and
                        // swallowed, so one failing module does not stop the others.
                        mgr.init(mCpuArch);
                        moduleInfo = mgr.getModuleInfo();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    TVKLogUtil.i(TAG, new StringBuilder().append("init:")
                            .append(moduleName)
                            .append(moduleInfo != null ? moduleInfo.toString() : "module info is null.")
                            .toString());
                    mModuleInfos.put(moduleName, moduleInfo != null ? moduleInfo : new TVKModuleInfo());
                }
            }
        }
    }

    @Override
    public String getModuleVersion(String moduleName) throws FileNotFoundException, IllegalStateException {

        synchronized (mLock) {
            // Checked under the lock, so a call that races with init sees either the finished
            // state or this exception.
            if (mInitState == UNINIT) {
                throw new IllegalStateException("not init.");
            }
            TVKModuleInfo ret = mModuleInfos.get(moduleName);
            // A module that was never registered and one whose recorded info has an empty version
            // both raise FileNotFoundException carrying the module name.
            if (ret == null || TextUtils.isEmpty(ret.getModuleVersion())) {
                throw new FileNotFoundException(moduleName);
            }
            TVKLogUtil.i(TAG, new StringBuilder().append("getModuleVersion, moduleName:")
                    .append(moduleName)
                    .append(",module info:")
                    .append(ret.toString())
                    .toString());
            return ret.getModuleVersion();
        }
    }

    @Override
    public String getModulePath(String moduleName, String baseModuleName) throws FileNotFoundException, IllegalStateException {
        synchronized (mLock) {
            if (mInitState == UNINIT) {
                throw new IllegalStateException("not init.");
            }

            // For example, baseModuleName "foo" gives "libfoo.so", which is looked up for mCpuArch
            // under <storage>/<moduleName>, or under the external lib path when one is set.
            String baseModuleLibName = new StringBuilder()
                    .append("lib")
                    .append(baseModuleName)
                    .append(".so")
                    .toString();
            // A non-empty external path replaces the per-module cache folder as the search root;
            // moduleName is then not used in the search.
            String searchDir = !TextUtils.isEmpty(mExternalLibPath) ? mExternalLibPath
                    : new StringBuilder().append(mModulesStorgePath)
                    .append(File.separator)
                    .append(moduleName).toString();
            String ret =
                    TVKUtils.findPathWithName(baseModuleLibName, mCpuArch, new File(searchDir));

            // An empty or null result is only logged as a warning and is still returned, so
            // callers must check it.
            if (TextUtils.isEmpty(ret)) {
                TVKLogUtil.w(TAG, new StringBuilder().append("getModulePath, moduleName:").append(moduleName)
                        .append(", libName:")
                        .append(baseModuleName)
                        .append(", libPath:")
                        .append(ret)
                        .toString());
            } else {
                TVKLogUtil.i(TAG, new StringBuilder().append("getModulePath, moduleName:").append(moduleName)
                        .append(", libName:")
                        .append(baseModuleName)
                .append(", libPath:")
                        .append(ret)
                        .toString());
            }
            return ret;
        }
    }
}
