/*
 * Sends a batch of speed-test IP results as "wns.speed4test". The constructor copies the non-null
 * entries into its own list, and buildBusiData puts that list in a WnsCmdSpeed4TestReq and
 * WUP-encodes it. Either outcome clears and drops the list before calling the callback, if one is
 * set.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdSpeed4TestReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;

import java.util.ArrayList;

public class SpeedTestReportRequest extends Request2 {

ArrayList<WnsReportTestIpInfo> testIpInfos = new ArrayList<WnsReportTestIpInfo>();

public SpeedTestReportRequest(long traceUin, ArrayList<WnsReportTestIpInfo> testIpInfos) {
	super(traceUin);
	this.setExtraData("wns.speed4test");
	// Null entries are skipped, and only the elements are kept, not the caller's list.
	for(WnsReportTestIpInfo testIpInfo : testIpInfos)
	{
		if(null != testIpInfo)
			this.testIpInfos.add(testIpInfo);
	}
}
@Override
void handleDownstream(QmfDownstream downStream) {
	// After this the list is null, so the report payload is not kept once a result has arrived.
	if (testIpInfos != null) {
		testIpInfos.clear();
		testIpInfos = null;
	}
	
    if(null != callback)
    {
    	callback.onSuccess(this.getTraceUin(), 0, null, false, null);
    }
}
@Override
public void onFailed(int errCode, String errMsg) {
	WnsLogger
	.warn("SpeedTestReportRequest",
			String.format("[Session No:%d] ", this.serviceFlags)
			+ String.format("[S:%d] ", this.getSeqNo())
			+ "Speed Test Report Failed errCode = "
			+ errCode);

	if (testIpInfos != null) {
		testIpInfos.clear();
		testIpInfos = null;
	}
	
    if(null != callback)
    {
        // Failure goes to onError (four arguments), success to onSuccess (five).
        callback.onError(this.getTraceUin(),errCode, errMsg,null);
    }
}

@Override
byte[] buildBusiData() {
	WnsCmdSpeed4TestReq req = new WnsCmdSpeed4TestReq();
	req.test_ip_info = testIpInfos;
	byte[] ret = WupTool.encodeWup(req);
	return ret;
}
}
