/*
 * Receives a finished network task with its error code, data length, exception and response
 * objects.
 */
package com.tencent.qqlive.route;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.route.jce.ResponseHead;

public interface INetworkListener {

	public void onNetWorkFinish(NetWorkTask task, int err, int datalen, Exception e, JceStruct notice, ResponseHead responseHead, JceStruct notice2);
}
