package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * 搜索词类型请求包 <br>
 */
public final class SearchTypeReq extends O0000Oo0 {

	/**
	 * 版本号
	 */
	public int version;

	/**
	 * 搜索词类型时间
	 */
	public int iSearchTypeTime;

	/**
	 * Same defaults as SearchReq, version 1 and time -1, but readFrom here reads both with the
	 * flag false instead of true.
	 */
	public SearchTypeReq() {
		this.version = 1;
		this.iSearchTypeTime = -1;
	}

	public SearchTypeReq(int version) {
		this();
		this.version = version;
	}

	public SearchTypeReq(int version, int iSearchTypeTime) {
		this();
		this.version = version;
		this.iSearchTypeTime = iSearchTypeTime;
	}

	@Override
	public void writeTo(O0000OOo _os) {
		_os.O000000o(this.version, 0);
		_os.O000000o(this.iSearchTypeTime, 1);
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.version = _is.O000000o(this.version, 0, false);
		this.iSearchTypeTime = _is.O000000o(this.iSearchTypeTime, 1, false);
	}

	private static final long serialVersionUID = 0L;
}
