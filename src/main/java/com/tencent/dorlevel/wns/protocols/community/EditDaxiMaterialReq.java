/*
 * Request struct sending an integer command under tag 0, an optional DaxiMaterialItem under tag 1
 * and optional admin login info under tag 2. writeTo skips either struct when it is null, and
 * readFrom decodes each one by passing a static instance of its type, with no tag required.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditDaxiMaterialReq extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	
	public int cmd = 0;
	
	public DaxiMaterialItem daxiMaterial = null;
	
	public SAdminLoginInfo loginInfo = null;
	
	public EditDaxiMaterialReq() {
	}
	
	public EditDaxiMaterialReq(int cmd) {
		this.cmd = cmd;
	}
	
	public EditDaxiMaterialReq(int cmd, DaxiMaterialItem daxiMaterial) {
		this.cmd = cmd;
		this.daxiMaterial = daxiMaterial;
	}
	
	public EditDaxiMaterialReq(int cmd, DaxiMaterialItem daxiMaterial, SAdminLoginInfo loginInfo) {
		this.cmd = cmd;
		this.daxiMaterial = daxiMaterial;
		this.loginInfo = loginInfo;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(cmd, 0);
		if(daxiMaterial != null) {
			_os.write(daxiMaterial, 1);
		} 
		if(loginInfo != null) {
			_os.write(loginInfo, 2);
		} 
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		// A missing tag 0 leaves cmd at its current value, 0 on a fresh instance.
		this.cmd = _is.read(this.cmd, 0, false);
		this.daxiMaterial = (DaxiMaterialItem) _is.read((JceStruct) cache_daxiMaterial, 1, false);
		this.loginInfo = (SAdminLoginInfo) _is.read((JceStruct) cache_loginInfo, 2, false);
	}	
	
	/**
	 * Shared by all instances and passed to read only as type templates for tags 1 and 2.
	 */
	static DaxiMaterialItem cache_daxiMaterial = new DaxiMaterialItem();
	
	static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
}
