package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class EditDubbingMaterialTableReq extends O0000Oo0 {
	
	private static final long serialVersionUID = 0L;
	
	public AdminDubbingMaterialTableItem table_info = null;
	
	public int action = 0;
	
	public SAdminLoginInfo loginInfo = null;
	
	public EditDubbingMaterialTableReq() {
	}
	
	public EditDubbingMaterialTableReq(AdminDubbingMaterialTableItem table_info) {
		this.table_info = table_info;
	}
	
	public EditDubbingMaterialTableReq(AdminDubbingMaterialTableItem table_info, int action) {
		this.table_info = table_info;
		this.action = action;
	}
	
	public EditDubbingMaterialTableReq(AdminDubbingMaterialTableItem table_info, int action, SAdminLoginInfo loginInfo) {
		this.table_info = table_info;
		this.action = action;
		this.loginInfo = loginInfo;
	}
	
	@Override
	public void writeTo(O0000OOo _os) {
		if(table_info != null) {
			_os.O000000o(table_info, 0);
		} 
		_os.O000000o(action, 1);
		if(loginInfo != null) {
			_os.O000000o(loginInfo, 2);
		} 
	}	

	@Override
	public void readFrom(O0000O0o_2 _is) {
		// The numbers here must match writeTo exactly: 0 for table_info, 1 for action and 2 for
		// loginInfo.
		this.table_info = (AdminDubbingMaterialTableItem) _is.O000000o((O0000Oo0) cache_table_info, 0, false);
		this.action = _is.O000000o(this.action, 1, false);
		this.loginInfo = (SAdminLoginInfo) _is.O000000o((O0000Oo0) cache_loginInfo, 2, false);
	}	
	
	/**
	 * Static and shared across all instances, built once when the class loads. readFrom hands
	 * these to the reader instead of the current field values.
	 */
	static AdminDubbingMaterialTableItem cache_table_info = new AdminDubbingMaterialTableItem();
	
	static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
}
