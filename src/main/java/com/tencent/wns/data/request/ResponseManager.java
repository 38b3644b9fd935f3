/*
 * Routes finished requests back to their handlers. requestComplete reads the request's
 * QmfDownstream and reports link-track costs from its Extra packet to the StatusListener. It then
 * decompresses the business buffer when flagged and calls handleDownstream on WnsCode 0, or
 * onFailed otherwise. dispatchResponse finishes and notifies a request directly. Both methods are
 * synchronized on the manager, so responses are processed one at a time.
 */
package com.tencent.wns.data.request;

import QMF_PROTOCAL.QmfBusiControl;
import QMF_PROTOCAL.QmfLinkTrackCost;

import com.qq.jce.wup.UniPacket;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.compress.Compressor;
import com.tencent.wns.util.compress.CompressorFactory;

public class ResponseManager {

    private StatusListener costReporter;

    public ResponseManager(StatusListener listener) {
        this.costReporter = listener;
    }

    public synchronized void dispatchResponse(final Request2 request, boolean success, byte[] responseData) {
        if (true == success) {
            request.onFinish(request.getDownstream());
        }
        if (request != null) {
            request.notifyResponse(success, responseData);
        }
    }

    public synchronized void requestComplete(Request2 request) {

        if (request == null)
            return;

        // A request without a downstream is ignored and no result handler runs.
        QmfDownstream downstream = request.getDownstream();
        if (downstream == null) {
            return;
        }

        try {

            UniPacket upStreamData = null;

            // Extra carries a UniPacket with optional keys. It is decoded once here and reused for
            // the compression check below.
            if (downstream.Extra != null) {
                upStreamData = new UniPacket();
                upStreamData.decode(downstream.Extra);

                if (upStreamData.containsKey("linktrack_accCost")) {
                    QmfLinkTrackCost linkTrackCost = (QmfLinkTrackCost) upStreamData.get("linktrack_accCost");
                    // A cost of zero counts as absent. Example: a start time of 1000 ms and
                    // completion at 1250 ms give a clientCost of 250, passed along with the
                    // server's cost.
                    if (linkTrackCost != null && 0 != linkTrackCost.cost) {
                        long clientCost = System.currentTimeMillis() - request.getStartTime();
                        request.setServerTime(linkTrackCost.cost);

                        if (costReporter != null) {
                            costReporter.onStatusChanged(request.getUin(), request.getTraceId(), (int) clientCost, linkTrackCost.cost);
                        }
                    }
                }
            }

            // With stats disabled, onFinish runs here before the result handlers. With stats
            // enabled, it is not called on this path.
            if (false == request.isStatEnabled()) {
                request.onFinish(downstream);
            }
            if (downstream.WnsCode == 0) {
                if (upStreamData == null && downstream.Extra != null) {
                    upStreamData = new UniPacket();
                    upStreamData.decode(downstream.Extra);
                }
                QmfBusiControl busiCtrl = upStreamData == null ? null : (QmfBusiControl) upStreamData.get("busiCompCtl");
                // compFlag 1 selects ZIP and 2 selects GZIP. Any other non-zero value is logged
                // and returns, so neither handleDownstream nor onFailed runs for that response.
                if (null != busiCtrl && 0 != busiCtrl.compFlag) {
                    final Compressor decompressor;
                    if (1 == busiCtrl.compFlag) {
                        decompressor = CompressorFactory.getCompressor(CompressorFactory.CompressType.ZIP);
                    } else if (2 == busiCtrl.compFlag) {
                        decompressor = CompressorFactory.getCompressor(CompressorFactory.CompressType.GZIP);
                    } else {
                        decompressor = null;
                    }
                    if (null == decompressor) {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder()
                                .append("decompress fail , busiCtrl.compFlag = ").append(busiCtrl.compFlag);
                        StringOptimizer.recycleStringBuilder(sb);
                        WnsLogger.verbose("ResponseManager", sb.toString());
                        return;
                    }
                    // BusiBuff is replaced in place, so handleDownstream sees the decompressed
                    // bytes.
                    downstream.BusiBuff = decompressor.decompress(downstream.BusiBuff);
                }
                request.handleDownstream(downstream);
            } else {
                request.onFailed(downstream.WnsCode, downstream.WnsErrorMsg);
            }
        } catch (Exception e) {
            WnsLogger.warn("ResponseManager", String.format("[S:%d] ", request.getSeqNo()) + "requestComplete fail", e);
        }
    }

}
