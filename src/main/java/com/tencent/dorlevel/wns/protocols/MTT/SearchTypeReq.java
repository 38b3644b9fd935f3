/*
 * Request with a version and a search-type time on JCE tags 0 and 1. Both are always written and
 * both are optional when read.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 搜索词类型请求包 <br>
 */
public final class SearchTypeReq extends JceStruct {

	/**
	 * 版本号
	 */
	public int version;

	/**
	 * 搜索词类型时间
	 */
	public int iSearchTypeTime;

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
	public void writeTo(JceOutputStream _os) {
		_os.write(this.version, 0);
		_os.write(this.iSearchTypeTime, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Missing tags keep the current values, so decoding empty input into a new instance gives
		// version 1 and iSearchTypeTime -1.
		this.version = _is.read(this.version, 0, false);
		this.iSearchTypeTime = _is.read(this.iSearchTypeTime, 1, false);
	}

	private static final long serialVersionUID = 0L;
}
