package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 搜索词请求包 <br>
 */
public final class SearchReq extends O0000Oo0 {

	/**
	 * 版本号
	 */
	public int version;

	/**
	 * 搜索时间
	 */
	public int iSearchTime;

	/**
	 * Defaults are version 1 and iSearchTime -1; both are always written, and readFrom reads both
	 * with the flag true.
	 */
	public SearchReq() {
		this.version = 1;
		this.iSearchTime = -1;
	}

	public SearchReq(int version) {
		this();
		this.version = version;
	}

	public SearchReq(int version, int iSearchTime) {
		this();
		this.version = version;
		this.iSearchTime = iSearchTime;
	}

	@Override
	public void writeTo(O0000OOo _os) {
		_os.O000000o(this.version, 0);
		_os.O000000o(this.iSearchTime, 1);
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.version = _is.O000000o(this.version, 0, true);
		this.iSearchTime = _is.O000000o(this.iSearchTime, 1, true);
	}

	private static final long serialVersionUID = 0L;
}
