/*
 * Request struct carrying admin login info under tag 0, an id string under tag 1 and an integer
 * flag under tag 4. Tags 2 and 3 are not used here, and readFrom must use the same numbers as
 * writeTo.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditBoutiqueReq extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	
	public SAdminLoginInfo loginInfo = null;
	
	public String id = "";
	
	public int isBoutique = 0;
	
	public EditBoutiqueReq() {
	}
	
	public EditBoutiqueReq(SAdminLoginInfo loginInfo) {
		this.loginInfo = loginInfo;
	}
	
	public EditBoutiqueReq(SAdminLoginInfo loginInfo, String id) {
		this.loginInfo = loginInfo;
		this.id = id;
	}
	
	public EditBoutiqueReq(SAdminLoginInfo loginInfo, String id, int isBoutique) {
		this.loginInfo = loginInfo;
		this.id = id;
		this.isBoutique = isBoutique;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		if(loginInfo != null) {
			_os.write(loginInfo, 0);
		} 
		if(id != null) {
			_os.write(id, 1);
		} 
		// Always written, even when both object fields were skipped as null.
		_os.write(isBoutique, 4);
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		// cache_loginInfo is passed as the type template for tag 0; the read is not required, so a
		// message without login info still decodes.
		this.loginInfo = (SAdminLoginInfo) _is.read((JceStruct) cache_loginInfo, 0, false);
		this.id = _is.readString(1, false);
		this.isBoutique = _is.read(this.isBoutique, 4, false);
	}	
	
	static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
}
