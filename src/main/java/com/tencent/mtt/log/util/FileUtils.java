/*
 * File helpers for the log SDK: directory creation, native library path lookup by API level,
 * recursive delete, moving files by rename, and external storage checks with fallback paths.
 * Failures are mostly printed or ignored rather than returned, so callers check the file system
 * themselves.
 */
package com.tencent.mtt.log.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 文件操作工具类
 */
public class FileUtils {

    /**
     * 判断是否存在该目录，如果不存在，则生成
     *
     * @param baseDir  父目录
     * @param dirToGet 父目录下准备生成的子目录名称
     * @result null dirToGet 或者 baseDir 为空
     * @result existed dirToGet 和 baseDir 指向的子目录已经存在
     */
    public static File getOrCreateDir(final File baseDir, final String dirToGet) {
        File result = null;

        // Returns null for a null base or for a null or empty name; otherwise the File is returned
        // even if mkdirs fails, so its existence is not guaranteed.
        if (baseDir != null && dirToGet != null && dirToGet.length() != 0) {
            result = new File(baseDir, dirToGet);
            if (!result.exists()) {
                result.mkdirs();

            }
        }
        return result;
    }

    /**
     * 获取native动态库的安装目录
     *
     * @param context Context
     * @return 返回Native动态库的安装目录
     */
    public static String getNativeLibDir(Context context) {
        String path = null;
        // Build.VERSION.SDK is a string parsed to the API level. From level 9 the system's
        // nativeLibraryDir is used; levels 4 to 8 append /lib to dataDir, so /data/data/app
        // becomes /data/data/app/lib; older levels build the path from the package name.
        int apiLevel = Integer.parseInt(Build.VERSION.SDK);
        if (apiLevel >= 9) {
            ApplicationInfo ai = context.getApplicationInfo();
            path = ai.nativeLibraryDir;
        } else if (apiLevel >= 4) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            String dataDir = appInfo.dataDir;
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append(dataDir)
                    .append("/lib");
            StringOptimizer.recycleStringBuilder(builder);
            path = builder.toString();
        } else {
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("/data/data/")
                    .append(context.getPackageName())
                    .append("/lib");
            StringOptimizer.recycleStringBuilder(builder);
            path = builder.toString();
        }
        return path;
    }

    /**
     * 递归删除文件与文件夹
     *
     * @param dir 要删除的文件夹
     */
    public static void deleteRecursively(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }

        // 递归删除文件夹
        if (dir.isDirectory()) {
            File[] list = dir.listFiles();
            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    deleteRecursively(list[i]);
                }
            }
        }
        dir.delete();
    }

    /**
     * 将文件移动到指定目录
     *
     * @param dstDir 目标目录
     * @param file   源文件
     */
    public static void moveFileToDir(File dstDir, File file) {
        if (null == file || null == dstDir) return;
        // The target keeps the source file's name inside dstDir's absolute path.
        StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder()
                .append(dstDir.getAbsoluteFile())
                .append(File.separator)
                .append(file.getName());
        StringOptimizer.recycleStringBuilder(pathBuilder);
        String path = pathBuilder.toString();

        File dest = new File(path);
        try {
            // renameTo reports failure by returning false, which is ignored here, so the debug
            // line is logged even when nothing moved; the catch only handles thrown exceptions.
            file.renameTo(dest);
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                    .append("moveFileToDir, new path: ")
                    .append(path);
            StringOptimizer.recycleStringBuilder(logBuilder);
            InternalLog.debug(
                    "LOGSDK_FileUtil",
                    logBuilder.toString()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将文件设置到指定的目录
     *
     * @param dstDir 目标目录
     * @param files  源文件列表
     */
    public static void moveFilesToDir(File dstDir, List files) {
        // This overload requires dstDir to exist, while the array overload does not check. Null
        // list elements are ignored by moveFileToDir, but an element that is not a File throws
        // ClassCastException.
        if (null == dstDir || !dstDir.exists()) return;

        if (!CollectionUtils.isEmpty(files)) {
            Iterator i = files.iterator();
            while (i.hasNext()) {
                File file = (File) i.next();
                moveFileToDir(dstDir, file);
            }
        }
    }

    /**
     * 将文件设置到指定的目录
     *
     * @param dstDir 目标目录
     * @param files  源文件数组
     */
    public static void moveFilesToDir(File dstDir, File[] files) {
        if (null == dstDir || null == files || files.length == 0) return;

        for (File file : files) {
            moveFileToDir(dstDir, file);
        }
    }

    /**
     * 外部存储是否可用
     *
     * @return 外部存储是否可用
     */
    public static boolean isExternalStorageAvailable() {
        boolean b;
        try {
            // Storage counts as available when the state is mounted or the external directory
            // exists; any Throwable from these calls yields false.
            if ("mounted".equals(Environment.getExternalStorageState())
                    || getExternalStorageDir() != null && getExternalStorageDir().exists()) {
                b = true;
            } else {
                b = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            b = false;
        }
        return b;
    }

    public static File getExternalStorageDir() {
        File dir = null;
        try {
            // If the system call throws, two fixed mount paths are tried in order, and null is
            // returned when neither exists.
            dir = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
            e.printStackTrace();
            dir = new File("/mnt/sdcard");
            if (dir == null || !dir.exists()) {
                dir = new File("/storage/sdcard0");
                if (dir == null || !dir.exists()) {
                    dir = null;
                }
            }
        }
        return dir;
    }

    public static void createDir(File dir) {
        // dir must not be null. The debug log is written whenever the directory was missing, even
        // if mkdirs then fails.
        if (!dir.exists()) {
            dir.mkdirs();
            StringBuilder builder = StringOptimizer.obtainStringBuilder()
                    .append("createDir, ")
                    .append(dir.getAbsolutePath());
            StringOptimizer.recycleStringBuilder(builder);
            InternalLog.debug(
                    "LOGSDK_FileUtil",
                    builder.toString()
            );
        }
    }

    /**
     * 文件是否在该文件夹下
     *
     * @param parent 文件夹
     * @param child  文件
     */
    public static boolean isParentOf(File parent, File child) {
        if (parent == null || child == null) return false;
        // Compares path strings only, so it is true just for a direct child whose parent path
        // equals parent's absolute path. Parent /a with child /a/b gives true, /a with /a/b/c
        // gives false, and a relative child path does not match.
        return TextUtils.equals(child.getParent(), parent.getAbsolutePath());
    }
}
