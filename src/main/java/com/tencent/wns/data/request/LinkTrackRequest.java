/*
 * Reports one link-track sample to the server. The constructor stores the trace id and the two
 * cost figures, and buildBusiData packs them into a QmfLinkTrackSdk and WUP-encodes it. The
 * downstream and failure handlers only log the outcome and call no callback.
 */
package com.tencent.wns.data.request;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfLinkTrackSdk;
import com.tencent.wns.log2.WnsLogger;
import com.tencent.wns.util.WupTool;

public class LinkTrackRequest extends Request2 {
	private long traceId2;
	private int sdkCost;
	private int accCost;
	
	/**
	 * traceUin goes to the parent constructor. The other three values are kept for buildBusiData
	 * and for the log lines.
	 */
	public LinkTrackRequest(long traceUin, long traceId2, int sdkCost, int accCost) {
		super(traceUin);
		
		this.setExtraData("wns.linktrack");

		this.traceId2 = traceId2;
		this.sdkCost = sdkCost;
		this.accCost = accCost;
	}

@Override
void handleDownstream(QmfDownstream downStream) {
	StringBuilder sb = StringOptimizer.obtainStringBuilder()
			.append("requestSuccess for wnsLinkTrackRequest when traceId:")
			.append(traceId2).append(" sdkCost:")
			.append(sdkCost).append(" accCost:").append(accCost);
	StringOptimizer.recycleStringBuilder(sb);
	WnsLogger.debug("WNSLinkTrackRequest", sb.toString());
}

@Override
public void onFailed(int errCode, String errMsg) {
	StringBuilder sb = StringOptimizer.obtainStringBuilder()
			.append("requestFailed when err:").append(errCode)
			.append(" as:").append(errMsg);
	StringOptimizer.recycleStringBuilder(sb);
	WnsLogger.warn("WNSLinkTrackRequest", sb.toString());
}

@Override
byte[] buildBusiData() {
	// QmfLinkTrackSdk takes accCost before sdkCost, the reverse of this constructor's parameter
	// order.
	QmfLinkTrackSdk linktrackSdk = new QmfLinkTrackSdk(traceId2, accCost,
			sdkCost);
	byte[] ret = WupTool.encodeWup(linktrackSdk);
	return ret;
}
}
