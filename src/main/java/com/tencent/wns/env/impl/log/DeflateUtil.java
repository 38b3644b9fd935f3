/*
 * Compresses a byte array in one call with a default zlib Deflater, draining output through a
 * 256-byte buffer into a growing stream.
 */
package com.tencent.wns.env.impl.log;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

public class DeflateUtil {
    
    public static final int BUFFER_LEN = 256;

    public static byte[] compress(byte[] src) {
        //null 或空数组原样返回
        if (src == null || src.length == 0)
            return src;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(); 
        Deflater df = new Deflater();  
        df.setInput(src);
        df.finish();
        byte[] buf = new byte[ BUFFER_LEN ];
        // Calling finish() first marks all input as given, so finished() turns true once the last
        // compressed block is drained.
        while(!df.finished()) {
            int curlen = df.deflate(buf);
            bos.write( buf, 0, curlen );
        }
        df.finish();
        df.end();       
        byte[] ret = bos.toByteArray();
        return ret;
    }
}
