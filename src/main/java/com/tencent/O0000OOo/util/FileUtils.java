/*
 * Static file helpers that resolve app storage paths with an internal fallback, measure free
 * space, copy streams and compute lowercase hex MD5 digests of files or byte arrays. The two MD5
 * methods share bytesToHex, which writes each byte as two characters from HEX_DIGITS. Errors are
 * logged through WebOfflineManager and turned into 0 or null results rather than thrown, except in
 * copyStream, which passes IOException to its caller.
 */
package com.tencent.O0000OOo.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.tencent.offline.cache.WebOfflineManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    public static String getExternalFilePath(Context context, String subFilePath) {
        // Falls back to the internal files path when external storage is not mounted or
        // getExternalFilesDir returns null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File extFilesDir = context.getExternalFilesDir(null);
            if (extFilesDir != null) {

                return extFilesDir.getPath() + File.separator + subFilePath;
            }
        }
        WebOfflineManager.getInstance()
                .log(Log.ERROR, "webOffline_FilePathUtil", "getExternalFile fail so return inner");
        return getInternalFilePath(context, subFilePath);
    }

    public static String getInternalFilePath(Context context, String subfilePath) {
        return context.getFilesDir().getPath() + File.separator + subfilePath;
    }

    public static long getAvailableStorageSize(String filePath) {

        long size = 0;
        try {
            // The directory is created first because StatFs needs an existing path; the result is
            // free blocks times block size, so 1,000 blocks of 4,096 bytes give 4,096,000, and any
            // failure gives 0.
            File file = new File(filePath);
            if (!file.exists()) {
                WebOfflineManager.getInstance().log(Log.DEBUG, "webOffline_FilePathUtil", "path is notExists so create " + file.mkdirs());
            }
            StatFs statfs = new StatFs(filePath);
            long blocks = statfs.getAvailableBlocksLong();
            long blockSize;
            blockSize = statfs.getBlockSizeLong();
            size = blockSize * blocks;
            WebOfflineManager.getInstance().log(Log.DEBUG, "webOffline_FilePathUtil", filePath + " getAvailableStorageSize = " + size);
        } catch (Throwable throwable) {
            WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_FilePathUtil", "getAvailableStorageSize error" + throwable.getMessage());
            size = 0;
        }
        return size;
    }


    public static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        long size = 0;
        // Copies in 8 KB chunks until read returns -1 and returns the byte count; neither stream
        // is closed, which is left to the caller.
        byte[] buffer = new byte[8 * 1024];
        int read = inputStream.read(buffer);
        while (read != -1) {
            size += read;
            outputStream.write(buffer, 0, read);
            read = inputStream.read(buffer);
        }
        outputStream.flush();
        return size;
    }

    public static String getFileMD5(File file) {
        String value = null;
        // Returns null without reading for a null, missing, non-regular or empty file, and also
        // when hashing fails.
        if (file != null && file.exists() && file.isFile() && file.length() > 0) {
            InputStream in = null;
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                in = new FileInputStream(file);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    messageDigest.update(buffer, 0, read);
                }
                byte[] data = messageDigest.digest();
                if (data != null) {
                    value = bytesToHex(data);
                }
            } catch (Throwable e) {
                WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_FilePathUtil", "getFileMD5 error" + e.getMessage());
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Throwable e) {
                    WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_FilePathUtil", "in.close() error" + e.getMessage());
                }
            }
        }
        return value;
    }


    public static String getMD5String(byte[] data) {
        String value = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            // MD5 yields 16 bytes, so the result is 32 lowercase hex characters.
            value = bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            WebOfflineManager.getInstance().log(Log.ERROR, "webOffline_FilePathUtil", "getMD5String error" + e.getMessage());
        }
        return value;
    }


    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',};

    private static String bytesToHex(byte[] data) {
        return bytesToHexRange(data, 0, data.length);
    }

    private static String bytesToHexRange(byte[] data, int start, int length) {
        // Capacity is two characters per byte, matching what appendHexByte writes.
        StringBuffer outputStringBuffer = new StringBuffer(length * 2);

        final int end = start + length;
        for (int i = start; i < end; i++) {
            appendHexByte(data[i], outputStringBuffer);
        }
        return outputStringBuffer.toString();
    }

    private static void appendHexByte(byte data, StringBuffer outputStringBuffer) {
        // Masking with 0xf0 and 0x0f after widening to int keeps both indexes in 0 to 15 even for
        // negative bytes; for example 0xA3 gives indexes 10 and 3, written as "a3".
        final char hiValue = HEX_DIGITS[(data & 0xf0) >> 4];
        final char loValue = HEX_DIGITS[data & 0x0f];

        outputStringBuffer.append(hiValue);
        outputStringBuffer.append(loValue);
    }

}
