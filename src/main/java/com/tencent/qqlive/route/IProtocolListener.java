/*
 * Notified with id, error code, request and response when a request ends.
 */
package com.tencent.qqlive.route;

import com.qq.taf.jce.JceStruct;

public interface IProtocolListener {

	public void onProtocolRequestFinish(int requestId, int errcode, JceStruct request, JceStruct response);

}
