/*
 * Request struct sending a list of MedalBannerInfo entries under tag 0 and an operator string
 * under tag 1. readFrom marks both tags required, so decoding fails if either is missing.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class EditBannerInfoReq extends JceStruct {
	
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
	public void writeTo(JceOutputStream _os) {
		_os.write(vList, 0);
		_os.write(opr_user, 1);
	}	

	@Override
	public void readFrom(JceInputStream _is) {
		this.vList = (ArrayList<MedalBannerInfo>) _is.read((Object)cache_vList, 0, true);
		this.opr_user = _is.readString(1, true);
	}	
	
	/**
	 * Static list holding one empty MedalBannerInfo, passed to read as a template whose single
	 * element gives the element type to decode.
	 */
	static ArrayList<MedalBannerInfo> cache_vList = new ArrayList<MedalBannerInfo>();
	
	static {
		MedalBannerInfo tmp0 = new MedalBannerInfo();
		cache_vList.add(tmp0);
	}
}
