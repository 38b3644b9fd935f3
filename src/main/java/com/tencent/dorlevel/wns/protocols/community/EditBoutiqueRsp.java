/*
 * Response struct holding one string under tag 0, written only when non-null and read back without
 * being required.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EditBoutiqueRsp extends JceStruct {
	
	private static final long serialVersionUID = 0L;
	
	public String reserved = "";
	
	public EditBoutiqueRsp() {
	}
	
	public EditBoutiqueRsp(String reserved) {
		this.reserved = reserved;
	}
	
	@Override
	public void writeTo(JceOutputStream _os) {
		if(reserved != null) {
			_os.write(reserved, 0);
		} 
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		this.reserved = _is.readString(0, false);
	}	
}
