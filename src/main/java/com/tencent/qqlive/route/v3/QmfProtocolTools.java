/*
 * Builds and parses QMF binary frames around a protocol-buffer body. packageQmfRequest writes a
 * fixed 89-byte header, then the gzipped body and a trailing ETX byte. Because the total length is
 * only known at the end, it goes back and writes it just after the magic byte.
 * unPackageQmfResponse walks the same header layout in order and checks magic, total length,
 * command, server error, compression flags, app id and the trailing ETX. It then returns the raw
 * or gunzipped body, or null with a code in errCode[0].
 */
package com.tencent.qqlive.route.v3;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.RouteConfig;
import com.tencent.qqlive.route.v3.support.NetContext;
import com.tencent.qqlive.utils.CompressUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class QmfProtocolTools {
    /**
     * Written with writeShort, so only the low 16 bits go out; the response side masks its read
     * with 65535 before comparing, so both sides agree on the unsigned value.
     */
    private static final int CMD = 65281;
    private static final byte ETX = 3;
    private static final byte FIXED_ETX = 40;
    private static final byte FIXED_MAGIC = 38;
    private static final int FLAG_ALGORITHM_GZIP = 16;
    private static final int FLAG_DOWNCOMPRESS = 2;
    private static final int FLAG_NEW_PROTOCOL = 512;
    private static final int FLAG_PING = 256;
    private static final int FLAG_UPCOMPRESS = 1;
    private static final byte MAGIC = 19;
    public static final short QMF_PB_CMD;
    private static final String TAG;
    private static final byte VER = 1;

    static {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(QmfProtocolTools.class.getSimpleName()).append("_debug");
        StringOptimizer.recycleStringBuilder(builder);
        TAG = builder.toString();
        // Parsed once at class load from a base-16 string and narrowed to short; it fills the
        // second command slot of the request header.
        QMF_PB_CMD = (short) Integer.parseInt("626c", 16);
    }

    public static byte[] packageQmfRequest(@NonNull NetContext netContext, @NonNull byte[] requestBytes) {
        byte[] result = null;
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream(requestBytes.length + 50);
        DataOutputStream outputStream = new DataOutputStream(outBytes);
        try {
            // The frame starts with the magic byte and a zero placeholder int for the total
            // length, which is filled in once the body has been written.
            outputStream.writeByte(19);
            outputStream.writeInt(0);
            outputStream.writeShort(1);
            outputStream.writeShort(CMD);
            outputStream.writeShort(QMF_PB_CMD);
            outputStream.writeShort(0);
            outputStream.writeLong(netContext.getRequestId());
            // The four bits OR to 512|16|2|1 = 531, which tells the receiver the body is
            // gzip-compressed.
            outputStream.writeInt(FLAG_NEW_PROTOCOL | FLAG_ALGORITHM_GZIP | FLAG_DOWNCOMPRESS | FLAG_UPCOMPRESS);
            outputStream.writeInt(RouteConfig.getQmfAppId());
            outputStream.writeLong(RouteConfig.getLoginQQUin());
            // GUID is cut or zero-padded to exactly 32 bytes so every later field keeps a fixed
            // offset.
            writeStringBytes(outputStream, netContext.getGuid(), 32);
            outputStream.writeByte(RouteConfig.getQmfPlatform());
            outputStream.writeInt(RouteConfig.getAppVerCode());
            writeStringBytes(outputStream, null, 6);
            outputStream.writeByte(0);
            outputStream.writeShort(0);
            outputStream.writeShort(0);
            // Carries the uncompressed body length; the response parser checks the gunzipped size
            // against the same field.
            outputStream.writeInt(requestBytes.length);
            // If gzip yields null, nothing more is written and the method returns null; an
            // IOException also ends in null.
            byte[] zipBytes = CompressUtils.compressGZIP(requestBytes);
            if (zipBytes != null) {
                outputStream.write(zipBytes);
                outputStream.writeByte(3);
                // Closing flushes the DataOutputStream so toByteArray sees every byte.
                outputStream.close();
                byte[] b = outBytes.toByteArray();
                ByteBuffer buffer = ByteBuffer.wrap(b);
                // patch the total frame length right after the magic byte
                buffer.putInt(1, b.length);
                // wrap shares the array, so this is b itself with the length patched; e.g. 89
                // header bytes + 40 gzip bytes + 1 ETX gives 130 at offset 1.
                result = buffer.array();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes exactly targetLength bytes: UTF-8 bytes of str cut at targetLength, or followed by
     * zeros up to it; a null str gives all zeros.
     */
    private static void writeStringBytes(OutputStream outputStream, String str, int targetLength) throws IOException {
        if (targetLength <= 0) {
            return;
        }
        byte[] bytes = null;
        int length = 0;
        if (str != null) {
            bytes = str.getBytes("UTF-8");
            length = bytes.length;
        }
        if (length >= targetLength) {
            outputStream.write(bytes, 0, targetLength);
            return;
        }
        if (length > 0) {
            outputStream.write(bytes, 0, length);
        }
        while (length < targetLength) {
            outputStream.write(0);
            length++;
        }
    }

    /**
     * Returns the body bytes or null; on most failures errCode[0] gets a negative local code or
     * the nonzero server code, so errCode needs at least one slot.
     */
    public static byte[] unPackageQmfResponse(byte[] responseBytes, int[] errCode) {
        boolean isZip = true;
        byte[] bytes = null;
        ByteBuffer buffer = ByteBuffer.wrap(responseBytes);
        // A wrong magic byte, like a wrong app id below, returns null without writing errCode.
        if (buffer.get() != 19) {
            return null;
        }
        // The stated length must match the whole array; an array shorter than the fixed fields
        // makes ByteBuffer throw BufferUnderflowException.
        int frameLength = buffer.getInt();
        if (frameLength != responseBytes.length) {
            errCode[0] = -850;
            return null;
        }
        buffer.getShort();
        int cmd = buffer.getShort() & 65535;
        if (cmd != CMD) {
            errCode[0] = -851;
            return null;
        }
        buffer.getShort();
        int errCodeServer = buffer.getShort() & 65535;
        if (errCodeServer != 0) {
            errCode[0] = errCodeServer;
            return null;
        }
        buffer.getLong();
        int flag = buffer.getInt();
        // Down-compression (bit 2) demands the gzip bit (16), else -867; without bit 2 the body is
        // taken as-is.
        if ((flag & 2) > 0) {
            if ((flag & 16) <= 0) {
                errCode[0] = -867;
                return null;
            }
        } else {
            isZip = false;
        }
        int appId = buffer.getInt();
        if (appId != RouteConfig.getQmfAppId()) {
            return null;
        }
        buffer.getLong();
        ((Buffer) buffer).position(buffer.position() + 32);
        buffer.get();
        ((Buffer) buffer).position(buffer.position() + 10);
        buffer.get();
        int dataLen = buffer.getShort() & 65535;
        ((Buffer) buffer).position(buffer.position() + dataLen);
        int dataLen2 = buffer.getShort() & 65535;
        ((Buffer) buffer).position(buffer.position() + dataLen2);
        int oriLen = buffer.getInt();
        // The body offset is 83 fixed bytes, dataLen bytes, the 2-byte length field, dataLen2
        // bytes, and the 4-byte original length. With dataLen = dataLen2 = 0, the body starts at byte 89.
        int pbKeyLen = dataLen + dataLen2 + 2 + 83 + 4;
        // Absolute get leaves the position alone; the last byte must be the ETX value 3.
        byte ender = buffer.get(responseBytes.length - 1);
        if (ender != 3) {
            errCode[0] = -869;
            return null;
        }
        int oriPBBufferLen = responseBytes.length - pbKeyLen;
        // Drops the trailing ETX; e.g. a 100-byte response with both extra lengths 0 has 100 - 89
        // - 1 = 10 body bytes.
        int oriPBBufferLen2 = oriPBBufferLen - 1;
        if (oriPBBufferLen2 <= 0) {
            errCode[0] = -868;
            return null;
        }
        byte[] pbBuffer = new byte[oriPBBufferLen2];
        System.arraycopy(responseBytes, pbKeyLen, pbBuffer, 0, oriPBBufferLen2);
        if (isZip) {
            byte[] unzipBytes;
            try {
                unzipBytes = CompressUtils.decompressGZIP(pbBuffer);
            } catch (IOException e) {
                unzipBytes = null;
            }
            // Failed gunzip or a size other than oriLen sets -871 and, since bytes stays null,
            // returns null.
            if (unzipBytes == null || unzipBytes.length != oriLen) {
                errCode[0] = -871;
            } else {
                bytes = unzipBytes;
            }
        } else {
            bytes = pbBuffer;
        }
        return bytes;
    }
}
