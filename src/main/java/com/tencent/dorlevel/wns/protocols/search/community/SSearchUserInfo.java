/*
 * Wraps one SBaseUserInfo as a user search hit, encoded under JCE tag 0 and omitted from output
 * when null.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSearchUserInfo extends JceStruct {

	/**
	 * Shared decode template for tag 0, passed by readFrom so the library knows the struct class.
	 */
	static SBaseUserInfo cache_baseUserInfo = new SBaseUserInfo();

	public SBaseUserInfo baseUserInfo = null;

	public SSearchUserInfo() {
	}

	public SSearchUserInfo(SBaseUserInfo baseUserInfo) {
		this.baseUserInfo = baseUserInfo;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != this.baseUserInfo) {
			_os.write(baseUserInfo, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		baseUserInfo = (SBaseUserInfo) _is.read(cache_baseUserInfo, 0, false);
	}
}
