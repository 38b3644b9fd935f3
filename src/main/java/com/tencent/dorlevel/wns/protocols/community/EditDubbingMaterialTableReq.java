/*
 * Request struct carrying an AdminDubbingMaterialTableItem under tag 0, an integer action code
 * under tag 1 and admin login info under tag 2. The struct fields are written only when non-null
 * while action is always written; readFrom requires no tag and decodes each struct field through a
 * static instance of its type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditDubbingMaterialTableReq extends JceStruct {
	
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
	public void writeTo(JceOutputStream _os) {
		if(table_info != null) {
			_os.write(table_info, 0);
		} 
		// Always emitted, so tag 1 appears even when both struct fields are null.
		_os.write(action, 1);
		if(loginInfo != null) {
			_os.write(loginInfo, 2);
		} 
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		this.table_info = (AdminDubbingMaterialTableItem) _is.read((JceStruct) cache_table_info, 0, false);
		// A missing tag 1 keeps the current action, 0 on a fresh instance.
		this.action = _is.read(this.action, 1, false);
		this.loginInfo = (SAdminLoginInfo) _is.read((JceStruct) cache_loginInfo, 2, false);
	}	
	
	/**
	 * Type templates for tags 0 and 2, shared by every instance.
	 */
	static AdminDubbingMaterialTableItem cache_table_info = new AdminDubbingMaterialTableItem();
	
	static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
}
