package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Carries the extra fields of a dub product. writeTo and readFrom pair each field with a fixed
 * number from 0 to 10, in declaration order. The two methods must agree on every number, or a
 * field written under one name is read back into another.
 */
public final class DubProductExtInfo extends O0000Oo0 {
	
	private static final long serialVersionUID = 0L;
	
	public int dubProductType = 0;
	
	public long dubMaterialId = 0;
	
	public long daXiAuthorUin = 0;
	
	public String daXiAuthorNick = "";
	
	public String daXiAuthorHead = "";
	
	public String daXiMaterialProductListUrl = "";

	public String originMaterialProductListUrl = "";

	public String daXiMaterialZip = "";
	/**
	 * Held as a String, not a number, and written under number 8 like the other strings.
	 */
	public String dubCount = "";

	public int dubMaterialFrom = 0;

	public long daXiMaterialId = 0;
	
	public DubProductExtInfo() {
	}
	
	/**
	 * Each constructor takes the first n fields in declaration order. Fields not passed keep the
	 * defaults above, which are 0 or the empty string.
	 */
	public DubProductExtInfo(int dubProductType) {
		this.dubProductType = dubProductType;
	}
	
	public DubProductExtInfo(int dubProductType, long dubMaterialId) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
	}
	
	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
	}
	
	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin, String daXiAuthorNick) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
		this.daXiAuthorNick = daXiAuthorNick;
	}
	
	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin, String daXiAuthorNick, String daXiAuthorHead) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
		this.daXiAuthorNick = daXiAuthorNick;
		this.daXiAuthorHead = daXiAuthorHead;
	}
	
	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin, String daXiAuthorNick, String daXiAuthorHead, String daXiMaterialProductListUrl) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
		this.daXiAuthorNick = daXiAuthorNick;
		this.daXiAuthorHead = daXiAuthorHead;
		this.daXiMaterialProductListUrl = daXiMaterialProductListUrl;
	}
	
	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin, String daXiAuthorNick, String daXiAuthorHead, String daXiMaterialProductListUrl, String originMaterialProductListUrl) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
		this.daXiAuthorNick = daXiAuthorNick;
		this.daXiAuthorHead = daXiAuthorHead;
		this.daXiMaterialProductListUrl = daXiMaterialProductListUrl;
		this.originMaterialProductListUrl = originMaterialProductListUrl;
	}

	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin, String daXiAuthorNick, String daXiAuthorHead, String daXiMaterialProductListUrl, String originMaterialProductListUrl, String daXiMaterialZip) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
		this.daXiAuthorNick = daXiAuthorNick;
		this.daXiAuthorHead = daXiAuthorHead;
		this.daXiMaterialProductListUrl = daXiMaterialProductListUrl;
		this.originMaterialProductListUrl = originMaterialProductListUrl;
		this.daXiMaterialZip = daXiMaterialZip;
	}

	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin, String daXiAuthorNick, String daXiAuthorHead, String daXiMaterialProductListUrl, String originMaterialProductListUrl, String daXiMaterialZip, String dubCount) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
		this.daXiAuthorNick = daXiAuthorNick;
		this.daXiAuthorHead = daXiAuthorHead;
		this.daXiMaterialProductListUrl = daXiMaterialProductListUrl;
		this.originMaterialProductListUrl = originMaterialProductListUrl;
		this.daXiMaterialZip = daXiMaterialZip;
		this.dubCount = dubCount;
	}

	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin, String daXiAuthorNick, String daXiAuthorHead, String daXiMaterialProductListUrl, String originMaterialProductListUrl, String daXiMaterialZip, String dubCount, int dubMaterialFrom) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
		this.daXiAuthorNick = daXiAuthorNick;
		this.daXiAuthorHead = daXiAuthorHead;
		this.daXiMaterialProductListUrl = daXiMaterialProductListUrl;
		this.originMaterialProductListUrl = originMaterialProductListUrl;
		this.daXiMaterialZip = daXiMaterialZip;
		this.dubCount = dubCount;
		this.dubMaterialFrom = dubMaterialFrom;
	}

	public DubProductExtInfo(int dubProductType, long dubMaterialId, long daXiAuthorUin, String daXiAuthorNick, String daXiAuthorHead, String daXiMaterialProductListUrl, String originMaterialProductListUrl, String daXiMaterialZip, String dubCount, int dubMaterialFrom, long daXiMaterialId) {
		this.dubProductType = dubProductType;
		this.dubMaterialId = dubMaterialId;
		this.daXiAuthorUin = daXiAuthorUin;
		this.daXiAuthorNick = daXiAuthorNick;
		this.daXiAuthorHead = daXiAuthorHead;
		this.daXiMaterialProductListUrl = daXiMaterialProductListUrl;
		this.originMaterialProductListUrl = originMaterialProductListUrl;
		this.daXiMaterialZip = daXiMaterialZip;
		this.dubCount = dubCount;
		this.dubMaterialFrom = dubMaterialFrom;
		this.daXiMaterialId = daXiMaterialId;
	}

	@Override
	public void writeTo(O0000OOo _os) {
		_os.O000000o(dubProductType, 0);
		_os.O000000o(dubMaterialId, 1);
		_os.O000000o(daXiAuthorUin, 2);
		if(daXiAuthorNick != null) {
			_os.O000000o(daXiAuthorNick, 3);
		} 
		if(daXiAuthorHead != null) {
			_os.O000000o(daXiAuthorHead, 4);
		} 
		if(daXiMaterialProductListUrl != null) {
			_os.O000000o(daXiMaterialProductListUrl, 5);
		} 
		if(originMaterialProductListUrl != null) {
			_os.O000000o(originMaterialProductListUrl, 6);
		}
		if(daXiMaterialZip != null) {
			_os.O000000o(daXiMaterialZip, 7);
		}
		if(dubCount != null) {
			_os.O000000o(dubCount, 8);
		}
		_os.O000000o(dubMaterialFrom, 9);
		_os.O000000o(daXiMaterialId, 10);
	}	

	@Override
	public void readFrom(O0000O0o_2 _is) {
		// Numeric reads pass the field's current value along with its number, while string reads
		// pass only the number. Every read here passes false as the last argument.
		this.dubProductType = _is.O000000o(this.dubProductType, 0, false);
		this.dubMaterialId = _is.O000000o(this.dubMaterialId, 1, false);
		this.daXiAuthorUin = _is.O000000o(this.daXiAuthorUin, 2, false);
		this.daXiAuthorNick = _is.O000000o(3, false);
		this.daXiAuthorHead = _is.O000000o(4, false);
		this.daXiMaterialProductListUrl = _is.O000000o(5, false);
		this.originMaterialProductListUrl = _is.O000000o(6, false);
		this.daXiMaterialZip = _is.O000000o(7, false);
		this.dubCount = _is.O000000o(8, false);
		this.dubMaterialFrom = _is.O000000o(this.dubMaterialFrom, 9, false);
		// Number 10 is the last one used, so a new field needs a new number in both writeTo and
		// readFrom.
		this.daXiMaterialId = _is.O000000o(this.daXiMaterialId, 10, false);
	}	
}
