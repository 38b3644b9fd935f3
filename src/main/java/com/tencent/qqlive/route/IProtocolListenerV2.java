/*
 * Extends the completion callback with the raw ProtocolResult as a fifth argument.
 */
package com.tencent.qqlive.route;

import com.qq.taf.jce.JceStruct;

public interface IProtocolListenerV2 extends IProtocolListener {
	public void onProtocolRequestFinishV2(int requestId, int errCode, JceStruct request, JceStruct response, ProtocolResult raw);
}
