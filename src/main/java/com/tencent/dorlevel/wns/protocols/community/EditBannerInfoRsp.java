package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class EditBannerInfoRsp extends O0000Oo0 {
	
	private static final long serialVersionUID = 0L;
	
	public int ret_code = 0;
	
	public String errmsg = "";
	
	public EditBannerInfoRsp() {
	}
	
	public EditBannerInfoRsp(int ret_code) {
		this.ret_code = ret_code;
	}
	
	public EditBannerInfoRsp(int ret_code, String errmsg) {
		this.ret_code = ret_code;
		this.errmsg = errmsg;
	}
	
	@Override
	public void writeTo(O0000OOo _os) {
		_os.O000000o(ret_code, 0);
		if(errmsg != null) {
			_os.O000000o(errmsg, 1);
		} 
	}	

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.ret_code = _is.O000000o(this.ret_code, 0, true);
		this.errmsg = _is.O000000o(1, false);
	}	
}
