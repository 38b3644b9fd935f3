/*
 * Response with a result code, a list of SearchTypeInfo groups, a list of Icon entries and a
 * search-type time on JCE tags 0 to 3. Unlike SearchRsp, every tag here is optional: writeTo omits
 * null lists, and readFrom accepts a missing tag, keeping the current value for the byte and int
 * fields. The lists are decoded using static one-element sample lists.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 搜索词类型数据<br>
 */
public final class SearchTypeRsp extends JceStruct {

	/**
	 * 返回码
	 */
	public byte resultCode;

	/**
	 * 搜索词类型数据
	 */
	public ArrayList<SearchTypeInfo> vSearchTypeInfo;

	/**
	 * Icon数据
	 */
	public ArrayList<Icon> imageRes;

	public int iSearchTypeTime;

	/**
	 * Both lists start null, and writeTo handles that by omitting tags 1 and 2.
	 */
	public SearchTypeRsp() {
		this.resultCode = 0;
		this.vSearchTypeInfo = null;
		this.imageRes = null;
		this.iSearchTypeTime = 0;
	}

	public SearchTypeRsp(byte resultCode) {
		this();
		this.resultCode = resultCode;
	}

	public SearchTypeRsp(byte resultCode,
			ArrayList<SearchTypeInfo> vSearchTypeInfo) {
		this();
		this.resultCode = resultCode;
		this.vSearchTypeInfo = vSearchTypeInfo;
	}

	public SearchTypeRsp(byte resultCode,
			ArrayList<SearchTypeInfo> vSearchTypeInfo, ArrayList<Icon> imageRes) {
		this();
		this.resultCode = resultCode;
		this.vSearchTypeInfo = vSearchTypeInfo;
		this.imageRes = imageRes;
	}

	public SearchTypeRsp(byte resultCode,
			ArrayList<SearchTypeInfo> vSearchTypeInfo, ArrayList<Icon> imageRes,
			int iSearchTypeTime) {
		this();
		this.resultCode = resultCode;
		this.vSearchTypeInfo = vSearchTypeInfo;
		this.imageRes = imageRes;
		this.iSearchTypeTime = iSearchTypeTime;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.resultCode, 0);
		if (null != this.vSearchTypeInfo) {
			_os.write(this.vSearchTypeInfo, 1);
		}
		if (null != this.imageRes) {
			_os.write(this.imageRes, 2);
		}
		_os.write(this.iSearchTypeTime, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// On a fresh instance, empty input leaves resultCode as 0 and iSearchTypeTime as 0.
		this.resultCode = _is.read(this.resultCode, 0, false);
		this.vSearchTypeInfo = (ArrayList<SearchTypeInfo>) _is.read(
				(Object) SearchTypeRsp.cache_vSearchTypeInfo, 1, false);
		this.imageRes = (ArrayList<Icon>) _is.read(
				(Object) SearchTypeRsp.cache_imageRes, 2, false);
		this.iSearchTypeTime = _is.read(this.iSearchTypeTime, 3, false);
	}

	/**
	 * The sample element is a default SearchTypeInfo whose own list is null; it serves only as the
	 * element-type sample for tag 1.
	 */
	static ArrayList<SearchTypeInfo> cache_vSearchTypeInfo;
	static {
		(SearchTypeRsp.cache_vSearchTypeInfo = new ArrayList<SearchTypeInfo>())
				.add(new SearchTypeInfo());
	}

	static ArrayList<Icon> cache_imageRes;
	static {
		(SearchTypeRsp.cache_imageRes = new ArrayList<Icon>())
				.add(new Icon());
	}

	private static final long serialVersionUID = 0L;
}
