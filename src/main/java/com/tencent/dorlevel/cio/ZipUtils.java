package com.tencent.dorlevel.cio;

import com.tencent.dorlevel.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    private static java.lang.String TAG;
    private static java.lang.String BASE_DIR;
    private static final java.lang.String PATH;
    private static int BUFFER_SIZE;
    public static final com.tencent.dorlevel.cio.ZipUtils INSTANCE;
    
    public final java.lang.String getTAG() {
        return TAG;
    }
    
    public final java.lang.String getBASE_DIR() {
        return BASE_DIR;
    }
    
    public final java.lang.String getPATH() {
        return PATH;
    }
    
    public final int getBUFFER_SIZE() {
        return BUFFER_SIZE;
    }
    
    public final void compress(@org.jetbrains.annotations.NotNull()
    java.io.File srcFile, @org.jetbrains.annotations.NotNull()
    java.io.File destFile) throws java.lang.Exception {
        CheckedOutputStream checkedStream = new CheckedOutputStream(new FileOutputStream(destFile), new CRC32());
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(checkedStream));
        try {
            zos.setLevel(0);
            compress(srcFile, zos, BASE_DIR, false);
            zos.flush();
        } finally {
            zos.close();
        }
    }
    
    public final boolean unCompress(@org.jetbrains.annotations.NotNull()
    java.lang.String zipFilePath, @org.jetbrains.annotations.NotNull()
    java.lang.String folderPath) {
        try {
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(zipFilePath);
            } catch (IOException e) {
                LogUtil.INSTANCE.d(TAG, e.getMessage());
            }
            if (zipFile == null) {
                return false;
            }
            try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            byte[] buffer = new byte[16384];
            while (entries.hasMoreElements()) {
                ZipEntry entry;
                try {
                    entry = entries.nextElement();
                    if (entry == null) {
                        return false;
                    }
                } catch (IllegalArgumentException e) {
                    LogUtil.INSTANCE.d(TAG, e.getMessage());
                    return false;
                }
                String name = entry.getName();
                // Reject entries that could escape the target folder
                if (name.contains("../") || name.contains("..\\")) {
                    return false;
                }
                if (entry.isDirectory()) {
                    new File(folderPath + File.separator + entry.getName()).mkdir();
                    continue;
                }
                File realFile = getRealFileName(folderPath, entry.getName());
                FileOutputStream fileOut;
                try {
                    fileOut = new FileOutputStream(realFile);
                } catch (FileNotFoundException e) {
                    LogUtil.INSTANCE.d(TAG, e.getMessage());
                    return false;
                }
                BufferedOutputStream out = new BufferedOutputStream(fileOut);
                BufferedInputStream input;
                try {
                    input = new BufferedInputStream(zipFile.getInputStream(entry));
                } catch (IOException e) {
                    LogUtil.INSTANCE.d(TAG, e.getMessage());
                    out.close();
                    return false;
                }
                try (BufferedInputStream in = input; BufferedOutputStream bout = out) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        out.flush();
                    }
                }
                input.close();
                out.close();
            }
            return true;
            } finally {
                zipFile.close();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    private final java.io.File getRealFileName(java.lang.String baseDir, java.lang.String absFileName) {
        LogUtil.INSTANCE.i(TAG, "baseDir=" + baseDir + "------absFileName=" + absFileName);
        String path = absFileName.replace("\\", "/");
        LogUtil.INSTANCE.i(TAG, "absFileName=" + path);
        List<String> dirs = Arrays.asList(path.split("/", -1));
        LogUtil.INSTANCE.i(TAG, "dirs=" + dirs);
        File file = new File(baseDir);
        if (dirs.size() > 1) {
            for (int i = 0; i < dirs.size() - 1; i++) {
                file = new File(file, dirs.get(i));
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            return new File(file, dirs.get(dirs.size() - 1));
        }
        return new File(file, path);
    }
    
    public final void compress(@org.jetbrains.annotations.NotNull()
    java.io.File srcFile, @org.jetbrains.annotations.NotNull()
    java.lang.String destPath) throws java.lang.Exception {
        compress(srcFile, new File(destPath));
    }
    
    public final void compress(@org.jetbrains.annotations.NotNull()
    java.lang.String srcPath, @org.jetbrains.annotations.NotNull()
    java.lang.String destPath) throws java.lang.Exception {
        compress(new File(srcPath), destPath);
    }
    
    public final void compress(@org.jetbrains.annotations.NotNull()
    java.io.File srcFile, @org.jetbrains.annotations.NotNull()
    java.util.zip.ZipOutputStream zos, @org.jetbrains.annotations.NotNull()
    java.lang.String basePath, boolean containTop) throws java.lang.Exception {
        if (srcFile.isDirectory()) {
            compressDir(srcFile, zos, basePath, containTop);
        } else {
            compressFile(srcFile, zos, basePath);
        }
    }
    
    public final void compressDir(@org.jetbrains.annotations.NotNull()
    java.io.File dir, @org.jetbrains.annotations.NotNull()
    java.util.zip.ZipOutputStream zos, @org.jetbrains.annotations.NotNull()
    java.lang.String basePath, boolean containTop) throws java.lang.Exception {
        File[] files = dir.listFiles();
        Arrays.sort(files);
        if (files.length == 0) {
            String entryPath = containTop ? basePath + dir.getName() + PATH : basePath;
            ZipEntry entry = new ZipEntry(entryPath);
            entry.setTime(0L);
            zos.putNextEntry(entry);
            zos.closeEntry();
        }
        for (File file : files) {
            String childBasePath = containTop ? basePath + dir.getName() + PATH : basePath;
            compress(file, zos, childBasePath, true);
        }
    }
    
    private final void compressFile(java.io.File file, java.util.zip.ZipOutputStream zos, java.lang.String basePath) throws java.lang.Exception {
        BufferedInputStream input = null;
        try {
            ZipEntry entry = new ZipEntry(basePath + file.getName());
            entry.setTime(0L);
            zos.putNextEntry(entry);
            input = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer = new byte[BUFFER_SIZE];
            try (BufferedInputStream in = input) {
                int read;
                while ((read = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    zos.write(buffer, 0, read);
                }
            }
            zos.closeEntry();
        } catch (Exception e) {
            String message = e.getMessage();
            LogUtil.INSTANCE.d(TAG, message != null ? message : "", e);
            throw e;
        } finally {
            if (input != null) {
                input.close();
            }
        }
    }
    
    // Rethrows any throwable unchecked, keeping its original type
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    private ZipUtils() {
        super();
    }
    
    static {
        TAG = "ZipUtils";
        BASE_DIR = "com.android.dorlevel";
        PATH = File.separator;
        BUFFER_SIZE = 8192;
        INSTANCE = new ZipUtils();
    }
}
