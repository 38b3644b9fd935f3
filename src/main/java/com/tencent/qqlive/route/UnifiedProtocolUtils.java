/*
 * Builds and parses a binary request/response frame. encodeUnifiedRequest serialises a
 * RequestCommand through ProtocolPackage and wraps it in a 16-byte inner frame with its own magic
 * and closing byte. It gzips that frame, writes it behind an 89-byte big-endian outer header that
 * ends with the uncompressed length, and then patches the total length into bytes 1 to 4.
 * decodeUnifiedResponse reverses these steps: it checks and strips the outer header, gunzips the
 * payload when flagged, and passes it to getJceDataFromBuffer to remove the inner frame. Failures
 * return null, some with a code in errorCodeList[0].
 */
package com.tencent.qqlive.route;

import com.tencent.qqlive.route.jce.RequestCommand;
import com.tencent.qqlive.utils.CompressUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class UnifiedProtocolUtils {
    private static final byte FIXED_MAGIC = 0x26;
    private static final byte FIXED_ETX = 0x28;
    private static final byte MAGIC = 0x13;
    private static final byte ETX = 0x03;
    private static final byte VER = 0x01;
    private static final int CMD = 0xFF01;
    private static final int FLAG_NOSERVICE = 1 << 31;
    private static final int FLAG_UPCOMPRESS = 1 << 0; // request is compressed
    private static final int FLAG_DOWNCOMPRESS = 1 << 1; // response compressed
    private static final int FLAG_ALGORITHM_SNAPPY = 1 << 2;
    private static final int FLAG_ALGORITHM_ZLIB = 1 << 3;
    private static final int FLAG_ALGORITHM_GZIP = 1 << 4;
    private static final int FLAG_PING = 1 << 8;
    private static final int FLAG_NEW_PROTOCOL = 1 << 9;

    public static final int ERROR_CODE_INVALID_USER = 15006;

    public static byte[] encodeUnifiedRequest(RequestCommand request, long transaction) {
        byte[] buffer = ProtocolPackage.buildPostData(request);
        if (buffer == null) {
            return null;
        }

        byte[] buffer1 = prependFixedHeader(buffer);

        // This is only the stream's initial capacity; the header written below is 89 bytes, and
        // the stream grows as needed.
        final int HEADER_LENGTH = 50;
        ByteArrayOutputStream os = new ByteArrayOutputStream(HEADER_LENGTH + buffer1.length);
        DataOutputStream dos = new DataOutputStream(os);
        try {
            dos.writeByte(MAGIC);
            // Placeholder, patched at the end because the total length includes the compressed
            // payload.
            dos.writeInt(0); // packet length, filled in below
            dos.writeShort(VER);
            dos.writeShort(CMD);
            dos.writeShort(request.head.cmdId);
            dos.writeShort(0);
            dos.writeLong(transaction);
            // The request always sets gzip for both directions plus the new-protocol bit.
            dos.writeInt(FLAG_UPCOMPRESS | FLAG_DOWNCOMPRESS | FLAG_ALGORITHM_GZIP | FLAG_NEW_PROTOCOL); // flags
            dos.writeInt(RouteConfig.getQmfAppId());
            dos.writeLong(RouteConfig.getLoginQQUin());
            // The GUID is forced to exactly 32 bytes, either truncated or zero-padded.
            writeStringBytes(dos, request.head.guid, 32);
            dos.writeByte(RouteConfig.getQmfPlatform());
            dos.writeInt(RouteConfig.getAppVerCode());
            // Six zero bytes; with the 4-byte version code they fill the 10-byte block that the
            // decoder skips after the platform byte.
            writeStringBytes(dos, null, 6);
            dos.writeByte(0);
            dos.writeShort(0);
            dos.writeShort(0);

            // Last header field, at offset 85, so the payload starts at 89, matching the decoder's
            // offset.
            dos.writeInt(buffer1.length); // uncompressed length

            byte[] zipBuffer = CompressUtils.compressGZIP(buffer1);
            // If compression returns null, nothing is returned, not even an uncompressed frame.
            if (zipBuffer != null) {
                dos.write(zipBuffer);
                dos.writeByte(ETX);
                dos.close();
                byte[] outBuffer = os.toByteArray();
                ByteBuffer buffer2 = ByteBuffer.wrap(outBuffer);
                // ByteBuffer.wrap shares outBuffer, so writing the total at index 1 changes the
                // returned array itself.
                buffer2.putInt(1, outBuffer.length);
                return buffer2.array();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Writes exactly length bytes: with length 32, a 36-byte UTF-8 string is cut to 32 bytes, a
     * 20-byte string gets 12 zero bytes, and null gives 32 zeros. The cut counts bytes, so a
     * multi-byte character can be split.
     */
    private static void writeStringBytes(OutputStream os, String str, int length) throws IOException {
        if (length <= 0) {
            return;
        }

        byte[] bytes = null;
        int len = 0;
        if (str != null) {
            bytes = str.getBytes("UTF-8");
            len = bytes.length;
        }

        if (len >= length) {
            os.write(bytes, 0, length);
        } else {
            if (len > 0) {
                os.write(bytes, 0, len);
            }
            for (int i = len; i < length; i++) {
                os.write(0x0);
            }
        }
    }

    /**
     * Inner frame layout: magic, total frame length (payload plus 17), VER, ten zero bytes left by
     * allocate, the payload, then the closing byte; a 100-byte payload yields 117 bytes.
     */
    private static byte[] prependFixedHeader(byte[] buffer) {
        final int HEADER_LENGTH = 1 + 4 + 1 + 10;
        final int TAIL_LENGTH = 1;
        ByteBuffer buffer1 = ByteBuffer.allocate(buffer.length + HEADER_LENGTH + TAIL_LENGTH);
        buffer1.put(FIXED_MAGIC);
        buffer1.putInt(buffer1.capacity());
        buffer1.put(VER);
        buffer1.position(buffer1.position() + 10);
        buffer1.put(buffer);
        buffer1.put(FIXED_ETX);
        return buffer1.array();
    }

    /**
     * errorCodeList needs at least one slot, since it is written on the server-error, algorithm,
     * end-byte and length paths; the other rejections return null without touching it.
     */
    public static byte[] decodeUnifiedResponse(byte[] buffer, int[] errorCodeList) {
        if (buffer == null || buffer.length == 0) {
            return null;
        }

        ByteBuffer buffer1 = ByteBuffer.wrap(buffer);
        byte magic = buffer1.get();
        if (magic != MAGIC) {
            return null;
        }
        int length = buffer1.getInt();
        // The declared length must equal the whole array, so truncated or concatenated frames are
        // rejected.
        if (length != buffer.length) {
            return null;
        }
        // The mask reads each short as unsigned, so 0xFF01 compares equal to CMD instead of
        // becoming negative.
        int version = 0xFFFF & buffer1.getShort();
        int cmd = 0xFFFF & buffer1.getShort();
        if (cmd != CMD) {
            return null;
        }
        int subCmd = 0xFFFF & buffer1.getShort();
        int errorCode = 0xFFFF & buffer1.getShort();
        // A nonzero server code is passed back in errorCodeList[0].
        if (errorCode != 0) {
            errorCodeList[0] = errorCode;
            return null;
        }
        long transaction = buffer1.getLong();

        int flags = buffer1.getInt();
        boolean dataCompressed = false;
        // A compressed body without the gzip bit is refused with -867.
        if ((flags & FLAG_DOWNCOMPRESS) > 0) {
            if ((flags & FLAG_ALGORITHM_GZIP) > 0) {
                dataCompressed = true;
            } else {
                errorCodeList[0] = -867;
                return null;
            }
        }

        int appId = buffer1.getInt();
        // A response carrying another app id yields null with no code set.
        if (appId != RouteConfig.getQmfAppId())
            return null;
        long qq = buffer1.getLong();

        buffer1.position(buffer1.position() + 32); // jump guid
        byte platform = buffer1.get();
        buffer1.position(buffer1.position() + 10);
        byte station = buffer1.get();
        // Two length-prefixed fields of variable size follow; their lengths move both the read
        // position and the payload offset computed below.
        int skipLength = buffer1.getShort() & 0xFFFF; // variable-length field, skipped
        buffer1.position(buffer1.position() + skipLength);
        int sdkLength = buffer1.getShort() & 0xFFFF;
        buffer1.position(buffer1.position() + sdkLength);
        int jceDataLength = buffer1.getInt();
        // Offset where the payload starts. With skipLength and sdkLength 0 it is byte 89.
        int jceBufferLength = 1 + 4 + 2 + 2 + 2 + 2 + 8 + 4 + 4 + 8 + 32 + 1 + 10 + 1 + 2 + skipLength + 2 + sdkLength + 4;
        if (buffer1.get(buffer.length - 1) != ETX) {
            errorCodeList[0] = -869;
            return null;
        }
        // The payload runs from the offset up to the trailing ETX: a 200-byte frame with empty
        // variable fields has 200 - 89 - 1 = 110 payload bytes.
        int jceLength = buffer.length - jceBufferLength - 1;
        if (jceLength <= 0) {
            errorCodeList[0] = -868;
            return null;
        }
        byte[] jceBuffer = new byte[jceLength];
        System.arraycopy(buffer, jceBufferLength, jceBuffer, 0, jceLength);

        return getJceDataFromBuffer(jceBuffer, dataCompressed, jceDataLength, errorCodeList);
   }

    /**
     * jceDataLength is checked only for compressed payloads, where the gunzipped size must match
     * it exactly. The 16-byte inner header and the closing byte added by prependFixedHeader are
     * then checked and stripped, so 117 bytes give back 100.
     */
    private static byte[] getJceDataFromBuffer(byte[] buffer, boolean dataCompressed, int jceDataLength, int[] errorCodeList) {
        if (buffer == null) {
            errorCodeList[0] = -871;
            return null;
        }

        if (dataCompressed) {
            try {
                buffer = CompressUtils.decompressGZIP(buffer);
            } catch (IOException e) {
                buffer = null;
            }
            if (buffer == null || buffer.length != jceDataLength) {
                errorCodeList[0] = -871;
                return null;
            }
        }

        ByteBuffer body = ByteBuffer.wrap(buffer);
        int position0 = body.position();
        int HEAD_JCE_LENGTH = 16;
        int body_start = position0 + HEAD_JCE_LENGTH;
        if (body.get() != FIXED_MAGIC) {
            errorCodeList[0] = -869;
            return null;
        }

        if (body.get(buffer.length - 1) != FIXED_ETX) {
            errorCodeList[0] = -869;
            return null;
        }
        int length = buffer.length - body_start - 1;
        if (length <= 0) {
            errorCodeList[0] = -869;
            return null;
        }
        byte[] jceBuffer = new byte[length];
        System.arraycopy(buffer, body_start, jceBuffer, 0, length);
        return jceBuffer;
    }
}
