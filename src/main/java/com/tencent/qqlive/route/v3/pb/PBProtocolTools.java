/*
 * Builds and parses the protobuf packages exchanged with the server, in two framings. Both start
 * from packageRequestHead, which copies the template head from PBConfig and stamps it with the
 * request's id, callee, func and unique id. PbProtocolAsQmfBody puts a 16-byte binary frame head
 * before the encoded head and body, and on the way back reads that frame head to set the response
 * lengths on the NetContext. PbProtocolAsTrpcBody instead puts the head in a tRPC
 * RequestProtocol's trans info and takes the ResponseHead out of a ResponseProtocol. The
 * request-side methods also record head and body lengths on the context.
 */
package com.tencent.qqlive.route.v3.pb;

import okio.ByteString;

import androidx.annotation.NonNull;

import com.squareup.wire.Message;
import com.tencent.protocol.request.CallType;
import com.tencent.protocol.request.ProtocolVersion;
import com.tencent.protocol.request.RequestProtocol;
import com.tencent.protocol.request.ResponseProtocol;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.RequestHead;
import com.tencent.qqlive.protocol.pb.ResponseHead;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.v3.support.NetContext;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PBProtocolTools {
    private static final String TAG;

    static {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        // Built once in the static initializer from the class's simple name plus _debug.
        TAG = stringBuilder.append(PBProtocolTools.class.getSimpleName()).append("_debug").toString();
        StringOptimizer.recycleStringBuilder(stringBuilder);
    }

    /**
     * Packing parses this value as hexadecimal for the frame head; unpacking instead compares the
     * decimal text of the short it reads with MAGIC_PB_FRAME_int_str.
     */
    private static final String MAGIC_PB_FRAME = "930";
    private static final String MAGIC_PB_FRAME_int_str = "2352";

    public static byte[] packageRequestHead(@NonNull NetContext netContext) {
        byte[] pbRequestHeadBytes = null;
        // Returns null whenever the configured head is not a RequestHead, including when it is
        // null. The QMF packer then builds nothing, while the tRPC packer leaves the head out.
        Serializable tempData = PBConfig.getPbRequestHead();
        if (tempData instanceof RequestHead) {
            RequestHead srcRequestHead = (RequestHead) tempData;
            // newBuilder starts from a copy of the template's fields, so the per-request values go
            // into a new message and the configured head stays as it was.
            RequestHead requestHead = srcRequestHead.newBuilder()
                    .request_id(netContext.getRequestId())  //手动设置
                    .callee(netContext.callee) //手动设置
                    .func(netContext.func)//手动设置
                    .unique_id(PBConfig.getIDebugUniqueId(netContext.getRequestId())) //手动设置
                    .build();

            Log.d(TAG, "[packageRequestHead] RequestHead PBConfig.getPbRequestHead callee func request_id done ");
            pbRequestHeadBytes = requestHead.encode();
        } else {
            Log.d(TAG, "[packageRequestHead] PBConfig.getPbRequestHead is null");
        }

        return pbRequestHeadBytes;
    }

    public static ResponseHead unPackageResponseHead(@NonNull byte[] responseHeadBytes) {
        ResponseHead responseHead = null;
        try {
            // Any Throwable from decoding is caught, so corrupt bytes yield null instead of an
            // exception.
            responseHead = ResponseHead.ADAPTER.decode(responseHeadBytes);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return responseHead;
    }

    //pb frame = pb header begin data + pb frame real data
    public static class PbProtocolAsQmfBody {
        public static <T extends Message> byte[] packageRequest(@NonNull NetContext netContext) {
            byte[] finalPkgData = null;

            byte[] pbRequestHeadBytes = packageRequestHead(netContext);

            // Without a head no package is built and null is returned, and the context's recorded
            // lengths are not touched.
            if (pbRequestHeadBytes == null) {
                Log.d(TAG, "[packageRequest] null headBytes");
            } else {
                Log.d(TAG, "[packageRequest] RequestHead encode done ");

                //record header bytes len
                netContext.reqPkgHeadLen = pbRequestHeadBytes.length;

                byte[] pbBodyBytes = netContext.getPbBusinessReqBytes();
                // A null body is sent as zero bytes, but reqPkgBodyLen is then left as it was.
                if (pbBodyBytes != null) {
                    //record body bytes len
                    netContext.reqPkgBodyLen = pbBodyBytes.length;
                } else {
                    pbBodyBytes = new byte[0];
                }

                int headLen = pbRequestHeadBytes.length;
                int bodyLen = pbBodyBytes.length;

                //add pb frame header
                byte[] pbFrameHeadByte = packagePBFrameHead((short) headLen, bodyLen).array();
                // Example: a 20-byte head and a 100-byte body give 16 + 20 + 100 = 136 bytes.
                int totalLen = pbFrameHeadByte.length + pbRequestHeadBytes.length + pbBodyBytes.length;
                ByteBuffer frame = ByteBuffer.allocate(totalLen);
                frame.put(pbFrameHeadByte);
                frame.put(pbRequestHeadBytes);
                frame.put(pbBodyBytes);

                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                Log.d(TAG, stringBuilder.append("requestId:")
                        .append(netContext.getRequestId())
                        .append(" pb frame iProtocolConfigBundle len: ")
                        .append(pbFrameHeadByte.length)

                        .append(", pb iProtocolConfigBundle len: ")
                        .append(pbRequestHeadBytes.length)

                        .append(", pb body len: ")
                        .append(pbBodyBytes.length)

                        .append(", total len: ")
                        .append(totalLen)
                        .toString());
                StringOptimizer.recycleStringBuilder(stringBuilder);

                finalPkgData = frame.array();
            }

            return finalPkgData;
        }

        public static ByteBuffer packagePBFrameHead(short headerLen, int bodyLen) {
            // ByteBuffer writes big-endian by default. The 16 bytes are 2 of magic, 2 zero bytes,
            // 4 of total length, 2 of head length, 2 zero bytes and 4 zero bytes; callers take
            // array() to get all of them.
            ByteBuffer frameHead = ByteBuffer.allocate(16);
            frameHead.putShort((short) Integer.parseInt(MAGIC_PB_FRAME, 16));
            frameHead.put((byte) 0);
            frameHead.put((byte) 0);
            // The total length includes the frame head itself: a 20-byte head and 100-byte body
            // write 136.
            frameHead.putInt(headerLen + 16 + bodyLen);
            frameHead.putShort(headerLen);
            frameHead.putShort((short) 0);
            frameHead.putInt(0);
            return frameHead;
        }


        public static void unPackagePBFrameHead(@NonNull ByteBuffer pkg, @NonNull NetContext netContext) {
            // Reads from the buffer's current position, so it must run on a fresh package before
            // the head and body are read.
            short magic = pkg.getShort();

            String magicUnpack = Short.toString(magic);
            if (!MAGIC_PB_FRAME_int_str.equals(magicUnpack)) {
                // On a mismatch only the two magic bytes are consumed, and no lengths are set on
                // the context.
                netContext.setResultCode(-852);
            } else {
                pkg.get();
                pkg.get();
                netContext.setRspPkgTotalLen(pkg.getInt());
                netContext.setPbRspHeadLen(pkg.getShort());
                // The body length is derived rather than read: a total of 136 minus 16 minus a
                // 20-byte head gives 100.
                netContext.setPbRspBodyLen(netContext.getRspPkgTotalLen() - 16 - netContext.getPbRspHeadLen());

                //skip the remaining 6 bytes of the frame head
                pkg.getShort();
                // Leaves the position at byte 16, where PBNetworkTask starts reading the response
                // head.
                pkg.getInt();
            }
        }
    }

    //pb frame = pb heade + real data
    public static class PbProtocolAsTrpcBody {
        public static <T extends Message> byte[] packageRequest(@NonNull NetContext netContext) {
            int requestPkgHeadLen = 0;

            byte[] reqPkgBodyBytes = netContext.getPbBusinessReqBytes();
            // The body length is recorded before the head is built, and is 0 for a null body.
            netContext.reqPkgBodyLen = reqPkgBodyBytes != null ? reqPkgBodyBytes.length : 0;

            Map<String, ByteString> transInfoMap = new HashMap<>();
            byte[] pbRequestHeadBytes = packageRequestHead(netContext);
            // A null head is left out of the trans info rather than failing the request.
            if (pbRequestHeadBytes != null) {
                transInfoMap.put("qqlivehead", ByteString.of(pbRequestHeadBytes));
            }

            RequestProtocol.Builder reqBuilder = new RequestProtocol.Builder();
            // The tRPC protocol head carries the request id, unary call type, protocol version and
            // trans info map; its encoded length becomes reqPkgHeadLen.
            byte[] pbReqHead = reqBuilder
                    .setRequestId(netContext.getRequestId())
                    .setCallType(CallType.TRPC_UNARY_CALL.getValue())
                    .setTransInfo(transInfoMap)
                    .setVersion(ProtocolVersion.TRPC_PROTO_V1.getValue())
                    .buildProtocol()
                    .encode();

            if (pbReqHead != null) {
                requestPkgHeadLen = pbReqHead.length;
            }

            netContext.reqPkgHeadLen = requestPkgHeadLen;
            // The buffer is sized exactly for protocol head plus body, so array() returns the
            // whole package with no spare bytes.
            ByteBuffer body = ByteBuffer.allocate(requestPkgHeadLen + netContext.reqPkgBodyLen);
            body.put(pbReqHead);
            if (reqPkgBodyBytes != null) {
                body.put(reqPkgBodyBytes);
            }

            return body.array();

        }

        public static ResponseHead unPackageRequest(@NonNull byte[] pkg) {
            if (pkg == null) {
                return null;
            }

            ResponseHead respHeader = null;
            try {
                // Only IOException is caught here. The ResponseHead comes from the qqlive_head
                // trans-info entry and is null when the map is empty or lacks that key.
                ResponseProtocol responseProtocol = ResponseProtocol.ADAPTER.decode(pkg);
                if (responseProtocol != null) {
                    if (responseProtocol.transInfo != null && !responseProtocol.transInfo.isEmpty()) {
                        if (responseProtocol.transInfo.containsKey("qqlive_head")) {
                            respHeader = ResponseHead.ADAPTER.decode(responseProtocol.transInfo.get("qqlive_head"));
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return respHeader;
        }


    }
}
