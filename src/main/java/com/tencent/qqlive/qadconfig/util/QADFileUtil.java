/*
 * Resolves a common storage directory and offers single-file read, write and delete helpers. The
 * directory is the app's external files directory when external storage is mounted, and the
 * internal files directory otherwise; directories are created along the way. getCommonPath builds
 * on getCommonRootDir and getPath, and getCommonRootDir needs QADUtilsConfig.getAppContext() to
 * return a context. The mounted state is read once and cached by isSDCardExist until
 * checkSDCardState is called again. The helpers report failure through return values and printed
 * stack traces rather than thrown exceptions.
 */
package com.tencent.qqlive.qadconfig.util;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

/**
 *  文件操作工具类
 *
 */
public class QADFileUtil {

    /**
     * 16 KB (16384-byte) chunk size used by readFile.
     */
    public static final int IO_BUFFER = 1024 * 16;
    // app模块下的文件目录操作，依赖Android的应用级文件路径
    private static final String APP_SDCARD_AMOUNT_ROOT_PATH = "/tencent/qqlive";
    private static final String APP_SDCARD_UNAMOUNT_ROOT_PATH = ""; //当挂载不了SD卡时，使用当前应用的文件目录
    public static final String APP_SDCARD_AMOUNT_TMP_ROOT_PATH = "/tmp";
    private static boolean isSdcardExist = false;// SD卡是否已挂载
    private static boolean isInited = false;

    /**
     * The relative part is appended with no separator, so it must start with one: root ".../files"
     * plus "/ad" gives ".../files/ad". A null or empty argument yields the root itself. The
     * directory is created without a .nomedia file.
     */
    public static String getCommonPath(String relativePathFromCacheDir) {
        String path = getCommonRootDir();
        if (!TextUtils.isEmpty(relativePathFromCacheDir)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(path).append(relativePathFromCacheDir);
            StringOptimizer.recycleStringBuilder(sb);
            path = sb.toString();
        }
        return getPath(path, false);
    }

