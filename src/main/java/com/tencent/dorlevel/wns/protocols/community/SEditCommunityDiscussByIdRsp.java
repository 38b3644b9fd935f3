package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Reply to the edit request. ret is always written under tag 0, and errmsg goes under tag 1 only
 * when it is not null.
 */
public final class SEditCommunityDiscussByIdRsp extends O0000Oo0 {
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
	public void writeTo(O0000OOo _os) {
		_os.O000000o(this.ret, 0);
		if (null != this.errmsg) {
			_os.O000000o(this.errmsg, 1);
		}
	}

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.ret = _is.O000000o(this.ret, 0, false);
		this.errmsg = _is.O000000o(1, false);
	}
}
