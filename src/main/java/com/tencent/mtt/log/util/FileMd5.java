/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks and hex-encoding the
 * digest with HexUtils.
 */
package com.tencent.mtt.log.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class FileMd5 {

    public static String md5(File file) {
        String md5 = "";
        // A null file throws. Any other failure, such as a missing file, is printed, and the
        // initial empty value is returned.
        if (file == null) {
            throw new NullPointerException();
        }

        FileInputStream fis = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = fis.read(buffer)) != -1) {
                // Only the bytes actually read are fed in, so a short final chunk does not hash
                // stale buffer contents.
                digest.update(buffer, 0, read);
            }

            byte[] digestResult = digest.digest();
            md5 = HexUtils.bytesToHex(digestResult);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return md5;
    }
}
