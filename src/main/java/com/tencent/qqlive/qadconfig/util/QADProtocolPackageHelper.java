/*
 * Copies, loads and saves JCE structs by serializing them to bytes with a fixed "utf-8" server
 * encoding. clone writes the source struct to a byte array and reads those bytes into the
 * destination, so both must be the same concrete class. readFromCache reads a whole file through
 * QADFileUtil and decodes it into the given struct. writeToCache encodes the struct through
 * jceStructToUTF8Byte and hands the bytes to QADFileUtil.write2File. Each public method reports
 * failure as false or null instead of throwing, except jceStructToUTF8Byte, which lets encoding
 * errors reach its caller.
 */
package com.tencent.qqlive.qadconfig.util;

import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class QADProtocolPackageHelper {

    /**
     * Set on both the output and the input stream in every method, so strings are encoded and
     * decoded with the same charset.
     */
    private static final String ServerEncoding = "utf-8";

    /**
     * jce 结构体复制方法
     *
     * @return 是否clone成功成功
     */
    public static boolean clone(JceStruct src, JceStruct dst) {
        boolean isOk = true;
        // The classes must match exactly; a subclass and its parent do not count as the same
        // class.
        if (src == null || dst == null || !src.getClass().equals(dst.getClass())) {
            isOk = false;
            return isOk;
        }
        try {
            JceOutputStream jceOutputStream = new JceOutputStream();
            jceOutputStream.setServerEncoding(ServerEncoding);
            src.writeTo(jceOutputStream);
            byte[] bytes = jceOutputStream.toByteArray();
            JceInputStream jceInputStream = new JceInputStream(bytes);
            jceInputStream.setServerEncoding(ServerEncoding);
            // The destination is filled from the serialized bytes of src, so it gets its own copy
            // of the field values rather than shared references.
            dst.readFrom(jceInputStream);
        } catch (Exception e) {
            isOk = false;
        }
        return isOk;
    }


    /**
     * 从缓存中读取数据到指定JCE结构体
     *
     * @return 是否读取成功
     */
    public static boolean readFromCache(JceStruct jceStruct, String cacheFilePath) {
        if (jceStruct == null || TextUtils.isEmpty(cacheFilePath)) {
            return false;
        }
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        boolean isSuccess = false;
        // An empty file or a failed read skips decoding and returns false, leaving the struct
        // unchanged.
        if (QADFileUtil.readFile(cacheFilePath, byteOutput) && byteOutput.size() > 0) {
            try {
                JceInputStream jceInputStream = new JceInputStream(byteOutput.toByteArray());
                jceInputStream.setServerEncoding(ServerEncoding);
                // isSuccess becomes true only after readFrom returns; a decoding exception is
                // printed and the method returns false.
                jceStruct.readFrom(jceInputStream);
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // The stream is in memory, so closing it only finishes the cleanup in the
                    // finally block; any IOException is printed.
                    byteOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isSuccess;
    }

    /**
     * 写入指定JCE结构体到指定路径
     *
     * @return 是否写入成功
     */
    public static boolean writeToCache(JceStruct jceStruct, String cacheFilePath) {
        if (jceStruct == null || TextUtils.isEmpty(cacheFilePath)) {
            return false;
        }
        byte[] data;
        boolean isSuccess = false;
        try {
            // Any exception or OutOfMemoryError while encoding or writing is swallowed, and the
            // method returns false.
            data = jceStructToUTF8Byte(jceStruct);
            // An empty encoding is not written, so a zero-length cache file is never produced
            // here.
            if (data != null && data.length > 0) {
                isSuccess = QADFileUtil.write2File(data, cacheFilePath);
            }
        } catch (Exception | OutOfMemoryError e) {
        }
        return isSuccess;
    }

    /**
     * Returns null only for a null struct; exceptions from writeTo are not caught and reach the
     * caller.
     */
    public static byte[] jceStructToUTF8Byte(JceStruct jceStruct) {
        if (jceStruct == null) {
            return null;
        }
        JceOutputStream jceOutputStream = new JceOutputStream();
        jceOutputStream.setServerEncoding(ServerEncoding);
        jceStruct.writeTo(jceOutputStream);
        byte[] body = jceOutputStream.toByteArray();
        return body;
    }

}
