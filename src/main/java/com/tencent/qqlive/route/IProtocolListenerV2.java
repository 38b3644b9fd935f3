package com.tencent.qqlive.route;

import com.qq.taf.O000000o.O0000Oo0;

public interface IProtocolListenerV2 extends IProtocolListener {
	/**
	 * Like onProtocolRequestFinish, but also passes the raw ProtocolResult.
	 */
	public void onProtocolRequestFinishV2(int requestId, int errCode, O0000Oo0 request, O0000Oo0 response, ProtocolResult raw);
}