    public static String getCommonRootDir() {
        String commonRootDir = null;
        // This fallback is kept only if getExternalFilesDir returns null or throws; appending ""
        // leaves the path unchanged.
        if (isSDCardExist()) {
            commonRootDir = "/storage/sdcard0/" + APP_SDCARD_AMOUNT_ROOT_PATH;
            try {
                File sdcardDir = QADUtilsConfig.getAppContext().getExternalFilesDir("");
                if (null != sdcardDir) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append(sdcardDir.getAbsolutePath()).append("");
                    StringOptimizer.recycleStringBuilder(sb);
                    commonRootDir = sb.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            StringBuilder sb = StringOptimizer.obtainStringBuilder().append(QADUtilsConfig.getAppContext().getFilesDir().getAbsolutePath()).append(APP_SDCARD_UNAMOUNT_ROOT_PATH);
            StringOptimizer.recycleStringBuilder(sb);
            commonRootDir = sb.toString();
        }
        // The mkdirs result is not checked, so the returned path may name a directory that could
        // not be created.
        File fileRootDir = new File(commonRootDir);
        if (!fileRootDir.exists()) {
            fileRootDir.mkdirs();
        }
        return fileRootDir.getAbsolutePath();
    }

    /**
     * 获得可用的绝对路径，目录不存在时创建，并按需创建.nomedia文件
     * @param path
     * @param createCacheFile
     * @return
     */
    public static String getPath(String path, boolean createCacheFile) {
        File pathFile = new File(path);
        // The .nomedia file is only made when this call creates the directory; an existing
        // directory without one is returned unchanged.
        if (!pathFile.exists()) {
            pathFile.mkdirs();
            if (createCacheFile) {
                StringBuilder sbCacheNoMediaPath = StringOptimizer.obtainStringBuilder().append(path).append(File.separator).append(".nomedia");
                StringOptimizer.recycleStringBuilder(sbCacheNoMediaPath);
                String cacheNoMediaPath = sbCacheNoMediaPath.toString();

                File cacheNoMediaFile = new File(cacheNoMediaPath);
                try {
                    cacheNoMediaFile.createNewFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return pathFile.getAbsolutePath();
    }


    /**
     * check sdcard status
     *
     * @return true mounted, false not mounted
     */
    public static boolean isSDCardExist() {
        if (!isInited) {
            checkSDCardState();
        }

        return isSdcardExist;
    }

    public static void checkSDCardState() {
        try {
            // Cleared first: if getExternalStorageState throws, isInited stays false so the next
            // isSDCardExist tries again, while isSdcardExist keeps its previous value.
            isInited = false;
            isSdcardExist = Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState());
            isInited = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first line is returned: a file holding "a\nb" gives "a". A missing file or a read
     * error gives "", while an empty file gives null because readLine finds no line.
     */
    public static String read(String sFilePath) {
        File file = new File(sFilePath);
        if (!file.exists()) {
            return "";
        }
        FileReader fr = null;
        BufferedReader br = null;
        String content = null;
        try {
            fr = new FileReader(file);
            br = new BufferedReader(fr);
            content = br.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (null != br) {
                try {
                    br.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                br = null;
            }
            if (null != fr) {
                try {
                    fr.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fr = null;
            }

        }

        return content;
    }


    /**
     * Bytes are appended to whatever data already holds, and the result is data.size() > 0. A
     * stream that was not empty therefore returns true even if the file is empty or reading failed
     * midway.
     */
    public static boolean readFile(String path, ByteArrayOutputStream data) {   // 读取文件内容到data
        if (null == data) {
            return false;
        }

        File file = new File(path);
        if (!file.exists()) {
            return false;
        }

        FileInputStream fi = null;
        try {
            fi = new FileInputStream(file);// 使用数据字节流读取
            int pos;
            byte[] buf = new byte[IO_BUFFER];
            while (-1 != (pos = fi.read(buf))) {
                data.write(buf, 0, pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != fi) {
                try {
                    fi.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                fi = null;
            }
        }

        return data.size() > 0;
    }

    /**
     * ByteArrayOutputStream 中的数据写到参数path 表示的文件里
     *
     * @param data
     *            : 要写的数据
     * @param path
     *            : 要写进的文件
     */
    public static boolean write2File(ByteArrayOutputStream data, String path) {
        boolean blRet = false;
        if (null == data) {
            return blRet;
        }

        File file = new File(path);
        // An existing file is left untouched and reported as success; only a missing file is
        // created and filled.
        if (file.exists()) {
            blRet = true;
        } else {
            FileOutputStream fo = null;
            try {
                // Parent directories are not created, so a missing parent makes createNewFile
                // throw IOException and the method returns false.
                file.createNewFile();

                // 创建一个向具有指定name的文件中写入数据的输出文件流，如果指定的文件不存在，创建之。如果存在，清空
                fo = new FileOutputStream(file);
                data.writeTo(fo); // 将此byte数组输出流的全部内容写入到指定的文件里

                blRet = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally { // 关闭文件输出流
                if (null != fo) {
                    try {
                        fo.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    fo = null;
                }
            }
        }

        return blRet;
    }

    public static boolean write2File(byte[] data, String path) {
        boolean blRet = false;
        if (null == data) {
            return blRet;
        }

        File file = new File(path);
        // An existing regular file is deleted so the new bytes replace it. If path is a directory,
        // deleteFile does nothing and opening the stream fails, giving false.
        if (file.exists()) {
            deleteFile(path);
        }

        FileOutputStream fo = null;
        try {
            file.createNewFile();
            fo = new FileOutputStream(file);
            fo.write(data);
            blRet = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != fo) {
                try {
                    fo.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                fo = null;
            }
        }
        return blRet;
    }

    /**
     * 删除文件
     *
     * @param path
     *            : 文件路径名变量
     * @return true 成功、false 失败
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        boolean blRet = false;
        // Returns false for a missing path or a directory; otherwise it returns the result of
        // File.delete.
        if (file != null && file.exists() && file.isFile()) {
            blRet = file.delete();
        }

        return blRet;
    }

}
