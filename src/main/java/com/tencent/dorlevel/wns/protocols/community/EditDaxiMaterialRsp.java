package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class EditDaxiMaterialRsp extends O0000Oo0 {
	
	private static final long serialVersionUID = 0L;
	
	public int ret = 0;
	
	public String err_msg = "";
	
	public EditDaxiMaterialRsp() {
	}
	
	public EditDaxiMaterialRsp(int ret) {
		this.ret = ret;
	}
	
	public EditDaxiMaterialRsp(int ret, String err_msg) {
		this.ret = ret;
		this.err_msg = err_msg;
	}
	
	@Override
	public void writeTo(O0000OOo _os) {
		_os.O000000o(ret, 0);
		if(err_msg != null) {
			_os.O000000o(err_msg, 1);
		} 
	}	

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.ret = _is.O000000o(this.ret, 0, false);
		this.err_msg = _is.O000000o(1, false);
	}	
}
