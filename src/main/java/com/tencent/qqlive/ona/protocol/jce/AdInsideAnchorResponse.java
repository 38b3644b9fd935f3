/*
 * Encodes and decodes the anchor ad response: an error code, an error message, a list of
 * AdAnchorItem, an expiry time and an ad cookie at tags 0 to 4. readFrom marks only errCode as
 * required and reads the rest as optional. writeTo omits the string and list fields when they are
 * null but always writes the two numbers.
 */
package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdInsideAnchorResponse extends JceStruct {
	public int errCode;
	public String errMsg;
	/**
	 * A one-element list whose AdAnchorItem tells the reader the element type of the list at tag
	 * 2.
	 */
	static ArrayList<AdAnchorItem> cache_anchorItemList;
	public ArrayList<AdAnchorItem> anchorItemList;
	public long expiredTime;
	public String adCookie;

	static {
		cache_anchorItemList = new ArrayList();
		com.tencent.qqlive.ona.protocol.jce.AdAnchorItem anchorItem = new com.tencent.qqlive.ona.protocol.jce.AdAnchorItem();
		cache_anchorItemList.add(anchorItem);
	}

	public AdInsideAnchorResponse() {
		this.errCode = 0;

		this.errMsg = "";

		this.anchorItemList = null;

		this.expiredTime = 0L;

		this.adCookie = "";
	}

	public AdInsideAnchorResponse(int errCode, String errMsg, ArrayList<AdAnchorItem> anchorItemList, long expiredTime, String adCookie) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.anchorItemList = anchorItemList;
		this.expiredTime = expiredTime;
		this.adCookie = adCookie;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.errCode, 0);
		if (null != this.errMsg) {
			_os.write(this.errMsg, 1);
		}
		if (null != this.anchorItemList) {
			_os.write(this.anchorItemList, 2);
		}
		// expiredTime is a long, so it is written even when it is 0, as it is after the no-arg
		// constructor.
		_os.write(this.expiredTime, 3);
		if (null != this.adCookie) {
			_os.write(this.adCookie, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.errCode = _is.read(this.errCode, 0, true);
		this.errMsg = _is.readString(1, false);
		this.anchorItemList = ((ArrayList)_is.read(cache_anchorItemList, 2, false));
		this.expiredTime = _is.read(this.expiredTime, 3, false);
		this.adCookie = _is.readString(4, false);
	}
}
