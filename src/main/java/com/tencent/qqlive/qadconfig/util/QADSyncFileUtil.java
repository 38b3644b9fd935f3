/*
 * Serializes file reads, writes and deletes by path, delegating the actual work to QADFileUtil and
 * QADProtocolPackageHelper. Each method locks on the interned path string, so calls in this
 * process that pass equal path text run one at a time. Two different strings that name the same
 * file, such as a relative and an absolute path, lock different objects. Empty paths and null
 * inputs are rejected before any lock is taken.
 */
package com.tencent.qqlive.qadconfig.util;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;

public class QADSyncFileUtil {

    /**
     * @return 文件是否被删除
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean isSucc;
        // intern() returns one shared String object for equal text, which makes it usable as a
        // per-path lock.
        synchronized (filePath.intern()) {
            isSucc = QADFileUtil.deleteFile(filePath);
        }
        return isSucc;
    }

    /**
     * @return 文件是否写入成功
     */
    public static boolean writeFile(byte[] bytes, String filePath) {
        if (bytes == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        boolean isSucc;
        synchronized (filePath.intern()) {
            isSucc = QADFileUtil.write2File(bytes, filePath);
        }
        return isSucc;
    }

    /**
     * @return 文件读取后的字符串
     */
    public static String readFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        String data;
        synchronized (filePath.intern()) {
            // Returns whatever QADFileUtil.read returns; only an empty path gives "" here.
            data = QADFileUtil.read(filePath);
        }
        return data;
    }

    /**
     * Same per-path lock as the plain file methods, so a cache read cannot overlap a writeCache or
     * deleteFile on the same path text.
     */
    public static boolean readCache(JceStruct jceStruct, String cacheFilePath) {
        if (jceStruct == null || TextUtils.isEmpty(cacheFilePath)) {
            return false;
        }
        synchronized (cacheFilePath.intern()) {
            return QADProtocolPackageHelper.readFromCache(jceStruct, cacheFilePath);
        }
    }

    public static boolean writeCache(JceStruct jceStruct, String cacheFilePath) {
        if (jceStruct == null || TextUtils.isEmpty(cacheFilePath)) {
            return false;
        }
        synchronized (cacheFilePath.intern()) {
            return QADProtocolPackageHelper.writeToCache(jceStruct, cacheFilePath);
        }
    }
}
