package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class EditBoutiqueRsp extends O0000Oo0 {
	
	private static final long serialVersionUID = 0L;
	
	public String reserved = "";
	
	public EditBoutiqueRsp() {
	}
	
	public EditBoutiqueRsp(String reserved) {
		this.reserved = reserved;
	}
	
	@Override
	public void writeTo(O0000OOo _os) {
		if(reserved != null) {
			_os.O000000o(reserved, 0);
		} 
	}	

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.reserved = _is.O000000o(0, false);
	}	
}
