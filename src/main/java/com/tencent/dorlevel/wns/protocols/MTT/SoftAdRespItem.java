package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SoftAdRespItem extends O0000Oo0 {

	public boolean bIsOnline;

	public int eESoftAdRtnCode;

	/**
	 * bIsOnline defaults to true and eESoftAdRtnCode to 0; both are always written and read with
	 * the flag false.
	 */
	public SoftAdRespItem() {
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
	public void writeTo(O0000OOo _os) {
		_os.O000000o(this.bIsOnline, 0);
		_os.O000000o(this.eESoftAdRtnCode, 1);
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.bIsOnline = _is.O000000o(this.bIsOnline, 0, false);
		this.eESoftAdRtnCode = _is.O000000o(this.eESoftAdRtnCode, 1, false);
	}

	static int cache_eESoftAdRtnCode = 0;

	private static final long serialVersionUID = 0L;
}
