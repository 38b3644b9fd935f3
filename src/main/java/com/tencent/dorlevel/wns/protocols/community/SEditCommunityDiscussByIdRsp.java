/*
 * Holds the result of a discussion edit: a numeric ret code under tag 0 and an errmsg string under
 * tag 1. writeTo leaves errmsg out when it is null, and readFrom treats both tags as optional,
 * keeping the current ret if tag 0 is absent.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SEditCommunityDiscussByIdRsp extends JceStruct {
	private static final long serialVersionUID = 0L;

	public int ret = 0;

	public String errmsg = "";

	public SEditCommunityDiscussByIdRsp() {
	}

	public SEditCommunityDiscussByIdRsp(int ret) {
		this.ret = ret;
	}

	public SEditCommunityDiscussByIdRsp(int ret, String errmsg) {
		this.ret = ret;
		this.errmsg = errmsg;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.ret, 0);
		if (null != this.errmsg) {
			_os.write(this.errmsg, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.ret = _is.read(this.ret, 0, false);
		this.errmsg = _is.readString(1, false);
	}
}
