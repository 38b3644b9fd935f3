/*
 * Wraps a single request id and serializes it at JCE tag 0.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdInsideConfigRequest extends JceStruct {
	public String requestId;

	public AdInsideConfigRequest() {
		this.requestId = "";
	}

	public AdInsideConfigRequest(String requestId) {
		this.requestId = requestId;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The id is written with no null check and read back as required, so both sides treat it
		// as mandatory. The no-arg constructor sets it to an empty string.
		_os.write(this.requestId, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.requestId = _is.readString(0, true);
	}
}
