package com.tencent.qqlive.route;

import com.qq.taf.O000000o.O0000Oo0;
import com.tencent.qqlive.route.jce.ResponseHead;

public interface INetworkListener {

	/**
	 * Reports a finished NetWorkTask with error code, data length and exception.
	 */
	public void onNetWorkFinish(NetWorkTask task, int err, int datalen, Exception e, O0000Oo0 notice, ResponseHead responseHead, O0000Oo0 notice2);
}
