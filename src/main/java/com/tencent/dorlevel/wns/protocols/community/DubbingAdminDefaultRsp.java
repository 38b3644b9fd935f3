/*
 * Generic result struct: an integer code under tag 0 and a message string under tag 1, both
 * optional on read, with the message left out of the output when null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DubbingAdminDefaultRsp extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	
	public int ret = 0;
	
	public String err_msg = "";
	
	public DubbingAdminDefaultRsp() {
	}
	
	public DubbingAdminDefaultRsp(int ret) {
		this.ret = ret;
	}
	
	public DubbingAdminDefaultRsp(int ret, String err_msg) {
		this.ret = ret;
		this.err_msg = err_msg;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(ret, 0);
		if(err_msg != null) {
			_os.write(err_msg, 1);
		} 
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		// Passing the current ret as the default keeps it when tag 0 is absent.
		this.ret = _is.read(this.ret, 0, false);
		this.err_msg = _is.readString(1, false);
	}	
}
