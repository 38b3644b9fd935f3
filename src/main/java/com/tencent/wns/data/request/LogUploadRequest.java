/*
 * Builds a wns.logupload request whose body is a WnsCmdLogUploadRsp stamped with the current time;
 * replies and failures are ignored.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadRsp;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class LogUploadRequest extends Request2
{
	int logType = 0;
	int logVersion = 0;
	
	public LogUploadRequest(long uin, int logType, int logVersion)
	{
		super(uin);
		// Sending is disabled at construction.
		setSendEnabled(false);
		setExtraData("wns.logupload");
		this.logType = logType;
		this.logVersion = logVersion;
	}
	
	@Override
	void handleDownstream(QmfDownstream downstream) {
		
	}
	
	@Override
	public void onFailed(int errCode, String errMsg) {
		
	}
	
	@Override
	byte[] buildBusiData() {
		// The stamp is whole seconds from currentTimeMillis; e.g. 5999 ms becomes 5.
		WnsCmdLogUploadRsp req = new WnsCmdLogUploadRsp((int) (System.currentTimeMillis()/1000), 0);
		byte[] busiBuff = com.tencent.wns.util.WupTool.encodeWup(req);
		return busiBuff;
	}
}
