/*
 * Response struct with a result code under tag 0 and an error message under tag 1; the code is
 * required when decoding, while the message is optional and is omitted from output when null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditBannerInfoRsp extends JceStruct {
	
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
	public void writeTo(JceOutputStream _os) {
		_os.write(ret_code, 0);
		if(errmsg != null) {
			_os.write(errmsg, 1);
		} 
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		this.ret_code = _is.read(this.ret_code, 0, true);
		this.errmsg = _is.readString(1, false);
	}	
}
