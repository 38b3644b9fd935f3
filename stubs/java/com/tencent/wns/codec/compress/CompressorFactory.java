// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's compressors: ZIP deflates; SNAPPY (no served codec here)
// and NONE leave the bytes as they are.
package com.tencent.wns.codec.compress;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

public final class CompressorFactory {
    public enum CompressType {
        NONE, ZIP, SNAPPY
    }

    private CompressorFactory() {
    }

    public static Compressor getCompressor(CompressType type) {
        if (type != CompressType.ZIP) {
            return new Compressor() {
                @Override
                public byte[] compress(byte[] data) {
                    return data;
                }
            };
        }
        return new Compressor() {
            @Override
            public byte[] compress(byte[] data) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    DeflaterOutputStream zip = new DeflaterOutputStream(out);
                    zip.write(data);
                    zip.close();
                    return out.toByteArray();
                } catch (IOException e) {
                    return null;
                }
            }
        };
    }
}
