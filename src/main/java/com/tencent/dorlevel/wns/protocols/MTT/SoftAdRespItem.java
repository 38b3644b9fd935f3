/*
 * Per-id result with an online flag and a return code on JCE tags 0 and 1. Both are always written
 * and both are optional on read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SoftAdRespItem extends JceStruct {

	public boolean bIsOnline;

	public int eESoftAdRtnCode;

	public SoftAdRespItem() {
		// bIsOnline defaults to true, so decoding input without tags 0 and 1 into a new instance
		// reports online with code 0.
		this.bIsOnline = true;
		this.eESoftAdRtnCode = 0;
	}

	public SoftAdRespItem(boolean bIsOnline) {
		this();
		this.bIsOnline = bIsOnline;
	}

	public SoftAdRespItem(boolean bIsOnline, int eESoftAdRtnCode) {
		this();
		this.bIsOnline = bIsOnline;
		this.eESoftAdRtnCode = eESoftAdRtnCode;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.bIsOnline, 0);
		_os.write(this.eESoftAdRtnCode, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.bIsOnline = _is.read(this.bIsOnline, 0, false);
		this.eESoftAdRtnCode = _is.read(this.eESoftAdRtnCode, 1, false);
	}

	static int cache_eESoftAdRtnCode = 0;

	private static final long serialVersionUID = 0L;
}
