/*
 * Network task for protobuf requests. It hands the encoded package to PBConfig for sending, and
 * onFinish later splits the returned bytes into frame head, protobuf response head and business
 * body, storing the pieces and their lengths on the shared NetContext. The frame head is parsed
 * only in QMF_PB channel mode; there it also sets the head and body lengths that
 * onUnpackagePbBussinessPkg reads from the same buffer position, so the two steps must run in that
 * order. onFinish returns netContext.resultCode as it stands after parsing.
 */
package com.tencent.qqlive.route.v3.pb;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.protocol.pb.ResponseHead;
import com.tencent.qqlive.route.Log;
import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.route.v3.BaseNetWorkTask;
import com.tencent.qqlive.route.v3.support.IProtocolConfigBundle;
import com.tencent.qqlive.route.v3.support.NetContext;
import com.tencent.qqlive.route.v3.support.debug.DebugStubReporter;

import java.nio.ByteBuffer;
import java.util.Map;

public class PBNetworkTask extends BaseNetWorkTask {
    public PBNetworkTask(@NonNull NetContext netContext) {
        super(netContext);
    }

    @Override
    protected void sendRequest(TaskAddress taskAddress, Map<String, String> currentHeaderMap, byte[] pbRequestPackageBytes) {
        //report stub
        if (PBConfig.isNeedDebugStubCallback()) {
            DebugStubReporter.reportRequestStart(netContext);
        }


        // The IP-direct URL is recorded on the context before the send call, so the context passed
        // to PBConfig.sendRequest already carries it.
        netContext.url = taskAddress.getIPDirectUrl();
        PBConfig.sendRequest(netContext.getRequestId(), taskAddress, currentHeaderMap, pbRequestPackageBytes, this);
    }

    @Override
    protected int onFinish(int errCode, String errMsg, byte[] pkg) {
        // Returned unchanged when pkg is null or empty; errCode and errMsg are never consulted.
        int checkErrCode = -861;

        if (pkg != null && pkg.length > 0) {

            // The wrapped buffer shares pkg, and each parse step advances its position, so reading
            // the response head starts where the frame head ended.
            ByteBuffer pkgTemp = ByteBuffer.wrap(pkg);

            //解析PB frame head
            if (PBConfig.getChannelMode() == IProtocolConfigBundle.PB_CHANNEL_MODE.QMF_PB) {
                PBProtocolTools.PbProtocolAsQmfBody.unPackagePBFrameHead(pkgTemp, netContext);
                Log.d(TAG, "[unpkg] pb frame head done");
            }

            //解析pb包。1. pb　response header　2. business data
            if (netContext.resultCode == 0) {
                onUnpackagePbBussinessPkg(pkgTemp);
            }

            // The logged frame length is whatever remains after the head and body. Example: a
            // 136-byte package with a 20-byte head and a 100-byte body logs 16.
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            Log.d(TAG, stringBuilder
                    .append("[unpkg] RequestHead + BussinessMessage ")
                    .append(", pb rsp frame iProtocolConfigBundle len: ").append(pkg.length - netContext.getPbRspHeadLen() - netContext.getPbRspBodyLen())
                    .append(" pb rsp iProtocolConfigBundle len: ").append(netContext.getPbRspHeadLen()).append(", pb rsp body len: ").append(netContext.getPbRspBodyLen())
                    .toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);

            checkErrCode = netContext.resultCode;
        }

        return checkErrCode;
    }

    protected void onUnpackagePbBussinessPkg(ByteBuffer pkgTemp) {
        //解析pb网络层的返回包 (pb header + 业务体） 里面包含了业务的基础信息
        if (netContext.getPbRspHeadLen() > 0) {
            //1. unpackage head
            byte[] pbRspHeadBytes = new byte[netContext.getPbRspHeadLen()];
            // Reads exactly the head length from the current position. If the head length is
            // larger than the bytes remaining, ByteBuffer.get throws BufferUnderflowException.
            pkgTemp.get(pbRspHeadBytes, 0, netContext.getPbRspHeadLen());
            ResponseHead responseHead = null;
            // In QMF mode the bytes are a ResponseHead decoded directly. Otherwise they are a tRPC
            // ResponseProtocol whose trans info carries the ResponseHead.
            if (PBConfig.getChannelMode() == IProtocolConfigBundle.PB_CHANNEL_MODE.QMF_PB) {
                responseHead = PBProtocolTools.unPackageResponseHead(pbRspHeadBytes);
                Log.d(TAG, "[unpkg] pb response head done");
            } else {
                responseHead = PBProtocolTools.PbProtocolAsTrpcBody.unPackageRequest(pbRspHeadBytes);
            }

            if (responseHead != null) { //save #1
                // Stored whenever decoding succeeded, even when the head carries an error code.
                netContext.pbProtocolResult = new PBProtocolResult(responseHead);

                //2. pb Head error code
                if (responseHead.err_code != null && responseHead.err_code != 0) {
                    netContext.networkTaskStatInfo.bussinessErrCode = responseHead.err_code;
                    // Shifts the business code by 3000000 while keeping its sign: err_code 5
                    // becomes 3000005 and err_code -5 becomes -3000005.
                    if (netContext.networkTaskStatInfo.bussinessErrCode > 0) {
                        netContext.networkTaskStatInfo.bussinessErrCode += 3000000;
                    } else {
                        netContext.networkTaskStatInfo.bussinessErrCode -= 3000000;
                    }

                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    Log.d(TAG, stringBuilder
                            .append("[unpkg] [onUnpackagePbBussinessPkg] responseHead unpackage error: ")
                            .append(netContext.networkTaskStatInfo.bussinessErrCode)
                            .toString());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                } else {
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    Log.d(TAG, stringBuilder
                            .append("[unpkg] [onUnpackagePbBussinessPkg] responseHead unpackage sunc responseHead: ")
                            .append(responseHead != null ? "not Empty" : "Empty")
                            .toString());
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                }
            }
        }

        //3. business data
        int pbRspBodyLen = netContext.getPbRspBodyLen();
        if (pbRspBodyLen > 0) {
            // The comparison is against what is left after the head. A mismatch is only logged;
            // the check below decides what happens.
            int remainingLen = pkgTemp.remaining();
            if (pbRspBodyLen != remainingLen) {

                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                Log.d(TAG, stringBuilder
                        .append("[unpkg] business data length mismatch. pbRspBodyLen = ")
                        .append(pbRspBodyLen)
                        .append(" , remainingLen = ")
                        .append(remainingLen)
                        .toString());
                StringOptimizer.recycleStringBuilder(stringBuilder);
            }

            // When the declared length is shorter than what remains, the extra trailing bytes stay
            // unread. When it is longer, no body is stored and the result code becomes -862, which
            // onFinish then returns.
            if (pbRspBodyLen <= remainingLen) { //save #2
                byte[] pbBusinessRspBytes = new byte[pbRspBodyLen];
                pkgTemp.get(pbBusinessRspBytes, 0, pbRspBodyLen);
                netContext.pbBusinessRspBytes = pbBusinessRspBytes;
            } else {
                netContext.setResultCode(-862);
            }
        }

        Log.d(TAG, "[unpkg] business data done");
    }
}
