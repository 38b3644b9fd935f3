/*
 * Holds extra details of a dubbing product as a JCE struct: numeric type, id and source codes,
 * author and material strings, and a count kept as text. writeTo emits each field under a fixed
 * tag from 0 to 10, and readFrom reads the same tags back, so the two methods must keep matching
 * numbers. The constructors are overloads that each fill one more field in tag order and leave the
 * rest at their declared defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DubProductExtInfo extends JceStruct {
	
	/**
	 * Fixed Java serialization id, kept at zero for every struct in this package.
	 */
	private static final long serialVersionUID = 0L;
	
	/**
	 * Written under tag 0; on read the current value is passed as the default, so a message
	 * without tag 0 keeps it.
	 */
	public int dubProductType = 0;
	
	public long dubMaterialId = 0;
	
	public long daXiAuthorUin = 0;
	
	/**
	 * Like the other string fields, it starts as "" and is left out of the output when set to
	 * null.
	 */
	public String daXiAuthorNick = "";
	
	public String daXiAuthorHead = "";
	
	public String daXiMaterialProductListUrl = "";

	public String originMaterialProductListUrl = "";

	public String daXiMaterialZip = "";
	/**
	 * Kept as a String rather than a number and sent under tag 8, so a reader gets whatever text
	 * the sender put here.
	 */
	public String dubCount = "";

	/**
	 * Tag 9; written after all the string tags, so the output still runs in ascending tag order.
	 */
	public int dubMaterialFrom = 0;

	public long daXiMaterialId = 0;
	
	/**
	 * Leaves every field at its declared default (0 or ""), so an instance can be built empty and
	 * filled by readFrom.
	 */
	public DubProductExtInfo() {
	}
	
	/**
	 * Each later overload takes one more leading field in tag order; for example (2, 100L) sets
	 * dubProductType 2 and dubMaterialId 100 and leaves all other fields at 0 or "".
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

	/**
	 * Sets all eleven fields, matching tags 0 through 10 in writeTo.
	 */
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

	/**
	 * Numeric fields are always written, even when 0; each string field is written only when
	 * non-null.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(dubProductType, 0);
		_os.write(dubMaterialId, 1);
		_os.write(daXiAuthorUin, 2);
		// With a null nickname tag 3 is simply absent from the output, and a reader sees it as a
		// missing optional tag.
		if(daXiAuthorNick != null) {
			_os.write(daXiAuthorNick, 3);
		} 
		if(daXiAuthorHead != null) {
			_os.write(daXiAuthorHead, 4);
		} 
		if(daXiMaterialProductListUrl != null) {
			_os.write(daXiMaterialProductListUrl, 5);
		} 
		if(originMaterialProductListUrl != null) {
			_os.write(originMaterialProductListUrl, 6);
		}
		if(daXiMaterialZip != null) {
			_os.write(daXiMaterialZip, 7);
		}
		if(dubCount != null) {
			_os.write(dubCount, 8);
		}
		// Written without a null check because int and long fields cannot be null.
		_os.write(dubMaterialFrom, 9);
		_os.write(daXiMaterialId, 10);
	}	

	/**
	 * Every tag is read with required set to false, so a message missing any field still decodes.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		// The field's current value is the fallback, so readFrom on a fresh instance gives 0 for a
		// missing tag.
		this.dubProductType = _is.read(this.dubProductType, 0, false);
		this.dubMaterialId = _is.read(this.dubMaterialId, 1, false);
		this.daXiAuthorUin = _is.read(this.daXiAuthorUin, 2, false);
		// readString gets no current value, so a missing tag overwrites the field with whatever
		// readString returns instead of keeping "".
		this.daXiAuthorNick = _is.readString(3, false);
		this.daXiAuthorHead = _is.readString(4, false);
		this.daXiMaterialProductListUrl = _is.readString(5, false);
		this.originMaterialProductListUrl = _is.readString(6, false);
		this.daXiMaterialZip = _is.readString(7, false);
		this.dubCount = _is.readString(8, false);
		this.dubMaterialFrom = _is.read(this.dubMaterialFrom, 9, false);
		// Tag 10 is read last, matching the order in which writeTo emits it.
		this.daXiMaterialId = _is.read(this.daXiMaterialId, 10, false);
	}	
}
