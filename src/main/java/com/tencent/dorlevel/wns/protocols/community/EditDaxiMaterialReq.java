package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class EditDaxiMaterialReq extends O0000Oo0 {
	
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
	public void writeTo(O0000OOo _os) {
		_os.O000000o(cmd, 0);
		if(daxiMaterial != null) {
			_os.O000000o(daxiMaterial, 1);
		} 
		if(loginInfo != null) {
			_os.O000000o(loginInfo, 2);
		} 
	}	

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.cmd = _is.O000000o(this.cmd, 0, false);
		this.daxiMaterial = (DaxiMaterialItem) _is.O000000o((O0000Oo0) cache_daxiMaterial, 1, false);
		this.loginInfo = (SAdminLoginInfo) _is.O000000o((O0000Oo0) cache_loginInfo, 2, false);
	}	
	
	/**
	 * These static instances are created once at class load and shared by every readFrom call.
	 * They are passed to the reader in place of the instance's own fields.
	 */
	static DaxiMaterialItem cache_daxiMaterial = new DaxiMaterialItem();
	
	static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
}
