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
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\u0014\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002¢\u0006\u0002\u0010\u0002J\u0016\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0004¨\u0006\u0007"}, d2 = {"Lcom/tencent/dorlevel/recording/record/audio/audio/BigorLittle;", "", "()V", "bigtolittle", "", "fileName", "tempFileName", "app_release"})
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
        byte[] bytes = new byte[fileInputStream.available()];
        int length = bytes.length;
        long read = 0;
        while (length > 0) {
            read = (long) fileInputStream.read(bytes, bytes.length - length, length);
            if (read == -1) {
                break;
            }
            length = (int) (((long) length) - read);
        }
        fileInputStream.close();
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
            dataOutputStream.writeShort(sample);
        }
        dataOutputStream.close();
        String path = file2.getPath();
        Intrinsics.checkExpressionValueIsNotNull((Object) path, "file1.path");
        return path;
    }
}
