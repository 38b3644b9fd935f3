/*
 * Updates native modules in two steps that share the mModuleInfos cache. getLastestVersion maps a
 * local module name to its remote config address, fetches the module description through
 * TVKModuleInfoRequest, caches it and returns the remote version. downloadModule must come later
 * for the same name: it reads the cached description, downloads the zip with TVKModuleDownload
 * into the extract directory, checks its MD5 against the cached value, unzips it there and deletes
 * the zip.
 */
package com.tencent.qqlive.tvkplayer.moduleupdate;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.moduleupdate.api.ITVKModuleUpdateHelper;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 版本控制管理实现
 */
public class TVKDefaultModuleHelper implements ITVKModuleUpdateHelper {
    private static final String TAG = "TPModuleU[TVKDefaultModuleHelper]";

    /**
     * Local module name to remote config address, which is passed as the url to
     * TVKModuleInfoRequest; the caller's map is kept by reference, not copied.
     */
    private final Map<String, String> mModules;
    /**
     * Filled only by getLastestVersion and read by downloadModule; a later version check for the
     * same name replaces the earlier entry.
     */
    private final Map<String, TVKModuleInfo> mModuleInfos;
    private Context mCtx;
    private static final String LIB_ZIP = "lib.zip";


    /**
     * Default module helper
     *
     * @param ctx     android context
     * @param modules modules map
     */
    public TVKDefaultModuleHelper(@NonNull Context ctx, @NonNull Map<String, String> modules) {
        mModuleInfos = new HashMap<>();
        mCtx = ctx;
        mModules = modules;
    }

    @Override
    public void downloadModule(@NonNull String extractPath, @NonNull String moduleName, int timeout)
            throws Exception {
        TVKLogUtil.i(TAG, "downloadModule, path:" + extractPath
                + ", moduleName:" + moduleName
                + ", timeoutMs:" + timeout);
        if (TextUtils.isEmpty(extractPath) || TextUtils.isEmpty(moduleName)) {
            throw new IllegalArgumentException("moduleName:" + moduleName + ", path:" + extractPath);
        }

        TVKModuleInfo moduleInfo = null;
        // Walking the entries compares keys with equals, so the result matches a plain get on the
        // key.
        for (Map.Entry<String, TVKModuleInfo> e : mModuleInfos.entrySet()) {
            if (e.getKey().equals(moduleName)) {
                moduleInfo = e.getValue();
                break;
            }
        }

        // Reached when getLastestVersion has not yet returned a version for this name.
        if (moduleInfo == null) {
            throw new Exception("not found module.");
        }

        // 创建下载文件
        String zipPath = extractPath + (extractPath.endsWith(File.separator) ? LIB_ZIP : (File.separator + LIB_ZIP));
        File zipFile = new File(zipPath);
        // A failed delete or create is only logged; the FileOutputStream opened by the download
        // truncates or creates the file in either case.
        if (zipFile.exists()) {
            if (!zipFile.delete()) {
                TVKLogUtil.i(TAG, "zip file delete err.");
            }
            if (!zipFile.createNewFile()) {
                TVKLogUtil.i(TAG, "file already exists.");
            }
        }

        // 下载
        TVKLogUtil.i(TAG, "zip file download, url:" + moduleInfo.getUrl() + ", zipPath:" + zipPath);

        // Blocks until the body is written; an IOException propagates and leaves the partly
        // written zip on disk.
        TVKModuleDownload.download(moduleInfo.getUrl(), zipFile, timeout);

        // 校验md5
        TVKLogUtil.i(TAG, "check zip file md5:" + moduleInfo.getMd5());

        // The comparison ignores case, so upper- and lower-case hex digests match; an absent or
        // unreadable file yields an empty digest from getModuleZipMd5.
        if (!getModuleZipMd5(zipPath).equalsIgnoreCase(moduleInfo.getMd5())) {
            throw new Exception("verify md5 error.");
        }

        // 解压
        TVKLogUtil.i(TAG, "unzip path:" + extractPath);

        // 解压后删除zip文件
        TVKUtils.unzip(zipPath, extractPath);

        TVKLogUtil.i(TAG, "unzip finish.");

        // The zip is removed only after unzip returns normally; a failed delete is not reported.
        if (new File(zipPath).delete()) {
            TVKLogUtil.i(TAG, "zipPath delete.");
        }
    }

    @Override
    public String getLastestVersion(@NonNull String moduleName, @NonNull String currentVersion
            , @NonNull String cpuarch) throws Exception {
        // All three arguments must be non-empty, otherwise an IllegalArgumentException names them.
        if ((TextUtils.isEmpty(moduleName))
                || TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(cpuarch)) {
            throw new IllegalArgumentException("moduleName:" + moduleName + ", curModuleVer:" + currentVersion
                    + ", cpuArch:" + cpuarch);
        }

        String remoteModuleName = null;
        for (Map.Entry<String, String> e : mModules.entrySet()) {
            if (e.getKey().equals(moduleName)) {
                remoteModuleName = e.getValue();
                break;
            }
        }

        // Covers both an unknown module name and a name mapped to an empty value.
        if (TextUtils.isEmpty(remoteModuleName)) {
            throw new Exception("not found module.");
        }

        TVKModuleInfo moduleInfo =
                new TVKModuleInfoRequest(mCtx)
                        .getModuleInfo(remoteModuleName, moduleName, currentVersion, cpuarch);

        // A null description (for example when the response JSON cannot be parsed) returns null
        // and leaves the cache unchanged.
        if (moduleInfo == null) {
            TVKLogUtil.w(TAG, "remote module no config.");
            return null;
        }
        mModuleInfos.put(moduleName, moduleInfo);
        return moduleInfo.getModuleVersion();
    }

    /**
     * Returns an empty string instead of throwing when the path is missing, is a directory or
     * hashing fails.
     */
    private static String getModuleZipMd5(String filePath) {
        String ret = "";
        try {
            final File lib = new File(filePath);
            if (!lib.exists() || lib.isDirectory()) {
                ret = "";
            } else {
                ret = TVKUtils.getFileMD5String(lib);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }
}
