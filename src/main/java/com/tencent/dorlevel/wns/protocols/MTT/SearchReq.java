/*
 * Request with a version and a search time on JCE tags 0 and 1. Both tags are written
 * unconditionally and both are required when read back.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 搜索词请求包 <br>
 */
public final class SearchReq extends JceStruct {

	/**
	 * 版本号
	 */
	public int version;

	/**
	 * 搜索时间
	 */
	public int iSearchTime;

	public SearchReq() {
		// Defaults are version 1 and iSearchTime -1, so new SearchReq(2) yields version 2 with
		// time -1.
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
	public void writeTo(JceOutputStream _os) {
		_os.write(this.version, 0);
		_os.write(this.iSearchTime, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.version = _is.read(this.version, 0, true);
		this.iSearchTime = _is.read(this.iSearchTime, 1, true);
	}

	private static final long serialVersionUID = 0L;
}
