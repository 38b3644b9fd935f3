package com.tencent.device.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** zlib (Deflater) compression of a request body before it is RC4-coded. */
public class CompressUtils2 {
    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
            byte[] buffer = new byte[4096];
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }
}
