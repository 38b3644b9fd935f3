/*
 * Request struct carrying an AdminDubbingMaterialDetailItem under tag 0, an integer action code
 * under tag 1 and admin login info under tag 2. The two struct fields are written only when
 * non-null while action is always written. On decode no tag is required, and the struct fields are
 * read through static instances of their types.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditDubbingMaterialDetailReq extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	
	public AdminDubbingMaterialDetailItem material_info = null;
	
	public int action = 0;
	
	public SAdminLoginInfo loginInfo = null;
	
	public EditDubbingMaterialDetailReq() {
	}
	
	public EditDubbingMaterialDetailReq(AdminDubbingMaterialDetailItem material_info) {
		this.material_info = material_info;
	}
	
	public EditDubbingMaterialDetailReq(AdminDubbingMaterialDetailItem material_info, int action) {
		this.material_info = material_info;
		this.action = action;
	}
	
	public EditDubbingMaterialDetailReq(AdminDubbingMaterialDetailItem material_info, int action, SAdminLoginInfo loginInfo) {
		this.material_info = material_info;
		this.action = action;
		this.loginInfo = loginInfo;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		if(material_info != null) {
			_os.write(material_info, 0);
		} 
		// Action has no null state, so tag 1 is present in every encoded request.
		_os.write(action, 1);
		if(loginInfo != null) {
			_os.write(loginInfo, 2);
		} 
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		this.material_info = (AdminDubbingMaterialDetailItem) _is.read((JceStruct) cache_material_info, 0, false);
		// A missing tag 1 leaves action at its current value, 0 on a fresh instance.
		this.action = _is.read(this.action, 1, false);
		this.loginInfo = (SAdminLoginInfo) _is.read((JceStruct) cache_loginInfo, 2, false);
	}	
	
	/**
	 * Type templates for tags 0 and 2, shared by all instances of this request.
	 */
	static AdminDubbingMaterialDetailItem cache_material_info = new AdminDubbingMaterialDetailItem();
	
	static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
}
