/*
 * Builds the logoff command. The constructor captures the user's session key from TicketManager
 * once, and buildBusiData encodes it with its checksum in a WnsCmdLoginOff. Both outcomes report
 * stats and forward to the callback when one is set.
 */
package com.tencent.wns.data.request;

import com.tencent.base.codec.Base64Codec;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginOff;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.util.WupTool;

public class LogoffRequest extends Request2 {

	byte[] sessionKey = null;
	
	public LogoffRequest(long userId) {
		
		super(userId);
		
		// Read at construction, so the key sent is the one held when the request was created, even
		// if TicketManager changes it later.
		this.sessionKey = TicketManager.getSessionKey(userId);
		
		// User id 999 selects the "wns.anony.logoff" command; every other id uses "wns.logoff".
		this.setExtraData(userId == 999 ? "wns.anony.logoff": "wns.logoff");
	}

@Override
byte[] buildBusiData() {
	byte[] sessionKey = this.sessionKey;
	byte[] ret = WupTool.encodeWup(new WnsCmdLoginOff(sessionKey, Base64Codec.checksum(sessionKey)));
	
	return ret;
}

@Override
void handleDownstream(QmfDownstream downStream) {
	if(null != callback)
	{
		callback.onSuccess(this.getTraceUin(), 0, null, false, null);
	}
	this.reportStat(this.getCommand(), downStream, "");
}

@Override
public void onFailed(int errCode, String errMsg) {
	WnsLogger.verbose("LogoffRequest", String.format("[Session No:%d] ", this.serviceFlags) + String.format("[S:%d] ", this.getSeqNo()) + "LogoffRequest Failed errCode = " + errCode);

	if(null != callback)
	{
		callback.onError(this.getTraceUin(), errCode, errMsg, null);
	}
	this.reportStat(this.getCommand(), requestStream, "");
}
}
