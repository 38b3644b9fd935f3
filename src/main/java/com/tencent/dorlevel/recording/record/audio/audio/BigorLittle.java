/*
 * Stateless singleton that reads a whole file of 16-bit samples into memory, decodes them as
 * little-endian and writes each sample back big-endian into a second file. It returns the path of
 * that output file.
 */
package com.tencent.dorlevel.recording.record.audio.audio;

import com.tencent.dorlevel.utils.FileUtil;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class BigorLittle {
    public static final BigorLittle INSTANCE = new BigorLittle();

    private BigorLittle() {
    }

    // Converts little-endian 16-bit samples to big-endian ones in a new file.
    public final String bigtolittle(String fileName, String tempFileName) throws IOException {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(tempFileName, "tempFileName");
        File file = new File(fileName);
        InputStream fileInputStream = new FileInputStream(file);
        // The buffer is sized from available() on the freshly opened stream, which is taken as the
        // whole file length.
        byte[] bytes = new byte[fileInputStream.available()];
        int length = bytes.length;
        long read = 0;
        // A single read may return fewer bytes than asked, so reading repeats until the buffer is
        // full or read returns -1 at end of stream.
        while (length > 0) {
            read = (long) fileInputStream.read(bytes, bytes.length - length, length);
            if (read == -1) {
                break;
            }
            // The remaining count also sets the next offset: with a 1000-byte buffer and a first
            // read of 600, length becomes 400 and the next read starts at offset 600.
            length = (int) (((long) length) - read);
        }
        fileInputStream.close();
        // An odd trailing byte is dropped: a 1001-byte file yields 500 samples.
        int shortCount = bytes.length / 2;
        ShortBuffer shortBuffer = ByteBuffer.wrap(bytes, 0, bytes.length).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        short[] shorts = new short[shortCount];
        shortBuffer.get(shorts, 0, shortCount);
        File file2 = new File(tempFileName);
        FileUtil.createFile(file2);
        OutputStream fileOutputStream = new FileOutputStream(file2);
        fileOutputStream = new BufferedOutputStream(fileOutputStream);
        DataOutputStream dataOutputStream = new DataOutputStream(fileOutputStream);
        for (short sample : shorts) {
            // writeShort emits the high byte first, so bytes 34 12 read as 0x1234 are written as
            // 12 34.
            dataOutputStream.writeShort(sample);
        }
        dataOutputStream.close();
        String path = file2.getPath();
        Intrinsics.checkExpressionValueIsNotNull((Object) path, "file1.path");
        return path;
    }
}
