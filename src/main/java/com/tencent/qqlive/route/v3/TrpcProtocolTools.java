/*
 * Wraps and unwraps tRPC frames that place a fixed 16-byte header before a protocol-buffer head
 * and body. On the way out, packageTrpcRequest prepends a header built from the head and body
 * lengths held in NetContext. On the way in, unPackageFrameHead checks the header and stores the
 * lengths back into NetContext. It then returns the head and body bytes that follow.
 */
package com.tencent.qqlive.route.v3;

import androidx.annotation.NonNull;

import com.tencent.protocol.request.FrameType;
import com.tencent.protocol.request.MagicValue;
import com.tencent.protocol.request.StreamFlag;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.v3.support.NetContext;
import com.tencent.qqlive.route.v3.support.Util;

import java.nio.ByteBuffer;

public class TrpcProtocolTools {
    private static final String TAG;

    static {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(TrpcProtocolTools.class.getSimpleName()).append("_debug");
        StringOptimizer.recycleStringBuilder(builder);
        TAG = builder.toString();
    }

    /**
     * Null or empty data is returned unchanged; otherwise the result is a new array of 16 +
     * data.length bytes.
     */
    public static byte[] packageTrpcRequest(@NonNull NetContext netContext, @NonNull byte[] data) {
        if (data != null && data.length > 0) {
            ByteBuffer buffer = ByteBuffer.allocate(data.length + 16);
            // The lengths come from netContext, not from data, so the written total matches the
            // buffer only when data.length equals reqPkgHeadLen + reqPkgBodyLen.
            byte[] frameHeadBytes = packageTrpcFrameHead((short) netContext.reqPkgHeadLen, netContext.reqPkgBodyLen);
            String str = TAG;
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("trpc frameHeadBytes hex string: ").append(Util.getHexdump(frameHeadBytes));
            StringOptimizer.recycleStringBuilder(builder);
            Log.d(str, builder.toString());
            buffer.put(frameHeadBytes);
            buffer.put(data);
            data = buffer.array();
        }
        return data;
    }

    /**
     * Layout: magic short, frame type byte, stream flag byte, total int, head length short, then 6
     * zero bytes, 16 in all; e.g. head 20 and body 100 give total 136.
     */
    private static byte[] packageTrpcFrameHead(short headLen, int bodyLen) {
        ByteBuffer buffer = ByteBuffer.allocate(16);
        buffer.putShort((short) MagicValue.TRPC_MAGIC_VALUE.getValue());
        buffer.put((byte) FrameType.TRPC_UNARY_FRAME.getValue());
        buffer.put((byte) StreamFlag.TRPC_NO_STATE.getValue());
        buffer.putInt(headLen + 16 + bodyLen);
        buffer.putShort(headLen);
        buffer.putShort((short) 0);
        buffer.putInt(0);
        return buffer.array();
    }

    /**
     * Returns null for input under 16 bytes or inconsistent lengths; otherwise the head bytes
     * followed by the body bytes.
     */
    public static byte[] unPackageFrameHead(@NonNull byte[] responseBytes, @NonNull NetContext netContext) {
        if (responseBytes == null || responseBytes.length < 16) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(responseBytes);
        // A mismatch only sets a result code and parsing goes on; a later mismatch overwrites an
        // earlier code.
        if (MagicValue.TRPC_MAGIC_VALUE.getValue() != buffer.getShort()) {
            netContext.setResultCode(-1);
        }
        byte frameType = buffer.get();
        if (FrameType.TRPC_UNARY_FRAME.getValue() != frameType) {
            netContext.setResultCode(-2);
        }
        byte streamFlag = buffer.get();
        if (StreamFlag.TRPC_NO_STATE.getValue() != streamFlag) {
            netContext.setResultCode(-3);
        }
        netContext.setRspPkgTotalLen(buffer.getInt());
        netContext.setPbRspHeadLen(buffer.getShort());
        // E.g. total 136 and head 20 give body 136 - 16 - 20 = 100, and 120 bytes are copied if
        // that many remain.
        int bodyLen = (netContext.getRspPkgTotalLen() - 16) - netContext.getPbRspHeadLen();
        netContext.setPbRspBodyLen(bodyLen);
        buffer.getShort();
        buffer.getInt();
        int headLen = netContext.getPbRspHeadLen();
        // The head length is read as a signed short, so values above 32767 come out negative and
        // are rejected here; bytes past head plus body are ignored.
        if (headLen < 0 || bodyLen < 0 || bodyLen + headLen > buffer.remaining()) {
            return null;
        }
        byte[] pbBytes = new byte[bodyLen + headLen];
        buffer.get(pbBytes, 0, pbBytes.length);
        return pbBytes;
    }
}
