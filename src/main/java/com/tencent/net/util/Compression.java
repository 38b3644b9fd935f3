/*
 * Compresses and decompresses byte arrays with zlib's Deflater and Inflater, pumping the output
 * through a 1024-byte buffer into a growing stream. On any failure, both directions log the error
 * and return the input array unchanged, so a caller sees the same bytes it passed in. Each finally
 * block releases the native zlib state.
 */
package com.tencent.net.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class Compression {
    public static byte[] compress(byte[] data) {
        Deflater compresser = null;
        // Starts as the input, so a failure anywhere in the try block leaves the original bytes as
        // the result.
        byte[] output = data;
        ByteArrayOutputStream bos = null;
        try {
            compresser = new Deflater();
            compresser.reset();
            compresser.setInput(data);
            // finish() marks all input as supplied, which lets deflate drain everything until
            // finished() becomes true.
            compresser.finish();
            bos = new ByteArrayOutputStream(data.length);
            byte[] buf = new byte[1024];
            while (!compresser.finished()) {
                bos.write(buf, 0, compresser.deflate(buf));
            }
            output = bos.toByteArray();
        } catch (Throwable e) {
            OdkLog.logErrorThrowable("compress", e);
        } finally {
            CommonUtils.closeQuietly(bos);
            // end() frees the native zlib memory right away instead of leaving it until
            // finalization.
            endDeflater(compresser);
        }
        return output;
    }

    private static void endDeflater(Deflater compresser) {
        if (compresser != null) {
            try {
                compresser.end();
            } catch (Throwable t) {
                OdkLog.logErrorThrowable("finishDeflater", t);
            }
        }
    }

    public static byte[] decompress(byte[] data) {
        Inflater decompresser = null;
        byte[] output = data;
        ByteArrayOutputStream o = null;
        try {
            decompresser = new Inflater();
            decompresser.reset();
            decompresser.setInput(data);
            o = new ByteArrayOutputStream(data.length);
            byte[] buf = new byte[1024];
            while (!decompresser.finished()) {
                int count = decompresser.inflate(buf);
                // Without this check, a truncated stream or one that needs a preset dictionary
                // would make inflate return 0 every time, and the loop would never end.
                if (count == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("incomplete compressed data");
                }
                o.write(buf, 0, count);
            }
            output = o.toByteArray();
        } catch (Exception e) {
            OdkLog.logErrorThrowable("decompress", e);
        } finally {
            endInflater(decompresser);
            CommonUtils.closeQuietly(o);
        }
        return output;
    }

    private static void endInflater(Inflater decompresser) {
        if (decompresser != null) {
            try {
                decompresser.end();
            } catch (Throwable e) {
                OdkLog.logErrorThrowable("finishInflater", e);
            }
        }
    }

}
