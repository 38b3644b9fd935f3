package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class EditBannerInfoReq extends O0000Oo0 {
	
	private static final long serialVersionUID = 0L;
	
	public ArrayList<MedalBannerInfo> vList = null;
	
	public String opr_user = "";
	
	public EditBannerInfoReq() {
	}
	
	public EditBannerInfoReq(ArrayList<MedalBannerInfo> vList) {
		this.vList = vList;
	}
	
	public EditBannerInfoReq(ArrayList<MedalBannerInfo> vList, String opr_user) {
		this.vList = vList;
		this.opr_user = opr_user;
	}
	
	@Override
	public void writeTo(O0000OOo _os) {
		_os.O000000o(vList, 0);
		_os.O000000o(opr_user, 1);
	}	

	@Override
	public void readFrom(O0000O0o_2 _is) {
		this.vList = (ArrayList<MedalBannerInfo>) _is.O000000o((Object)cache_vList, 0, true);
		this.opr_user = _is.O000000o(1, true);
	}	
	
	/**
	 * Built once at class load and shared by all instances, and readFrom passes it instead of the
	 * field. The static block must stay below this declaration, since static initializers run in
	 * source order.
	 */
	static ArrayList<MedalBannerInfo> cache_vList = new ArrayList<MedalBannerInfo>();
	
	static {
		MedalBannerInfo tmp0 = new MedalBannerInfo();
		cache_vList.add(tmp0);
	}
}
