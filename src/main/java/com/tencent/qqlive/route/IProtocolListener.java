package com.tencent.qqlive.route;

import com.qq.taf.O000000o.O0000Oo0;

public interface IProtocolListener {

	/**
	 * Reports the outcome of the request with this id.
	 */
	public void onProtocolRequestFinish(int requestId, int errcode, O0000Oo0 request, O0000Oo0 response);

}
