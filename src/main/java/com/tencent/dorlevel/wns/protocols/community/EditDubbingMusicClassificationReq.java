/*
 * Request struct carrying an AdminDubbingMusicClassification under tag 0, an integer action code
 * under tag 1 and admin login info under tag 2. The struct fields are written only when non-null
 * while action is always written; readFrom requires no tag and decodes each struct field through a
 * static instance of its type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditDubbingMusicClassificationReq extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	
	public AdminDubbingMusicClassification classification_info = null;
	
	public int action = 0;
	
	public SAdminLoginInfo loginInfo = null;
	
	/**
	 * Leaves both struct fields null and action 0, so writeTo would emit only tag 1 until they are
	 * set.
	 */
	public EditDubbingMusicClassificationReq() {
	}
	
	public EditDubbingMusicClassificationReq(AdminDubbingMusicClassification classification_info) {
		this.classification_info = classification_info;
	}
	
	public EditDubbingMusicClassificationReq(AdminDubbingMusicClassification classification_info, int action) {
		this.classification_info = classification_info;
		this.action = action;
	}
	
	public EditDubbingMusicClassificationReq(AdminDubbingMusicClassification classification_info, int action, SAdminLoginInfo loginInfo) {
		this.classification_info = classification_info;
		this.action = action;
		this.loginInfo = loginInfo;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		if(classification_info != null) {
			_os.write(classification_info, 0);
		} 
		// Written unconditionally because an int cannot be null.
		_os.write(action, 1);
		if(loginInfo != null) {
			_os.write(loginInfo, 2);
		} 
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		this.classification_info = (AdminDubbingMusicClassification) _is.read((JceStruct) cache_classification_info, 0, false);
		// A missing tag 1 keeps the current action, 0 on a fresh instance.
		this.action = _is.read(this.action, 1, false);
		this.loginInfo = (SAdminLoginInfo) _is.read((JceStruct) cache_loginInfo, 2, false);
	}	
	
	/**
	 * Type templates for tags 0 and 2, shared by every instance.
	 */
	static AdminDubbingMusicClassification cache_classification_info = new AdminDubbingMusicClassification();
	
	static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
}
